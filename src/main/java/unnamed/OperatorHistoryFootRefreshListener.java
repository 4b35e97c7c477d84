/*
 * When the history list is pulled up at its footer, calls loadPage with the screen's current page
 * and 1, leaving the paging itself to ViewOperatorHistory.
 */
package unnamed;

import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.yygy1.view.ViewOperatorHistory;

public final class OperatorHistoryFootRefreshListener implements
    PullDownListView.OnFootRefreshListener {
  private final ViewOperatorHistory history;

  public OperatorHistoryFootRefreshListener(ViewOperatorHistory viewOperatorHistory) {
    this.history = viewOperatorHistory;
  }

  @Override
  public void onFootRefresh() {
    ViewOperatorHistory.loadPage(history,ViewOperatorHistory.getCurrentPage(history), 1);
  }

}
