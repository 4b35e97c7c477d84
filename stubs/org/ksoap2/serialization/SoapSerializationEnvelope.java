// Stand-in for the ksoap2 SOAP client library (org.ksoap2), which Maven Central does not serve.
// Written from this app's callers: writes the outgoing SoapObject as a SOAP 1.1 envelope and reads
// a reply's body into bodyIn (first body element, its child elements as text properties).
package org.ksoap2.serialization;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.ksoap2.SoapEnvelope;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class SoapSerializationEnvelope extends SoapEnvelope {
	private static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";
	private final Map<Class<?>, String> xsdTypes = new HashMap<Class<?>, String>();

	public SoapSerializationEnvelope(int version) {
		super(version);
	}

	public void setOutputSoapObject(Object soapObject) {
		bodyOut = soapObject;
	}

	void addXsdType(Class<?> type, String xsdName) {
		xsdTypes.put(type, xsdName);
	}

	/** The reply's first property, or null when the reply body holds none. */
	public Object getResponse() {
		// Values come back here as plain Strings, or null for xsi:nil. ksoap2 gives SoapPrimitive
		// objects for text elements, so a caller that casts the response to SoapPrimitive fails
		// with this stub.
		if (!(bodyIn instanceof SoapObject) || ((SoapObject) bodyIn).getPropertyCount() == 0) {
			return null;
		}
		return ((SoapObject) bodyIn).getProperty(0);
	}

	/** The request as SOAP 1.1 XML. */
	public String toXml() {
		SoapObject o = (SoapObject) bodyOut;
		StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
		sb.append("<soap:Envelope xmlns:soap=\"").append(ENV).append("\" xmlns:xsi=\"").append(XSI)
				.append("\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"><soap:Body>");
		sb.append('<').append(o.getName()).append(" xmlns=\"").append(escape(o.getNamespace())).append("\">");
		for (int i = 0; i < o.getPropertyCount(); i++) {
			Object v = o.getProperty(i);
			String n = o.getPropertyName(i);
			sb.append('<').append(n);
			if (v == null) {
				sb.append(" xsi:nil=\"true\"/>");
				continue;
			}
			String type = xsdTypes.get(v.getClass());
			if (type != null) {
				sb.append(" xsi:type=\"xsd:").append(type).append('"');
			}
			sb.append('>').append(escape(v.toString())).append("</").append(n).append('>');
		}
		sb.append("</").append(o.getName()).append("></soap:Body></soap:Envelope>");
		return sb.toString();
	}

	/** Reads a reply; a SOAP Fault or a reply that is no envelope throws. */
	public void parse(InputStream in) throws IOException {
		Document doc;
		try {
			DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
			f.setNamespaceAware(true);
			doc = f.newDocumentBuilder().parse(in);
		} catch (Exception e) {
			throw new IOException("not a SOAP reply: " + e.getMessage(), e);
		}
		Element body = firstChild(doc.getDocumentElement(), "Body");
		if (body == null || !"Envelope".equals(doc.getDocumentElement().getLocalName())) {
			throw new IOException("not a SOAP envelope");
		}
		Element first = firstChild(body, null);
		if (first == null) {
			bodyIn = null;
			return;
		}
		// This stub throws IOException on a Fault. ksoap2 instead keeps a SoapFault in bodyIn, and
		// getResponse throws that SoapFault.
		if ("Fault".equals(first.getLocalName()) && ENV.equals(first.getNamespaceURI())) {
			Element fs = firstChild(first, "faultstring");
			throw new IOException("SOAP Fault: " + (fs == null ? "" : fs.getTextContent()));
		}
		SoapObject result = new SoapObject(first.getNamespaceURI(), first.getLocalName());
		for (Element c = firstChild(first, null); c != null; c = next(c)) {
			result.addProperty(c.getLocalName(), "true".equals(c.getAttributeNS(XSI, "nil")) ? null : c.getTextContent());
		}
		bodyIn = result;
	}

	private static Element firstChild(Element parent, String localName) {
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element && (localName == null || localName.equals(n.getLocalName()))) {
				return (Element) n;
			}
		}
		return null;
	}

	private static Element next(Element e) {
		for (Node n = e.getNextSibling(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element) {
				return (Element) n;
			}
		}
		return null;
	}

	static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
