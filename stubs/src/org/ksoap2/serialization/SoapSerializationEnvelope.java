// Stand-in for ksoap2's SoapSerializationEnvelope: writes one SOAP 1.1 call and reads
// back its result (or fault) with the JDK/Android DOM parser.
package org.ksoap2.serialization;

import java.io.ByteArrayInputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xmlpull.v1.XmlPullParserException;

public class SoapSerializationEnvelope extends SoapEnvelope {

	private static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";

	// true: arguments are written in the method's namespace, as .NET services expect;
	// false: the method element is qualified and its arguments are unqualified.
	public boolean dotNet;

	private Object request;
	private SoapPrimitive response;
	private SoapFault fault;

	// Only SOAP 1.1 is written, whatever the version.
	public SoapSerializationEnvelope(int version) {
	}

	public void setOutputSoapObject(Object soapObject) {
		request = soapObject;
	}

	// The first child of the reply's response element; null when there is none or it is nil.
	public Object getResponse() throws SoapFault {
		if (fault != null) {
			throw fault;
		}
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
		String tag = dotNet ? call.name : "n0:" + call.name;
		xml.append('<').append(tag);
		xml.append(dotNet ? " xmlns=\"" : " xmlns:n0=\"").append(escape(call.namespace)).append("\">");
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
		xml.append("</").append(tag).append('>');
		xml.append("</soap:Body></soap:Envelope>");
		return xml.toString();
	}

	@Override
	public void readResponse(byte[] reply) throws XmlPullParserException {
		response = null;
		fault = null;
		Document doc;
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			factory.setExpandEntityReferences(false);
			try {
				factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			} catch (Exception e) {
				// Not every parser knows this feature.
			}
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
		Element first = child(body, null);
		if (first == null) {
			return;
		}
		if ("Fault".equals(first.getLocalName())) {
			fault = new SoapFault(text(child(first, "faultcode")), text(child(first, "faultstring")));
			return;
		}
		Element result = child(first, null);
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

	private static String text(Element e) {
		return e == null ? "" : e.getTextContent();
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
			case '\r': out.append("&#13;"); break;
			default:
				// Other control characters cannot appear in XML 1.0 and are dropped.
				if (c >= 0x20 || c == '\t' || c == '\n') {
					out.append(c);
				}
			}
		}
		return out.toString();
	}
}
