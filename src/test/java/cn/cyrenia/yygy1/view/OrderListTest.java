/*
 * Checks ViewOrderGropList, which shows an app's order groups as an expandable tree, and
 * ViewOrderList, which pages one group's orders with pull refresh, order-number search and a
 * status filter. A child tap in the tree must start ViewOrderList with that child's id. A row tap
 * in the list opens ViewOrderDetail; a cancel there returns result 1, after which the list reloads
 * with one order fewer and the filter button's count drops to match.
 */
package cn.cyrenia.yygy1.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.cyrenia.mcd.vo.model.OrderGroupChildVo;
import cn.cyrenia.mcd.vo.model.OrderVo;
import cn.cyrenia.yygy1.R;
import cn.cyrenia.yygy1.TestSupport;

/** An app's order groups, and a group's order list. */
public class OrderListTest extends OrderTestBase {

	/**
	 * Set by openList and read by filter and the tests.
	 */
	private ViewOrderList list;
	private ListView rowsView;

	private void openList() throws Exception {
		list = open(ViewOrderList.class, "groupid", GROUP);
		rowsView = list.findViewById(R.id.orderlist_pull_refresh_list);
		// Any row means the first page has arrived; the paging test then expects exactly ten.
		TestSupport.waitFor(() -> !rows(rowsView).isEmpty());
	}

	/** Picks a status in the type dialog and waits for the list to hold only that status. */
	private void filter(int index, String status) throws Exception {
		// typeButton is read directly from ViewOrderList. The dialog's item index picks the
		// status: index 4 gives status "2" and index 2 gives status "0" in the tests below.
		list.typeButton.performClick();
		shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
		// The emptiness check is needed because allMatch on an empty list is true, which would end
		// the wait before the filtered page arrives.
		TestSupport.waitFor(() -> !rows(rowsView).isEmpty()
				&& rows(rowsView).stream().allMatch(o -> status.equals(((OrderVo) o).getStatus())));
	}

	@Test
	public void groupsListTheAppsGroupsAndAChildOpensItsList() throws Exception {
		ViewOrderGropList groups = open(ViewOrderGropList.class, "title", "订单", "appid", APP);
		ExpandableListView tree = groups.findViewById(R.id.a1_buy_ordergroup_list_lsitview);
		// More than one row means the group header and at least one child are shown; row 0 is the
		// header and row 1 the first child, matching the startsWith check below.
		TestSupport.waitFor(() -> rows(tree).size() > 1);
		assertEquals("订单", ((TextView) groups.findViewById(R.id.top_view_tv_title)).getText().toString());
		assertTrue(text(tree).startsWith("订单管理|" + GROUP_NAME + "|"));
		OrderGroupChildVo child = (OrderGroupChildVo) rows(tree).get(1);
		// Flat position 1 is that first child, and the started intent must carry its id as
		// groupid.
		tree.performItemClick(null, 1, 0);
		Intent next = shadowOf(groups).getNextStartedActivity();
		assertEquals(ViewOrderList.class.getName(), next.getComponent().getClassName());
		assertEquals(child.getId(), next.getStringExtra("groupid"));
	}

	@Test
	public void listPagesRefreshesSearchesAndFilters() throws Exception {
		openList();
		assertEquals(10, rows(rowsView).size());
		tapFooter(rowsView);
		TestSupport.waitFor(() -> rows(rowsView).size() == GROUP_TOTAL);
		pull(rowsView);
		TestSupport.waitFor(() -> rows(rowsView).size() == 10);
		// GROUP_TOTAL is 11, so after the footer tap the list holds ten rows plus one.
		failedPullThenFooterLoadsTheRest(rowsView, GROUP_TOTAL);

		EditText search = list.findViewById(R.id.et_search);
		long t = SystemClock.uptimeMillis();
		// A touch on the search field hides the type filter button.
		search.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
		assertFalse(shown(list.typeButton));
		search.setText(SEARCH_NUMBER);
		// Enter is sent as a full press, down then up, and the search must narrow the list to the
		// one order with that number.
		search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
		TestSupport.waitFor(() -> rows(rowsView).size() == 1);
		assertEquals(SEARCH_NUMBER, ((OrderVo) rows(rowsView).get(0)).getOrderNumber());
		// Clearing and searching again empties the search before the status filter is tried.
		list.findViewById(R.id.btn_clear).performClick();
		list.findViewById(R.id.btn_search).performClick();

		filter(4, "2");
		// The filter button's label ends with the number of rows the filter left, in parentheses.
		assertEquals("已发货(" + rows(rowsView).size() + ")", list.typeButton.getText().toString());
	}

	@Test
	public void rowOpensItsDetailAndCancelReloadsTheList() throws Exception {
		openList();
		// Status 0 leaves only orders that can still be cancelled; before keeps their count so the
		// reload can be checked against it.
		filter(2, "0");
		int before = rows(rowsView).size();
		OrderVo first = (OrderVo) rows(rowsView).get(0);
		// Position 1 is the row that rows() returns first, with one header row above it.
		rowsView.performItemClick(null, 1, 0);
		ViewOrderDetail detail = (ViewOrderDetail) follow(list);
		assertEquals(first.getId(), detail.getIntent().getStringExtra("id"));
		assertEquals(GROUP, detail.getIntent().getStringExtra("groupid"));
		ListView lines = detail.findViewById(R.id.lsitView);
		TestSupport.waitFor(() -> !rows(lines).isEmpty());

		cancel(detail);
		TestSupport.waitFor(detail::isFinishing);
		assertEquals(1, shadowOf(detail).getResultCode());
		assertEquals("取消成功", toast());
		// back passes the detail's result code 1 to the list, which reloads; the cancelled order
		// leaves the status-0 list and the button count drops by one.
		back(detail, list);
		TestSupport.waitFor(() -> rows(rowsView).size() == before - 1);
		assertEquals("未确认(" + (before - 1) + ")", list.typeButton.getText().toString());
		logShows(open(ViewOperatorHistory.class, "orderid", first.getId()), "取消订单");
	}

	@Test
	public void failedLoadsShowTheErrorViewAndReload() throws Exception {
		// Both screens use R.id.load as their error view, but each shows its own message resource.
		failThenReload(ViewOrderGropList.class, R.id.load, R.id.a1_buy_ordergroup_list_lsitview,
				R.string.loaderror, "appid", APP);
		failThenReload(ViewOrderList.class, R.id.load, R.id.orderlist_pull_refresh_list,
				R.string.alert_visitTimeOut, "groupid", GROUP);
	}
}
