// Stand-in for the ksoap2 SOAP client library (org.ksoap2), which Maven Central does not serve.
// Written from this app's callers: an HTTP header sent with a SOAP call.
package org.ksoap2;

public class HeaderProperty {
	private final String key;
	private final String value;

	public HeaderProperty(String key, String value) {
		this.key = key;
		this.value = value;
	}

	public String getKey() {
		return key;
	}

	public String getValue() {
		return value;
	}
}
