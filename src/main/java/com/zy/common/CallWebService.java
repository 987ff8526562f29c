package com.zy.common;

import java.util.HashMap;
import java.util.Map;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

// Calls the methods of the SOAP web service hlwxService.asmx
public class CallWebService {

	public static final String NAMESPACE = "http://tempuri.org/";

	/** Returns the method's response element (a SoapObject whose property 0 is its result), or null on any failure. */
	public static Object callService(String methodName, HashMap<String, Object> params, Context context, String url) {
		SoapObject request = new SoapObject(NAMESPACE, methodName);
		if (params != null) {
			for (Map.Entry<String, Object> e : params.entrySet()) {
				request.addProperty(e.getKey(), e.getValue());
			}
		}
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		// With dotNet set, ksoap2 writes the request in the form ASP.NET (.asmx) services expect.
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);
		try {
			new HttpTransportSE(url).call(NAMESPACE + methodName, envelope);
			return envelope.bodyIn;
		} catch (Exception e) {
			// Network errors, SOAP faults and parse errors all end here as null, so callers cannot
			// tell them apart.
			return null;
		}
	}

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Returns false when there is no connectivity service or no active network.
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
