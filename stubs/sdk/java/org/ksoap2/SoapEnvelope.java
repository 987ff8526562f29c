// A small stand-in for ksoap2's SoapEnvelope (ksoap2 is served by no registry): the SOAP version and the
// request and response bodies, with only the members that com.zy.common.CallWebService uses.
package org.ksoap2;

public class SoapEnvelope {
	public static final int VER11 = 110;
	public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
	public static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";

	public int version;
	/** The response body's first element, once a call has come back. */
	public Object bodyIn;
	/** The request body's element. */
	public Object bodyOut;

	public SoapEnvelope(int version) {
		this.version = version;
	}

	public void setOutputSoapObject(Object soapObject) {
		bodyOut = soapObject;
	}
}
