package unnamed;

import cn.cyrenia.mcd.widget.IReloadDataProgress;
import cn.cyrenia.yygy1.view.ViewMyAppList;

public final class MyAppListReloadListener implements IReloadDataProgress {
  /**
   * The activity is reached through the handler's activity field.
   */
  private final ViewMyAppList.MyHandler handler;

  public MyAppListReloadListener(ViewMyAppList.MyHandler handler) {
    this.handler = handler;
  }

  @Override
  public void reloadData() {
     // Shows the loading view first, then fetches the current page again with argument 2.
     handler.activity.load.show(2131427414, true, true, "255");
     ViewMyAppList.fetchData(handler.activity,ViewMyAppList.getCurrentPage(handler.activity), 2);
  }

}
