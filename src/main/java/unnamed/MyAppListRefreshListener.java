package unnamed;

import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.yygy1.view.ViewMyAppList;

/**
 * A pull-down refresh delegates to refresh on the list screen.
 */
public final class MyAppListRefreshListener implements PullDownListView.OnRefreshListener {
  private final ViewMyAppList list;

  public MyAppListRefreshListener(ViewMyAppList viewMyAppList) {
    this.list = viewMyAppList;
  }

  @Override
  public void onRefresh() {
    ViewMyAppList.refresh(list);
  }

}
