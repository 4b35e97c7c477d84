/*
 * Opens ViewOrderDetail for orders in the standIn data and checks the action buttons that each
 * status and pay type shows, the confirm dialog, cancelling, and shipping through
 * ViewSureSendProduct and ViewTransport. follow() builds each screen a tap starts, and back()
 * hands a finished child's result to its parent, so screens chain as they would on a device.
 * Stopping standIn partway through a test produces the failure toasts, and restarting it lets the
 * same screen retry.
 */
package cn.cyrenia.yygy1.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.cyrenia.vertify.activity.buy.BuyWebView;
import cn.cyrenia.yygy1.R;
import cn.cyrenia.yygy1.TestSupport;

/** An order's detail, confirming, cancelling and shipping it. */
public class OrderDetailTest extends OrderTestBase {

	/**
	 * Both fields are replaced on each openDetail call, so buttons() and confirm() always act on
	 * the most recently opened order.
	 */
	private ViewOrderDetail detail;
	private ListView lines;

	private void openDetail(String id) throws Exception {
		detail = open(ViewOrderDetail.class, "id", id, "appid", APP, "memberid", MEMBER, "groupid", GROUP);
		lines = detail.findViewById(R.id.lsitView);
		// Waits only until the list has an adapter; the tests read its text right after, treating
		// a set adapter as a loaded order.
		TestSupport.waitFor(() -> lines.getAdapter() != null);
	}

	/** The labels of the order's action buttons on screen. */
	private String buttons() {
		View bottom = detail.findViewById(R.id.buy_store_order_linear_bottom);
		// Labels come from the bottom bar's visible TextViews, buttons included, each followed by
		// '|'. The logistics button sits in a header or footer row of lines, so it is found with
		// part() and its label is appended by hand. An empty string means neither shows; order 105
		// in BUTTONS_BY_ORDER expects exactly that.
		StringBuilder out = new StringBuilder(shown(bottom) ? text(bottom, new StringBuilder()) : "");
		return out.append(shown(part(lines, R.id.buy_order_detail_btn_trans)) ? "物流信息|" : "").toString();
	}

	private void confirm() {
		detail.findViewById(R.id.buy_store_order_detail_btn_sure).performClick();
		// The confirm tap must leave its question as the latest AlertDialog, and its positive
		// button is what goes ahead.
		AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确认该订单?", shadowOf(ask).getMessage().toString());
		ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
	}

	@Test
	public void showsTheOrderWithTheButtonsItsStatusAndPayTypeCallFor() throws Exception {
		openDetail(NOTSURE_COD);
		String shown = text(lines);
		for (String part : DETAIL_TEXT) {
			assertTrue(part + " in " + shown, shown.contains(part));
		}
		assertEquals(DETAIL_LINES, rows(lines).size());
		assertEquals("取消订单|确认订单|", buttons());
		// Each entry holds an order id, the expected buttons() string and a text its detail must
		// contain; order[0] is also the assertion message, so a failure names the order.
		for (String[] order : BUTTONS_BY_ORDER) {
			openDetail(order[0]);
			assertEquals(order[0], order[1], buttons());
			assertTrue(text(lines).contains(order[2]));
		}
		openDetail("104"); // status 3, finished
		assertEquals(R.drawable.a1_buy_orderdetail_item_order_finish,
				shadowOf(part(lines, R.id.buy_order_detail_item_tv_state).getBackground()).getCreatedFromResId());
	}

	@Test
	public void confirmAsksSendsAndTheStateTurnsOne() throws Exception {
		openDetail(NOTSURE_COD);
		confirm();
		// After a successful confirm only the ship button is left, which is the state-1 order's
		// set.
		TestSupport.waitFor(() -> "确认成功".equals(toast()));
		assertEquals("确认发货|", buttons());
		// The top-right button opens the operation history, which must now list the confirm entry;
		// the top-left button finishes the detail with result code 1.
		detail.findViewById(R.id.top_view_btn_right).performClick();
		logShows(follow(detail), "确认订单");
		detail.findViewById(R.id.top_view_btn_left).performClick();
		assertEquals(1, shadowOf(detail).getResultCode());
	}

	@Test
	public void shipRefusesEmptyInputTakesACarrierAndTheStateTurnsTwo() throws Exception {
		openDetail(SURE_COD);
		detail.findViewById(R.id.buy_store_order_detail_btn_suresend).performClick();
		ViewSureSendProduct ship = (ViewSureSendProduct) follow(detail);
		View submit = ship.findViewById(R.id.surre_submitButton);
		// Submit checks in order: an empty tracking number is refused first, and only with a
		// number entered is the missing carrier reported.
		submit.performClick();
		assertEquals("请输入快递单号", toast());
		EditText number = ship.findViewById(R.id.surre_log_numberEdit);
		number.setText("SF1001");
		submit.performClick();
		assertEquals("请选择物流", toast());

		ship.findViewById(R.id.surre_transportButton).performClick();
		ViewTransport carriers = (ViewTransport) follow(ship);
		ListView list = carriers.findViewById(R.id.myListView);
		// Row 1 is the common-carriers parent row, so tapping it leaves the carrier screen open;
		// row 2 is the first carrier and finishes the screen with that pick.
		list.performItemClick(null, 1, 0);
		assertFalse(carriers.isFinishing());
		list.performItemClick(null, 2, 0);
		back(carriers, ship);
		assertEquals("顺丰速运", ((TextView) ship.findViewById(R.id.surre_transportButton)).getText().toString());

		// With standIn stopped the submit fails with a toast and the ship screen stays open,
		// keeping the number and carrier for the retry once standIn is restarted.
		standIn.stop();
		submit.performClick();
		TestSupport.waitFor(() -> "确认失败".equals(toast()));
		assertFalse(ship.isFinishing());
		standIn = TestSupport.startStandIn();
		submit.performClick();
		TestSupport.waitFor(ship::isFinishing);
		back(ship, detail);
		assertEquals("物流信息|", buttons());
		// The history entry records carrier 1 and number SF1001, the same two values later
		// expected in SHIP_URL.
		logShows(open(ViewOperatorHistory.class, "orderid", SURE_COD), "物流:1 单号:SF1001");

		// Reopening loads the shipped order afresh, so the logistics button is read from its new
		// state; its tap opens BuyWebView with the tracking page in the urlStr extra.
		openDetail(SURE_COD);
		part(lines, R.id.buy_order_detail_btn_trans).performClick();
		BuyWebView web = (BuyWebView) follow(detail);
		assertEquals("物流信息", ((TextView) web.findViewById(R.id.buyweb_title)).getText().toString());
		assertEquals(SHIP_URL, web.getIntent().getStringExtra("urlStr"));
	}

	@Test
	public void failedConfirmOrCancelToastsAndTheScreenStays() throws Exception {
		openDetail(NOTSURE_COD);
		// Both the confirm and the cancel fail against the stopped standIn, and the unchanged
		// button labels show the order kept its unconfirmed state on screen.
		standIn.stop();
		confirm();
		TestSupport.waitFor(() -> "确认失败".equals(toast()));
		cancel(detail);
		TestSupport.waitFor(() -> "取消失败,请重试".equals(toast()));
		assertFalse(detail.isFinishing());
		assertEquals("取消订单|确认订单|", buttons());
	}

	@Test
	public void failedLoadShowsTheErrorViewAndReloads() throws Exception {
		// R.id.load is this screen's error view and R.string.loadfail its message; the extras
		// match what openDetail passes.
		failThenReload(ViewOrderDetail.class, R.id.load, R.id.lsitView, R.string.loadfail,
				"id", NOTSURE_COD, "appid", APP, "memberid", MEMBER, "groupid", GROUP);
	}
}
