/*
 * Drives the operation-log screen for order LONG_LOG through its first page, a footer load, a pull
 * refresh and a failed pull, then through the load-failure error view, using OrderTestBase's
 * helpers and its per-test standIn.
 */
package cn.cyrenia.yygy1.view;

import android.widget.ListView;

import org.junit.Test;

import cn.cyrenia.yygy1.R;
import cn.cyrenia.yygy1.TestSupport;

/** An order's operation log, paged and refreshed. */
public class OperatorHistoryTest extends OrderTestBase {

	@Test
	public void listsTheOrdersLogPagesAndRefreshes() throws Exception {
		ViewOperatorHistory history = open(ViewOperatorHistory.class, "orderid", LONG_LOG);
		ListView log = history.findViewById(R.id.operatehistory_pull_refresh_list);
		// The first page holds ten rows and LONG_LOG_TOTAL is eleven, so the footer tap adds one
		// row and the pull drops the list back to ten.
		TestSupport.waitFor(() -> rows(log).size() == 10);
		tapFooter(log);
		TestSupport.waitFor(() -> rows(log).size() == LONG_LOG_TOTAL);
		pull(log);
		TestSupport.waitFor(() -> rows(log).size() == 10);
		failedPullThenFooterLoadsTheRest(log, LONG_LOG_TOTAL);
	}

	@Test
	public void failedLoadShowsTheErrorViewAndReloads() throws Exception {
		failThenReload(ViewOperatorHistory.class, R.id.loadDataProgress1, R.id.operatehistory_pull_refresh_list,
				R.string.loaddata_throwerror, "orderid", LONG_LOG);
	}
}
