/*
 * Drives a SoapRequestString2 call down two failing paths, a port with nothing listening and a
 * method the service rejects, and checks that the error listener receives NetWorkRequest.ERROR.
 * Each test reaches ServiceStandIn through the HTTP proxy properties that TestSupport sets.
 */
package cn.cyrenia.vertify.network.webservice;

import static org.junit.Assert.assertEquals;

import cn.cyrenia.vertify.network.NetWorkRequest;
import cn.cyrenia.yygy1.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.ServiceStandIn;

/** The SOAP client's failures reach the error listener as ERROR. */
@RunWith(RobolectricTestRunner.class)
public class SoapRequestString2Test {

	private static String call(String method) throws Exception {
		// A one-slot array lets both listener lambdas record the outcome. A success reply gets a
		// prefix, so it is told apart from the error value.
		String[] got = new String[1];
		NetWorkRequest r = new SoapRequestString2(res -> got[0] = "success " + res, err -> got[0] = err, "json",
				"{\"deviceType\":\"1\"}", "http://ws.service.example/", "http://www.vendor.example/software.ws", method);
		r.doRequest(r);
		// The reply is delivered on the main looper, so the wait drains that looper until either
		// listener has written.
		TestSupport.waitFor(() -> got[0] != null);
		return got[0];
	}

	@Test
	public void noServerGivesError() throws Exception {
		// Starting and then stopping at once leaves the proxy properties pointing at a free port
		// where nothing answers.
		TestSupport.startStandIn().stop();
		assertEquals(NetWorkRequest.ERROR, call("version"));
	}

	@Test
	public void faultReplyGivesError() throws Exception {
		ServiceStandIn standIn = TestSupport.startStandIn();
		try {
			assertEquals(NetWorkRequest.ERROR, call("noSuchMethod"));
		} finally {
			standIn.stop();
		}
	}
}
