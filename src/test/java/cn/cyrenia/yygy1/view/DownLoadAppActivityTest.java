package cn.cyrenia.yygy1.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.cyrenia.mcd.db.AppsHistoryManager;
import cn.cyrenia.mcd.vo.model.AppListResult;
import cn.cyrenia.yygy1.HQCHApplication;
import cn.cyrenia.yygy1.Main;
import cn.cyrenia.yygy1.R;
import cn.cyrenia.yygy1.TestSupport;
import cn.cyrenia.yygy1.YYGYContants;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.ServiceStandIn;

/** Opening an app or a page link downloads its files and Main shows the start page. */
@RunWith(RobolectricTestRunner.class)
public class DownLoadAppActivityTest {

	/**
	 * CaptureAnalyticalActivityTest uses this page link prefix too; each test appends its own id.
	 */
	static final String PAGE = "http://www.demoplatform.example/demoplatform/getTemplateJson?id=";
	private ServiceStandIn standIn;

	@Before
	public void setUp() throws Exception {
		standIn = TestSupport.startStandIn();
	}

	@After
	public void tearDown() {
		standIn.stop();
	}

	/** Runs DownLoadAppActivity until it starts Main (progress full), then opens Main with that intent. */
	static Main runToMain(Intent download) throws Exception {
		Activity act = Robolectric.buildActivity(DownLoadAppActivity.class, download).setup().get();
		// The activity finishes after handing off to Main, and only then is the progress bar
		// required to read 100.
		TestSupport.waitFor(() -> act.isFinishing());
		assertEquals(100, ((ProgressBar) act.findViewById(R.id.downloadapp_progressbar)).getProgress());
		Intent main = shadowOf(act).getNextStartedActivity();
		return Robolectric.buildActivity(Main.class, main).setup().get();
	}

	static String shownUrl(Main main) {
		return shadowOf((WebView) main.findViewById(R.id.main_webview)).getLastLoadedUrl();
	}

	@Test
	public void tappedAppDownloadsFilesStoresTimeAndShowsIndex() throws Exception {
		// User id 7 is stored before the list is built; the saved update time is later read back
		// under the same user.
		new Info(RuntimeEnvironment.getApplication()).updateUserId("7");
		ViewMyAppList list = Robolectric.buildActivity(ViewMyAppList.class).setup().get();
		ListAdapter rows = ((ListView) list.findViewById(R.id.applist_pull_refresh_list)).getAdapter();
		// More than three rows means the list reply has been applied. Rows may hold other item
		// types, so the loop skips to the AppVo whose id is 3.
		TestSupport.waitFor(() -> rows.getCount() > 3);
		int i = 0;
		while (!(rows.getItem(i) instanceof AppListResult.AppVo) || !"3".equals(((AppListResult.AppVo) rows.getItem(i)).getId())) {
			i++;
		}
		// getView builds a fresh row for position i, and clicking its layout fires the row's own
		// tap handler.
		rows.getView(i, null, null).findViewById(R.id.row_myapp_layout).performClick();

		Main main = runToMain(shadowOf(list).getNextStartedActivity());

		String dir = HQCHApplication.getInstance().getResourceDir();
		assertTrue(new File(dir, "index.html").isFile() && new File(dir, "style.css").isFile());
		// The update time saved for app 3 under user 7 must equal the expected value, showing that
		// a finished download records it.
		assertEquals("2014-06-01 10:00:00", new AppsHistoryManager(list).getAll("7").stream()
				.filter(a -> "3".equals(a.getId())).findFirst().get().getClientUpdateTime());
		assertEquals("file://" + new File(dir, "index.html").getAbsolutePath(), shownUrl(main));
	}

	@Test
	public void pageLinkDownloadsPageAndShowsIt() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownLoadAppActivity.class)
				.putExtra("type", 2).putExtra("urlStr", PAGE + "21");
		Main main = runToMain(intent);

		// A page download saves its HTML and CSS named by the page id, 21.html and 21.css, in the
		// resource directory.
		File page = new File(HQCHApplication.getInstance().getResourceDir(), "21.html");
		assertTrue(page.isFile() && new File(page.getParent(), "21.css").isFile());
		assertEquals("file://" + page.getAbsolutePath(), shownUrl(main));
	}

	/** The intent a tap on the app's row in My Apps sends. */
	private static Intent openApp(String id) {
		// Only id and name are set; this object travels as the app extra that the download screen
		// reads.
		AppListResult.AppVo app = new AppListResult.AppVo();
		app.setId(id);
		app.setName("App" + id);
		return new Intent(RuntimeEnvironment.getApplication(), DownLoadAppActivity.class).putExtra("type", 1)
				.putExtra("app", app);
	}

	private static void waitForProgressText(Activity act, String text) throws Exception {
		TextView progress = (TextView) act.findViewById(R.id.downloadapp_progress);
		TestSupport.waitFor(() -> text.contentEquals(progress.getText()));
		// Once the failure text shows, no activity may have been started.
		assertNull(shadowOf(act).getNextStartedActivity());
	}

	@Test
	public void failedFileDownloadShowsFailureTextAndOpensNothing() throws Exception {
		YYGYContants.mDirGenerator.setmClientFlag("3");
		// a folder where the app's style.css is to be written: that file cannot be saved
		new File(HQCHApplication.getInstance().getResourceDir(), "style.css").mkdirs();
		// Opening app 3 starts the update check and the file downloads, and the directory standing
		// in the way of style.css must end in the failure text.
		Activity act = Robolectric.buildActivity(DownLoadAppActivity.class, openApp("3")).setup().get();
		waitForProgressText(act, act.getString(R.string.down_loadingfail));
	}

	@Test
	public void unreadableUpdateReplyShowsFailureText() throws Exception {
		// Port 0 gives a free port. Every request gets a well-formed SOAP envelope whose return
		// value is not an update reply, so the reply arrives but cannot be used.
		HttpServer busy = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		busy.createContext("/", x -> {
			byte[] body = ("<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>"
					+ "<appResponse><return>服务器忙</return></appResponse></soap:Body></soap:Envelope>").getBytes("UTF-8");
			x.sendResponseHeaders(200, body.length);
			x.getResponseBody().write(body);
			x.close();
		});
		busy.start();
		System.setProperty("http.proxyPort", String.valueOf(busy.getAddress().getPort()));
		try {
			Activity act = Robolectric.buildActivity(DownLoadAppActivity.class, openApp("3")).setup().get();
			waitForProgressText(act, "更新检测失败...请重试");
		} finally {
			// stop(0) closes the server at once without waiting for open exchanges.
			busy.stop(0);
		}
	}

	@Test
	public void leavingBeforeTheCheckAnswersOpensNothing() throws Exception {
		// app 4 has no files, so the check's answer alone would open it; the stand-in answers one
		// request at a time (holding its lock), so here it answers only once the user has left
		DownLoadAppActivity act;
		synchronized (standIn) {
			ActivityController<DownLoadAppActivity> screen = Robolectric.buildActivity(DownLoadAppActivity.class, openApp("4")).setup();
			act = screen.get();
			screen.pause().stop().destroy();
		}
		long end = System.currentTimeMillis() + 10000;
		// Polling the handler queue, instead of idling the looper, waits for the reply message
		// without delivering it.
		while (!act.myHandler.hasMessages(DownLoadAppActivity.ACTION_CHECK_APP_UPDATE)) {
			// Fails the test if the message has not arrived within ten seconds.
			assertTrue(System.currentTimeMillis() < end);
			Thread.sleep(20);
		}
		// Only this idle delivers ACTION_CHECK_APP_UPDATE, and it reaches an activity that has
		// already been destroyed.
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(act).getNextStartedActivity());
	}

	@Test
	public void failedPageFetchShowsFailureText() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownLoadAppActivity.class)
				.putExtra("type", 2).putExtra("urlStr", PAGE + "99");
		Activity act = Robolectric.buildActivity(DownLoadAppActivity.class, intent).setup().get();
		TextView progress = (TextView) act.findViewById(R.id.downloadapp_progress);
		String failed = act.getString(R.string.down_loadingfail);
		TestSupport.waitFor(() -> failed.contentEquals(progress.getText()));
	}
}
