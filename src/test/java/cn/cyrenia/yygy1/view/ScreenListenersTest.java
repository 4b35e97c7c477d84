/*
 * Exercises the listeners behind My Apps' error-view reload, pull refresh and search on Enter, the
 * ship screen's Enter check and carrier pick, and the capture history's long-press delete. Key
 * handling is checked on both halves of a press: each test sends ACTION_DOWN alone, asserts
 * nothing happened, then sends ACTION_UP. The history test installs a shadow so that
 * Activity.showDialog and removeDialog run the platform's managed-dialog code, which lets the args
 * of each long press reach the dialog.
 */
package cn.cyrenia.yygy1.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Reflector;
import org.robolectric.shadows.ShadowToast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import cn.cyrenia.mcd.db.CaptureHistoryManager;
import cn.cyrenia.mcd.vo.model.AppListResult;
import cn.cyrenia.mcd.vo.model.QcodeHistoryItem;
import cn.cyrenia.yygy1.R;
import cn.cyrenia.yygy1.TestSupport;
import standin.ServiceStandIn;

/** The listener classes behind keys, pulls, reloads and dialogs reach their screens. */
@RunWith(RobolectricTestRunner.class)
public class ScreenListenersTest {

	/** Robolectric's showDialog(id, args) calls onCreateDialog(id) and drops args; this runs the platform's managed dialogs. */
	@Implements(Activity.class)
	public static class PlatformManagedDialogs extends ShadowActivity {
		@RealObject
		Activity real;

		@Implementation
		protected boolean showDialog(int id, Bundle args) {
			// @Direct runs the framework's own showDialog and skips this shadow, so the Bundle
			// reaches onCreateDialog(id, args) and onPrepareDialog.
			return Reflector.reflector(ActivityDirect.class, real).showDialog(id, args);
		}

		@Implementation
		protected void removeDialog(int id) {
			// Going through the framework drops the dialog from the platform's managed set, so the
			// next showDialog for the id builds it again with that call's args.
			Reflector.reflector(ActivityDirect.class, real).removeDialog(id);
		}
	}

	@ForType(Activity.class)
	interface ActivityDirect {
		@Direct
		boolean showDialog(int id, Bundle args);

		@Direct
		void removeDialog(int id);
	}

	private static void enter(View field, int action) {
		field.dispatchKeyEvent(new KeyEvent(action, KeyEvent.KEYCODE_ENTER));
	}

	private static List<String> names(ListView list) {
		List<String> names = new ArrayList<String>();
		// Goes through OrderTestBase.rows, so header and footer rows are skipped.
		for (Object app : OrderTestBase.rows(list)) {
			names.add(((AppListResult.AppVo) app).getName());
		}
		return names;
	}

	@Test
	public void myAppsReloadAfterAFailedLoadOnPullAndOncePerEnterPress() throws Exception {
		// A stored user id, as login leaves it. standIn is started and then stopped at once, so
		// the screen's first load finds the service down.
		new Info(org.robolectric.RuntimeEnvironment.getApplication()).updateUserId("7");
		ServiceStandIn standIn = TestSupport.startStandIn();
		standIn.stop();
		ViewMyAppList apps = Robolectric.buildActivity(ViewMyAppList.class).setup().get();
		View load = apps.findViewById(R.id.loadDataProgress1);
		TestSupport.waitFor(() -> OrderTestBase.text(load, new StringBuilder()).contains("数据加载异常，点击重试"));
		standIn = TestSupport.startStandIn();
		try {
			load.performClick();
			ListView list = apps.findViewById(R.id.applist_pull_refresh_list);
			TestSupport.waitFor(() -> names(list).equals(List.of("鲜花小店", "茶叶商城", "水果超市")));
			EditText search = apps.findViewById(R.id.applist_et_search);
			search.setText("茶");
			// a finger starting on a row: the row takes the press until the list takes over the move
			long t = SystemClock.uptimeMillis();
			// Down at y 10, moves to 100, 200 and 700, up at 700, 20 ms apart: a 690-pixel drag
			// down that refreshes the list, and the refresh must apply the search text so that one
			// app is left.
			int[] ys = {10, 100, 200, 700, 700};
			for (int i = 0; i < ys.length; i++) {
				int action = i == 0 ? MotionEvent.ACTION_DOWN : i == ys.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
				list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, action, 10, ys[i], 0));
			}
			TestSupport.waitFor(() -> names(list).equals(List.of("茶叶商城")));

			search.setText("水果");
			enter(search, KeyEvent.ACTION_DOWN);
			// About half a second of main-looper idling, 25 times 20 ms, shows that Enter down
			// alone does not search: the previous result is still listed.
			for (int i = 0; i < 25; i++) {
				shadowOf(Looper.getMainLooper()).idle();
				Thread.sleep(20);
			}
			assertEquals(List.of("茶叶商城"), names(list));
			enter(search, KeyEvent.ACTION_UP);
			TestSupport.waitFor(() -> names(list).equals(List.of("水果超市")));
			// An empty search sent by Enter brings back all three apps.
			search.setText("");
			enter(search, KeyEvent.ACTION_DOWN);
			enter(search, KeyEvent.ACTION_UP);
			TestSupport.waitFor(() -> names(list).size() == 3);
		} finally {
			standIn.stop();
		}
	}

	@Test
	public void shipEnterChecksOncePerPressAndTheChosenCarrierComesBack() throws Exception {
		ViewSureSendProduct ship = Robolectric.buildActivity(ViewSureSendProduct.class).setup().get();
		android.view.View number = ship.findViewById(R.id.surre_log_numberEdit);
		// Key down alone shows no toast; the check runs on key up, so exactly one toast appears.
		enter(number, KeyEvent.ACTION_DOWN);
		assertEquals(0, ShadowToast.shownToastCount());
		enter(number, KeyEvent.ACTION_UP);
		assertEquals(1, ShadowToast.shownToastCount());
		assertEquals("请输入快递单号", ShadowToast.getTextOfLatestToast());

		Button carrier = ship.findViewById(R.id.surre_transportButton);
		carrier.performClick();
		Intent open = shadowOf(ship).getNextStartedActivity();
		// The carrier screen is built from the exact intent ship started, so receiveResult below
		// can match it to ship's request.
		ViewTransport transport = Robolectric.buildActivity(ViewTransport.class, open).setup().get();
		// row 0 is the pull header, row 1 the parent "常用快递", row 2 its first carrier
		((ListView) transport.findViewById(R.id.myListView)).performItemClick(null, 2, 0);
		shadowOf(ship).receiveResult(open, shadowOf(transport).getResultCode(), shadowOf(transport).getResultIntent());
		assertEquals("顺丰速运", carrier.getText().toString());
	}

	@Test
	@Config(shadows = PlatformManagedDialogs.class)
	public void deletingALongPressedHistoryRowRemovesThatRowOnly() throws Exception {
		CaptureHistoryManager manager = new CaptureHistoryManager(org.robolectric.RuntimeEnvironment.getApplication());
		// Three scans are added oldest first. The 5 ms sleeps give each Result a different
		// timestamp, and the screen lists them newest first.
		for (String text : new String[] {"first", "second", "third"}) {
			manager.addHistoryItem(new Result(text, null, null, BarcodeFormat.QR_CODE));
			Thread.sleep(5);
		}
		CaptureHistoryActivity history = Robolectric.buildActivity(CaptureHistoryActivity.class).setup().get();
		ListView list = history.findViewById(R.id.qrcode_capture_history_lv);
		assertEquals(List.of("third", "second", "first"), texts(list));
		// Row 1 is deleted first, then row 0 of the shortened list. The second delete must remove
		// "third", the row of that press, which needs the dialog to get that press's args. Idling
		// the looper lets the list refresh before it is read.
		for (int row : new int[] {1, 0}) {
			list.getOnItemLongClickListener().onItemLongClick(list, null, row, row);
			ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(row == 1 ? List.of("third", "first") : List.of("first"), texts(list));
		}
	}

	private static List<String> texts(ListView list) {
		List<String> texts = new ArrayList<String>();
		// Every adapter position is cast to QcodeHistoryItem, so this list has no header or footer
		// rows.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			texts.add(((QcodeHistoryItem) list.getAdapter().getItem(i)).getResult().getText());
		}
		return texts;
	}
}
