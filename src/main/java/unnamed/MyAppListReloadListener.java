/*
 * When the list screen asks to reload, shows the loading indicator and requests the current page
 * of the app list again, passing 2. It reaches the screen through the handler's mActivity.
 */
package unnamed;

import cn.cyrenia.mcd.widget.IReloadDataProgress;
import cn.cyrenia.yygy1.R;
import cn.cyrenia.yygy1.view.ViewMyAppList;

public final class MyAppListReloadListener implements IReloadDataProgress {
  private final ViewMyAppList.MyHandler handler;

  public MyAppListReloadListener(ViewMyAppList.MyHandler handler) {
    this.handler = handler;
  }

  @Override
  public void reloadData() {
     handler.mActivity.load.show(R.string.loaddata, true, true, "255");
     ViewMyAppList.loadPage(handler.mActivity,ViewMyAppList.getCurrentPage(handler.mActivity), 2);
  }

}
