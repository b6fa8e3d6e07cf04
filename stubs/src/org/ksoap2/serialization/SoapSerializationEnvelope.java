// Stand-in for ksoap2's SoapSerializationEnvelope: writes one SOAP 1.1 call and reads
// back its result with the JDK/Android DOM parser.
package org.ksoap2.serialization;

import java.io.ByteArrayInputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.ksoap2.SoapEnvelope;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xmlpull.v1.XmlPullParserException;

public class SoapSerializationEnvelope extends SoapEnvelope {

	private static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";

	// The app always sets it: arguments are written in the method's namespace, as .NET services
	// expect.
	public boolean dotNet;

	private Object request;
	private SoapPrimitive response;

	// Only SOAP 1.1 is written, whatever the version.
	public SoapSerializationEnvelope(int version) {
	}

	public void setOutputSoapObject(Object soapObject) {
		request = soapObject;
	}

	// The first child of the reply's response element; null when there is none or it is nil.
	public Object getResponse() {
		return response;
	}

	@Override
	public String writeRequest() {
		if (!(request instanceof SoapObject)) {
			throw new IllegalStateException("setOutputSoapObject was not given a SoapObject");
		}
		SoapObject call = (SoapObject) request;
		StringBuilder xml = new StringBuilder();
		xml.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
		xml.append("<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"");
		xml.append(" xmlns:xsi=\"" + XSI + "\"><soap:Body>");
		xml.append('<').append(call.name).append(" xmlns=\"").append(escape(call.namespace)).append("\">");
		for (int i = 0; i < call.propertyNames.size(); i++) {
			String name = call.propertyNames.get(i);
			Object value = call.propertyValues.get(i);
			if (value == null) {
				xml.append('<').append(name).append(" xsi:nil=\"true\"/>");
			} else {
				xml.append('<').append(name).append('>').append(escape(value.toString()));
				xml.append("</").append(name).append('>');
			}
		}
		xml.append("</").append(call.name).append('>');
		xml.append("</soap:Body></soap:Envelope>");
		return xml.toString();
	}

	@Override
	public void readResponse(byte[] reply) throws XmlPullParserException {
		response = null;
		Document doc;
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			DocumentBuilder builder = factory.newDocumentBuilder();
			doc = builder.parse(new ByteArrayInputStream(reply));
		} catch (Exception e) {
			throw new XmlPullParserException("reply is not XML: " + e.getMessage());
		}
		Element root = doc.getDocumentElement();
		Element body = "Envelope".equals(root.getLocalName()) ? child(root, "Body") : null;
		if (body == null) {
			throw new XmlPullParserException("reply has no SOAP envelope body");
		}
		// A SOAP Fault reply sets no error in this stub: its faultcode text becomes the response,
		// while ksoap2's getResponse throws a SoapFault.
		Element first = child(body, null);
		if (first == null) {
			return;
		}
		Element result = child(first, null);
		// Any result, even a complex one, comes back as one SoapPrimitive of all its text here,
		// where ksoap2 gives a SoapObject for a complex result.
		if (result != null && !"true".equals(result.getAttributeNS(XSI, "nil"))) {
			response = new SoapPrimitive(result.getTextContent());
		}
	}

	// First child element, by local name when one is given.
	private static Element child(Element parent, String localName) {
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n.getNodeType() == Node.ELEMENT_NODE
					&& (localName == null || localName.equals(n.getLocalName()))) {
				return (Element) n;
			}
		}
		return null;
	}

	private static String escape(String s) {
		StringBuilder out = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
			case '&': out.append("&amp;"); break;
			case '<': out.append("&lt;"); break;
			case '>': out.append("&gt;"); break;
			case '"': out.append("&quot;"); break;
			case '\'': out.append("&apos;"); break;
			default: out.append(c);
			}
		}
		return out.toString();
	}
}
