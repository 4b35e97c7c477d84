/*
 * Builds Main under Robolectric and checks its side menu: each entry either starts the expected
 * activity or reloads the local index page into the WebView. A second test opens Main with a start
 * page id that has no file, then presses the alert's positive button and confirms Main finishes.
 */
package cn.cyrenia.yygy1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import cn.cyrenia.yygy1.view.MoreActivity;
import cn.cyrenia.yygy1.view.ViewMyAppList;
import cn.cyrenia.yygy1.view.ViewOrderGropList;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Main's menu entries open their screens; a missing start page closes Main. */
@RunWith(RobolectricTestRunner.class)
public class MainTest {

	@Test
	public void menuEntriesOpenTheirScreens() throws Exception {
		// Client flag 3 is set on both the application and the directory generator. The goods
		// intent's appid is later asserted to carry this same value.
		HQCHApplication.CLIENT_FLAG = "3";
		YYGYContants.mDirGenerator.setmClientFlag("3");
		File index = new File(HQCHApplication.getInstance().getResourceDir(), "index.html");
		index.getParentFile().mkdirs();
		// An empty index.html is enough, since only its path is compared with the WebView's last
		// loaded URL.
		index.createNewFile();
		Main main = Robolectric.buildActivity(Main.class, new Intent().putExtra("startType", 1)).setup().get();
		// Opening the menu first makes its entry layouts available for the clicks below.
		main.findViewById(R.id.main_btn_menu).performClick();

		Main.getGoodsLayout(main).performClick();
		Intent goods = shadowOf(main).getNextStartedActivity();
		assertEquals(ViewOrderGropList.class.getName(), goods.getComponent().getClassName());
		assertEquals("3", goods.getStringExtra("appid"));
		assertEquals("订单管理", goods.getStringExtra("title"));

		WebView web = (WebView) main.findViewById(R.id.main_webview);
		// Loading about:blank first means the later assertion can only pass if the app entry
		// itself reloaded the index page.
		web.loadUrl("about:blank");
		Main.getAppLayout(main).performClick();
		assertEquals("file://" + index.getAbsolutePath(), shadowOf(web).getLastLoadedUrl());

		Main.getMyAppLayout(main).performClick();
		assertEquals(ViewMyAppList.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		Main.getMoreLayout(main).performClick();
		assertEquals(MoreActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void missingStartPageAlertFinishesMain() {
		Intent intent = new Intent().putExtra("startType", 2).putExtra("startPageId", "404");
		Main main = Robolectric.buildActivity(Main.class, intent).setup().get();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling the main looper runs any work the click posted before isFinishing is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(main.isFinishing());
	}
}
