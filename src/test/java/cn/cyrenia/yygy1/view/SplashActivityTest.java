/*
 * Launches the app through StartApp, lets the splash's delay run on the main looper and reads
 * which screen the splash started: login without a stored user id, My Apps once Info holds one.
 */
package cn.cyrenia.yygy1.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.cyrenia.yygy1.StartApp;

/** The launcher's splash routes to login without a stored user, to My Apps with one. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

	private String routeAfterSplash() throws Exception {
		Activity splash = StartApp.launch();
		assertEquals(SplashActivity.class, splash.getClass());
		// 1300 ms of idle main-looper time covers the splash's delayed hand-off, after which the
		// splash must be finishing.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
		assertEquals(true, splash.isFinishing());
		return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void withoutUserGoesToLogin() throws Exception {
		assertEquals(LoginActivity.class.getName(), routeAfterSplash());
	}

	@Test
	public void withStoredUserGoesToMyApps() throws Exception {
		// Storing an id before launch is the only difference from the login case, and it switches
		// the route.
		new Info(org.robolectric.RuntimeEnvironment.getApplication()).updateUserId("7");
		assertEquals(ViewMyAppList.class.getName(), routeAfterSplash());
	}
}
