// Stand-in for the ksoap2 SOAP client library (org.ksoap2), which Maven Central does not serve.
// Written from this app's callers: lets an envelope write float, double and decimal values
// typed as xsd:float, xsd:double and xsd:decimal.
package org.ksoap2.serialization;

import java.math.BigDecimal;

public class MarshalFloat {
	public void register(SoapSerializationEnvelope envelope) {
		envelope.addXsdType(Float.class, "float");
		envelope.addXsdType(Double.class, "double");
		envelope.addXsdType(BigDecimal.class, "decimal");
	}
}
