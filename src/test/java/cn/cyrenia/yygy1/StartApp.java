/*
 * Launches the activity the manifest marks as launcher, lets the main looper run past the splash
 * delay, and follows one activity hop if the launcher started another. It then prints the front
 * activity's class and its visible text to standard output. Nothing is asserted; it is a manual
 * run with ServiceStandIn answering the network calls and stopped in the finally block.
 */
package cn.cyrenia.yygy1;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.ServiceStandIn;

/**
 * Starts the app as a user does (README): the manifest's launcher activity, with the service
 * stand-in running behind the proxy setting, and prints the screen in front once the splash delay
 * has passed. Run it alone: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		ServiceStandIn standIn = TestSupport.startStandIn();
		try {
			Activity front = launch();
			// Advances the main looper's clock by 1500 ms, so delayed posts due within that window
			// run before the started activity is read.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
			Intent next = shadowOf(front).getNextStartedActivity();
			// Only one hop is followed; an activity started by the second screen is not built.
			if (next != null) {
				front = Robolectric.buildActivity(
						Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
						.setup().get();
				// The second screen gets the same 1500 ms of looper time to finish its own delayed
				// work before its text is collected.
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
			}
			StringBuilder text = new StringBuilder();
			visibleText(front.getWindow().getDecorView(), text);
			System.out.println("Screen in front: " + front.getClass().getName());
			System.out.println("Visible text:" + text);
		} finally {
			standIn.stop();
		}
	}

	/** The activity the manifest's launcher intent names, created and resumed. */
	public static Activity launch() throws ClassNotFoundException {
		// The intent is resolved through the package manager, so the test follows the manifest
		// instead of naming a class.
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		return Robolectric.buildActivity(
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
				.setup().get();
	}

	/**
	 * A depth-first walk that appends the text of each visible, non-empty TextView in brackets.
	 * Any view that is not VISIBLE cuts off its whole subtree, so a visible child under a hidden
	 * parent is skipped too.
	 */
	private static void visibleText(View view, StringBuilder out) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			out.append(" [").append(((TextView) view).getText()).append(']');
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				visibleText(((ViewGroup) view).getChildAt(i), out);
			}
		}
	}
}
