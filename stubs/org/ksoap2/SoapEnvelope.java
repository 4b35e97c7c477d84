// Stand-in for the ksoap2 SOAP client library (org.ksoap2), which Maven Central does not serve.
// Written from this app's callers: the SOAP 1.1 envelope with its outgoing and incoming bodies.
package org.ksoap2;

public class SoapEnvelope {
	public static final int VER11 = 110;
	/** SOAP 1.1 envelope namespace */
	public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

	public final int version;
	/** the body object to send */
	public Object bodyOut;
	/** the body object read from the reply */
	public Object bodyIn;

	public SoapEnvelope(int version) {
		this.version = version;
	}
}
