/*
 * When the history screen asks to reload, shows the loading indicator and repeats the footer
 * refresh's call, loadPage with the current page and 1. It reaches the screen through the
 * handler's mActivity.
 */
package unnamed;

import cn.cyrenia.mcd.widget.IReloadDataProgress;
import cn.cyrenia.yygy1.R;
import cn.cyrenia.yygy1.view.ViewOperatorHistory;

public final class OperatorHistoryReloadListener implements
    IReloadDataProgress {
  private final ViewOperatorHistory.MyHandler handler;

  public OperatorHistoryReloadListener(ViewOperatorHistory.MyHandler handler) {
	  this.handler = handler;
  }

  @Override
  public void reloadData() {
	  handler.mActivity.load.show(
          R.string.loaddata, true, true, "255");
      ViewOperatorHistory.loadPage(handler.mActivity,
    		  ViewOperatorHistory.getCurrentPage(handler.mActivity), 1);

  }

}
