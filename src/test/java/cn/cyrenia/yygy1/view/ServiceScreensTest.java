/*
 * Runs login, My Apps and the More screen's update check against a ServiceStandIn that is started
 * before each test and stopped after it. Login results are read back through Info, which holds the
 * stored user id and real name. My Apps is driven through its listView field and the static
 * loadPage and getCurrentPage. The update check compares YYGYContants.VERSION_CODE with the
 * version the service offers, and either asks to update or shows a last_version toast.
 */
package cn.cyrenia.yygy1.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import cn.cyrenia.mcd.vo.model.AppListResult;
import cn.cyrenia.yygy1.R;
import cn.cyrenia.yygy1.TestSupport;
import cn.cyrenia.yygy1.YYGYContants;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.ServiceStandIn;
import unnamed.OpenUpdateUrlListener;

/** Login, My Apps and More's update check against the service stand-in (user demo / demo123). */
@RunWith(RobolectricTestRunner.class)
public class ServiceScreensTest {

	private ServiceStandIn standIn;

	@Before
	public void start() throws Exception {
		standIn = TestSupport.startStandIn();
	}

	@After
	public void stop() {
		standIn.stop();
	}

	/**
	 * Fills the name and password fields and taps login; the result comes later, so callers wait
	 * for a toast or for the screen to finish.
	 */
	private static LoginActivity login(String name, String password) {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.name)).setText(name);
		login.passwordView.setText(password);
		login.findViewById(R.id.login).performClick();
		return login;
	}

	private static void waitForToast(String text) throws Exception {
		TestSupport.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void rightPasswordStoresUserAndOpensMyApps() throws Exception {
		LoginActivity login = login("demo", "demo123");
		TestSupport.waitFor(login::isFinishing);
		// A new Info on the same context reads back what the login stored.
		Info info = new Info(login);
		assertEquals("7", info.getUserId());
		assertEquals("演示商家", info.getRealName());
		assertEquals(ViewMyAppList.class.getName(),
				shadowOf(login).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void wrongPasswordShowsErrorToast() throws Exception {
		LoginActivity login = login("demo", "demo124");
		waitForToast("用户名或密码错误");
		assertFalse(login.isFinishing());
		// A failed login stores no user id.
		assertNull(new Info(login).getUserId());
	}

	@Test
	public void stoppedServiceShowsFailureToast() throws Exception {
		// With the service down the toast differs from the wrong-password one.
		standIn.stop();
		login("demo", "demo123");
		waitForToast("登录失败");
	}

	private static List<String> apps(ViewMyAppList list) {
		ListView view = list.listView;
		List<String> names = new ArrayList<String>();
		// Skips the header rows at the start and the footer rows at the end.
		for (int i = view.getHeaderViewsCount(); i < view.getAdapter().getCount() - view.getFooterViewsCount(); i++) {
			names.add(((AppListResult.AppVo) view.getAdapter().getItem(i)).getName());
		}
		return names;
	}

	@Test
	public void myAppsListsPagesSearchesAndRefreshes() throws Exception {
		// The user id demo gets at login, so the screen lists demo's three apps.
		new Info(RuntimeEnvironment.getApplication()).updateUserId("7");
		ViewMyAppList list = Robolectric.buildActivity(ViewMyAppList.class).setup().get();
		List<String> all = List.of("鲜花小店", "茶叶商城", "水果超市");
		TestSupport.waitFor(() -> apps(list).equals(all));
		// back asks once more before leaving; other keys, such as volume, keep their default handling
		assertTrue(list.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(list.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));

		// the next page asks for page 2, which holds no more apps
		ViewMyAppList.loadPage(list, ViewMyAppList.getCurrentPage(list), 2);
		TestSupport.waitFor(() -> ViewMyAppList.getCurrentPage(list) == 3);
		assertEquals(all, apps(list));

		EditText search = list.findViewById(R.id.applist_et_search);
		search.setText("茶");
		// Enter is sent as a full press, down then up, as the search acts once per press.
		search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
		TestSupport.waitFor(() -> apps(list).equals(List.of("茶叶商城")));

		// cancel with an empty search box reloads the whole list
		search.setText("");
		list.findViewById(R.id.applist_btn_cancel).performClick();
		TestSupport.waitFor(() -> apps(list).equals(all));
	}

	@Test
	public void updateCheckReportsNewVersionOrLatest() throws Exception {
		YYGYContants.VERSION_CODE = "4"; // the stand-in offers version 5
		MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
		more.findViewById(R.id.refreshview).performClick();
		TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& ShadowAlertDialog.getLatestAlertDialog().isShowing());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("软件有新版本!马上更新?", shadowOf(dialog).getMessage().toString());
		// The new-version marker shows along with the dialog.
		assertEquals(View.VISIBLE, more.findViewById(R.id.new_version_imageview).getVisibility());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling runs the work queued by the click, after which the started activity's data is the
		// apk address from the version result.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("http://www.vendor.example/files/yygy1-5.apk", shadowOf(more).getNextStartedActivity().getDataString());
		// the dialog's button with no version result held (as after the screen is rebuilt) opens nothing
		more.versionResult = null;
		new OpenUpdateUrlListener(more).onClick(dialog, AlertDialog.BUTTON_POSITIVE);
		assertNull(shadowOf(more).getNextStartedActivity());

		// With the local version equal to the offered one, the check reports the app is current
		// with the last_version toast.
		YYGYContants.VERSION_CODE = "5";
		more.findViewById(R.id.refreshview).performClick();
		waitForToast(more.getString(R.string.last_version));
	}
}
