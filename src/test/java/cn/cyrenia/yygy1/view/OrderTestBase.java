/*
 * Base for the order-screen tests under Robolectric: each test gets a newly started ServiceStandIn
 * that the screens load from, and tests stop and restart it to force failures. open and follow
 * build activities from intents, and back delivers a finished child's result to its parent. rows,
 * text and part read a ListView through its adapter, building row views on demand, so they don't
 * depend on what is laid out on screen. The constants hold the ids, counts and texts the
 * assertions expect.
 */
package cn.cyrenia.yygy1.view;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

import cn.cyrenia.yygy1.R;
import cn.cyrenia.yygy1.TestSupport;
import standin.ServiceStandIn;

/** Shared by the order tests: a fresh stand-in per test, opening screens, reading and tapping lists. */
@RunWith(RobolectricTestRunner.class)
public abstract class OrderTestBase {

	// From stubs/standin/data.json.
	static final String APP = "3", GROUP = "11", GROUP_NAME = "门店订单", MEMBER = "501";
	/**
	 * Eleven orders: a full page of ten plus one on the next page.
	 */
	static final int GROUP_TOTAL = 11;
	/**
	 * SURE_COD is order 103, the same order that BUTTONS_BY_ORDER expects to offer only the ship
	 * button.
	 */
	static final String NOTSURE_COD = "101", SURE_COD = "103", SEARCH_NUMBER = "DD2014060203";
	static final String[] DETAIL_TEXT = {"订单号：DD2014060101", "张三(13800000001) 示例市示例路1号", "备注信息：请尽快送达",
			"下单时间：2014-06-01 09:12:00", "货到付款", "红玫瑰花束", "贺卡"};
	/**
	 * Data rows of order 101's detail list, header and footer rows not counted.
	 */
	static final int DETAIL_LINES = 2;
	/**
	 * Each row holds an order id, its expected buttons() string and a text its detail must show;
	 * an empty string means no action buttons.
	 */
	static final String[][] BUTTONS_BY_ORDER = {{"102", "取消订单|", "在线支付"}, {"103", "确认发货|", "货到付款"},
			{"104", "物流信息|", "在线支付"}, {"105", "", "取消原因：买家不想要了"}};
	static final String SHIP_URL = "http://www.platform.example/logistics.html?logId=1&logNum=SF1001";
	/**
	 * Order 104's history has LONG_LOG_TOTAL entries, one more than a page of ten.
	 */
	static final String LONG_LOG = "104";
	static final int LONG_LOG_TOTAL = 11;

	ServiceStandIn standIn;

	@Before
	public void startStandIn() throws Exception {
		// A user's screen is in touch mode, so a list keeps its top row when rows come in.
		ShadowInstrumentation.getInstrumentation().setInTouchMode(true);
		standIn = TestSupport.startStandIn();
	}

	@After
	public void stopStandIn() {
		standIn.stop();
	}

	/**
	 * extras are read as name, value pairs; an odd count throws ArrayIndexOutOfBoundsException on
	 * the last name. setup() runs create, start, resume and visible, so the screen has begun its
	 * first load when this returns.
	 */
	static <T extends Activity> T open(Class<T> screen, String... extras) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
		for (int i = 0; i < extras.length; i += 2) {
			intent.putExtra(extras[i], extras[i + 1]);
		}
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** Opens the screen the activity started last, as the system would. */
	static Activity follow(Activity from) throws Exception {
		// getNextStartedActivity removes the intent it returns, so each started screen can be
		// followed once; if nothing was started it returns null and the next line throws.
		Intent next = shadowOf(from).getNextStartedActivity();
		return Robolectric.buildActivity(
				Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
	}

	/** The finished child's result reaches the screen that started it. */
	static void back(Activity child, Activity parent) {
		assertTrue(child.isFinishing());
		// receiveResult looks up the request code the parent used when it started this child's
		// intent and calls the parent's onActivityResult with the child's code and data.
		shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(),
				shadowOf(child).getResultIntent());
	}

	/** Taps cancel and picks the first reason BuySelectRemark offers. */
	static void cancel(ViewOrderDetail detail) throws Exception {
		detail.findViewById(R.id.buy_store_order_detail_btn_cancel).performClick();
		// Position 0 of the remark list is its first reason, and back hands the remark screen's
		// result to the detail screen.
		Activity remark = follow(detail);
		((ListView) remark.findViewById(R.id.selectremark_list)).performItemClick(null, 0, 0);
		back(remark, detail);
	}

	/** Waits for a history screen to list the entry. */
	static void logShows(Activity history, String entry) throws Exception {
		ListView log = history.findViewById(R.id.operatehistory_pull_refresh_list);
		TestSupport.waitFor(() -> text(log).contains(entry));
	}

	/** The data rows of a list, between its header and footer rows. */
	static List<Object> rows(ListView list) {
		// Starts after the header rows and stops before the footer rows. With no adapter yet the
		// result is empty rather than an error, so waits can begin before loading ends. For
		// example, one header, ten orders and one footer give a count of 12 and read indices 1 to
		// 10.
		List<Object> rows = new ArrayList<Object>();
		ListAdapter adapter = list.getAdapter();
		for (int i = list.getHeaderViewsCount(); adapter != null && i < adapter.getCount() - list.getFooterViewsCount(); i++) {
			rows.add(adapter.getItem(i));
		}
		return rows;
	}

	/** The text shown by every row of a list, headers and footers included. */
	static String text(ListView list) {
		StringBuilder out = new StringBuilder();
		ListAdapter adapter = list.getAdapter();
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			// Each row view is built fresh from the adapter with no convertView, so rows off
			// screen are read too.
			text(adapter.getView(i, null, list), out);
		}
		return out.toString();
	}

	/**
	 * Depth first: a visible TextView adds its text and '|', then its children are visited. The
	 * return value is the whole of out, not only this view's part.
	 */
	static String text(View view, StringBuilder out) {
		if (view.getVisibility() == View.VISIBLE && view instanceof TextView) {
			out.append(((TextView) view).getText()).append('|');
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			text(((ViewGroup) view).getChildAt(i), out);
		}
		return out.toString();
	}

	/** A view held in a header or footer row of the list. */
	@SuppressWarnings("unchecked")
	static <V extends View> V part(ListView list, int id) {
		ListAdapter adapter = list.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			// Only header and footer rows are searched, never data rows. These rows are the list's
			// own fixed views, so the view found is the one on screen and clicking it acts on the
			// screen. Returns null when no such row holds the id.
			if (i < list.getHeaderViewsCount() || i >= adapter.getCount() - list.getFooterViewsCount()) {
				View found = adapter.getView(i, null, list).findViewById(id);
				if (found != null) {
					return (V) found;
				}
			}
		}
		return null;
	}

	/** Taps the list's "load more" row. */
	static void tapFooter(ListView list) {
		ListAdapter adapter = list.getAdapter();
		// The last adapter position is the footer row; its own click handler is used, not the
		// list's item click.
		adapter.getView(adapter.getCount() - 1, null, list).performClick();
	}

	/** Pulls the list down far enough to refresh and lets go. */
	static void pull(ListView list) {
		long t = SystemClock.uptimeMillis();
		// A single move drags from y 10 to y 600, 590 pixels in 100 ms, and all three events share
		// down time t so the list reads them as one gesture.
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 600, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 600, 0));
	}

	static boolean shown(View view) {
		return view.getVisibility() == View.VISIBLE;
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/**
	 * With the service down a pull fails and the list stays; with it back, the footer loads the
	 * page after the loaded ones, not page 1 again.
	 */
	void failedPullThenFooterLoadsTheRest(ListView list, int total) throws Exception {
		standIn.stop();
		pull(list);
		// head is the first child of row 0, the pull header. It shows while the failed refresh
		// runs and hides once the refresh fails, and the ten loaded rows stay. Only then is
		// standIn restarted, so the footer needs page 2 to reach total, 11; reloading page 1 would
		// leave ten.
		View head = ((ViewGroup) list.getAdapter().getView(0, null, list)).getChildAt(0);
		assertTrue(shown(head));
		TestSupport.waitFor(() -> !shown(head));
		standIn = TestSupport.startStandIn();
		tapFooter(list);
		TestSupport.waitFor(() -> rows(list).size() == total);
	}

	/**
	 * With the service down the screen shows its error view; a tap on it with the service back
	 * loads the list.
	 */
	<T extends Activity> T failThenReload(Class<T> screen, int loadId, int listId, int errorText, String... extras)
			throws Exception {
		standIn.stop();
		// Opening with standIn stopped makes the first load fail, and the error view must show the
		// screen's own errorText string.
		T act = open(screen, extras);
		View load = act.findViewById(loadId);
		TestSupport.waitFor(() -> shown(load) && text(load, new StringBuilder()).contains(act.getString(errorText)));
		standIn = TestSupport.startStandIn();
		load.performClick();
		ListView list = act.findViewById(listId);
		// After the tap the error view must hide and the list must get data rows; the activity is
		// returned for further checks.
		TestSupport.waitFor(() -> !shown(load) && !rows(list).isEmpty());
		return act;
	}
}
