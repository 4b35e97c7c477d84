/*
 * Helpers used across the tests: one starts ServiceStandIn and redirects the JVM's HTTP proxy to
 * it, the other polls a condition while draining the main looper.
 */
package cn.cyrenia.yygy1;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import standin.ServiceStandIn;

/**
 * Shared by the tests: the service stand-in reached through the JVM's proxy setting, and waiting
 * for work that the network pool posts back to the main looper.
 */
public final class TestSupport {

	private TestSupport() {
	}

	/** Starts a fresh stand-in on a free port of this machine and points http.proxyHost/Port at it. */
	public static ServiceStandIn startStandIn() throws Exception {
		// Port 0 lets the system pick a free port, and the real one is read back for the proxy
		// property.
		ServiceStandIn standIn = ServiceStandIn.start(0);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(standIn.getPort()));
		return standIn;
	}

	/** Runs the main looper until the condition holds; fails after ten seconds. */
	public static void waitFor(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			// Idling first in each round runs the callbacks that background threads posted, which
			// is usually what makes the condition true.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("condition not met in 10 s");
			}
			// The short sleep gives those threads time to post their results without a busy spin.
			Thread.sleep(20);
		}
	}
}
