package unnamed;

import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.yygy1.view.ViewOperatorHistory;

/**
 * A pull-down refresh delegates to refresh on the history screen.
 */
public final class OperatorHistoryRefreshListener implements PullDownListView.OnRefreshListener {
  private final ViewOperatorHistory history;

  public OperatorHistoryRefreshListener(ViewOperatorHistory viewOperatorHistory) {
    this.history = viewOperatorHistory;
  }

  @Override
  public void onRefresh() {
    ViewOperatorHistory.refresh(history);
  }

}
