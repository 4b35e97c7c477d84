/*
 * Exercises MoreActivity with ServiceStandIn running around each test. It covers the user header
 * and cache size when opened from My Apps, logout back to login, clearing the cache, a failing
 * update check, the about page, and the push message switch. cacheFile writes a zero-filled file
 * of a chosen size so the shown size is predictable. more() waits until a size has been computed
 * before a test goes on. confirm() presses the positive button of the latest dialog and waits for
 * it to close.
 */
package cn.cyrenia.yygy1.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cn.cyrenia.mcd.db.AppsHistoryManager;
import cn.cyrenia.mcd.util.Utils;
import cn.cyrenia.mcd.vo.model.AppListResult.AppVo;
import cn.cyrenia.vertify.activity.service.ViewLBSService;
import cn.cyrenia.vertify.base.PushWebView;
import cn.cyrenia.yygy1.R;
import cn.cyrenia.yygy1.TestSupport;
import standin.ServiceStandIn;

/** The More screen (cache, update failure, about, message switch, logout). */
@RunWith(RobolectricTestRunner.class)
public class MoreActivityTest {

	private ServiceStandIn standIn;

	@Before
	public void setUp() throws Exception {
		standIn = TestSupport.startStandIn();
	}

	@After
	public void tearDown() {
		standIn.stop();
	}

	private static File cacheFile(int bytes) throws Exception {
		// The file goes in subfolder 1 of Utils.getExternalDestination(), where the cache size
		// label is expected to count it.
		File file = new File(Utils.getExternalDestination(), "1/page.json");
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		out.write(new byte[bytes]);
		out.close();
		return file;
	}

	private static String text(MoreActivity more, int id) {
		return ((TextView) more.findViewById(id)).getText().toString();
	}

	private static void confirm() throws Exception {
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Waiting until the dialog stops showing lets the confirmed action's posted work run
		// before the test checks its effects.
		TestSupport.waitFor(() -> !ask.isShowing());
	}

	private static MoreActivity more() throws Exception {
		MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
		// Sizes read like 0B or 2.00KB, so a trailing B means a computed size is showing.
		TestSupport.waitFor(() -> text(more, R.id.moreview_cacahe_size).endsWith("B"));
		return more;
	}

	@Test
	public void fromMyAppsShowsUserAndLogsOffToLogin() throws Exception {
		Info info = new Info(org.robolectric.RuntimeEnvironment.getApplication());
		info.updateUserId("7");
		info.updateRealName("演示商家");
		info.updateUserPic("http://www.vendor.example/files/user7.png");
		// 1536 bytes is 1.5 times 1024, shown with two decimals as 1.50KB.
		cacheFile(1536);
		ActivityController<ViewMyAppList> apps = Robolectric.buildActivity(ViewMyAppList.class).setup();
		apps.get().findViewById(R.id.top_more).performClick();
		Intent open = shadowOf(apps.get()).getNextStartedActivity();
		MoreActivity more = Robolectric.buildActivity(MoreActivity.class, open).setup().get();
		// This screen is reached through the My Apps top button, so its intent is the one the app
		// really sends.
		TestSupport.waitFor(() -> "1.50KB".equals(text(more, R.id.moreview_cacahe_size)));
		assertEquals("演示商家", text(more, R.id.more_name_textview));
		ImageView pic = (ImageView) more.findViewById(R.id.more_icon_imageview);
		// The user picture is fetched through the proxy, so the drawable appears only after the
		// reply is applied.
		TestSupport.waitFor(() -> pic.getDrawable() != null);
		// The version label must equal the installed package's own versionName.
		assertEquals(more.getPackageManager().getPackageInfo(more.getPackageName(), 0).versionName,
				text(more, R.id.moreview_tv_version));

		more.findViewById(R.id.logout).performClick();
		confirm();
		assertTrue(more.isFinishing());
		// Logout clears the stored user id as well as closing the screen.
		assertNull(info.getUserId());
		// Resuming My Apps after logout is expected to send the user to LoginActivity.
		apps.pause().resume();
		assertEquals(LoginActivity.class.getName(),
				shadowOf(apps.get()).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void clearCacheDeletesFilesAndResetsLastTimes() throws Exception {
		// 2048 bytes is exactly 2 KB, shown as 2.00KB.
		File cached = cacheFile(2048);
		MoreActivity more = more();
		assertEquals("2.00KB", text(more, R.id.moreview_cacahe_size));
		AppsHistoryManager apps = new AppsHistoryManager(more);
		AppVo a = new AppVo(), b = new AppVo();
		a.setId("1");
		b.setId("2");
		a.setClientUpdateTime("2024-01-01 10:00:00.000");
		b.setClientUpdateTime("2024-02-01 10:00:00.000");
		// Both apps are saved under user 1 with update times other than Info.DEFAULT_DATE, so the
		// reset is visible after clearing.
		apps.saveApps(Arrays.asList(a, b), "1");

		more.findViewById(R.id.clearcacheview).performClick();
		confirm();
		TestSupport.waitFor(() -> "0B".equals(text(more, R.id.moreview_cacahe_size)));
		assertFalse(cached.exists());
		assertEquals(Info.DEFAULT_DATE, apps.getApp("1").getClientUpdateTime());
		assertEquals(Info.DEFAULT_DATE, apps.getApp("2").getClientUpdateTime());
		// After clearing, a completion dialog replaces the confirmation as the latest alert.
		AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(done.isShowing());
		assertEquals(more.getString(R.string.clear_cache_completed), shadowOf(done).getMessage().toString());
	}

	@Test
	public void updateCheckFailsWhenServiceIsDown() throws Exception {
		standIn.stop();
		MoreActivity more = more();
		more.findViewById(R.id.refreshview).performClick();
		TestSupport.waitFor(() -> "检测更新失败".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void aboutOpensPushWebViewOnItsPage() throws Exception {
		MoreActivity more = more();
		more.findViewById(R.id.aboutview).performClick();
		Intent open = shadowOf(more).getNextStartedActivity();
		assertEquals(PushWebView.class.getName(), open.getComponent().getClassName());
		PushWebView page = Robolectric.buildActivity(PushWebView.class, open).setup().get();
		WebView web = (WebView) page.findViewById(R.id.pushweb_webview);
		assertEquals("http://www.vendor.example/about.html", shadowOf(web).getLastLoadedUrl());
	}

	@Test
	public void messageSwitchStopsAndStartsPushService() throws Exception {
		MoreActivity more = more();
		android.view.View msg = more.findViewById(R.id.more_btn_msg);
		// getCreatedFromResId names the drawable resource behind the background; on2 is the state
		// the switch starts in.
		assertEquals(R.drawable.on2, shadowOf(msg.getBackground()).getCreatedFromResId());
		msg.performClick();
		assertEquals(R.drawable.off2, shadowOf(msg.getBackground()).getCreatedFromResId());
		// Switching off must stop ViewLBSService, and switching back on must start it again.
		assertEquals(ViewLBSService.class.getName(),
				shadowOf(more).getNextStoppedService().getComponent().getClassName());
		msg.performClick();
		assertEquals(R.drawable.on2, shadowOf(msg.getBackground()).getCreatedFromResId());
		assertEquals(ViewLBSService.class.getName(),
				shadowOf(more).getNextStartedService().getComponent().getClassName());
	}
}
