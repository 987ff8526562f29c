// A small stand-in for ksoap2's SoapSerializationEnvelope (ksoap2 is served by no registry): writes the
// SOAP 1.1 request for bodyOut and reads the response body into bodyIn, or a Fault into an IOException.
package org.ksoap2.serialization;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.ksoap2.SoapEnvelope;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class SoapSerializationEnvelope extends SoapEnvelope {
	/** As ASP.NET expects: the parameters are in the method's namespace, not unqualified. */
	public boolean dotNet;

	public SoapSerializationEnvelope(int version) {
		super(version);
	}

	public String write() {
		SoapObject body = (SoapObject) bodyOut;
		StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"")
				.append(ENV).append("\" xmlns:xsi=\"").append(XSI).append("\"><soap:Body>");
		String tag = dotNet ? body.name : "n0:" + body.name;
		sb.append('<').append(tag).append(dotNet ? " xmlns=\"" : " xmlns:n0=\"").append(escape(body.namespace)).append("\">");
		for (int i = 0; i < body.values.size(); i++) {
			String n = body.names.get(i);
			Object v = body.values.get(i);
			if (v == null) {
				sb.append('<').append(n).append(" xsi:nil=\"true\"/>");
			} else {
				// No xsi:type is written for values; ksoap2 writes one unless implicitTypes is
				// set.
				sb.append('<').append(n).append('>').append(escape(v.toString())).append("</").append(n).append('>');
			}
		}
		return sb.append("</").append(tag).append("></soap:Body></soap:Envelope>").toString();
	}

	public void parse(InputStream in) throws IOException {
		Element body;
		try {
			DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
			f.setNamespaceAware(true);
			body = firstChild(f.newDocumentBuilder().parse(in).getDocumentElement());
			while (body != null && !"Body".equals(body.getLocalName())) {
				body = next(body); // past a Header
			}
		} catch (Exception e) {
			throw new IOException("Bad SOAP response: " + e);
		}
		Element first = body == null ? null : firstChild(body);
		if (first != null && ENV.equals(first.getNamespaceURI()) && "Fault".equals(first.getLocalName())) {
			throw new IOException("SOAP fault: " + first.getTextContent().trim());
		}
		bodyIn = first == null ? null : read(first);
	}

	private static Object read(Element e) {
		if ("true".equals(e.getAttributeNS(XSI, "nil"))) {
			return null;
		}
		// A leaf reads as a String, where ksoap2 gives a SoapPrimitive.
		if (firstChild(e) == null) {
			return e.getTextContent();
		}
		SoapObject o = new SoapObject(e.getNamespaceURI(), e.getLocalName());
		for (Element c = firstChild(e); c != null; c = next(c)) {
			o.addProperty(c.getLocalName(), read(c));
		}
		return o;
	}

	private static Element firstChild(Element e) {
		Node n = e == null ? null : e.getFirstChild();
		while (n != null && !(n instanceof Element)) {
			n = n.getNextSibling();
		}
		return (Element) n;
	}

	private static Element next(Element e) {
		Node n = e.getNextSibling();
		while (n != null && !(n instanceof Element)) {
			n = n.getNextSibling();
		}
		return (Element) n;
	}

	private static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
