package cn.cyrenia.yygy1.view;

import android.os.Handler;
import android.os.Message;

import cn.cyrenia.vertify.network.NetWorkRequest;
import cn.cyrenia.yygy1.R;

import unnamed.MyAppListReloadListener;

/**
 * Routes request results to the activity by Message.what. The codes match GET_WHAT, REF_WHAT and
 * SEARCH_WHAT in ViewMyAppList.
 */
public class ViewMyAppList$MyHandler extends Handler
{
  public final ViewMyAppList mActivity;

  protected ViewMyAppList$MyHandler(ViewMyAppList paramViewMyAppList)
  {
    this.mActivity = paramViewMyAppList;
  }

  public void handleMessage(Message paramMessage)
  {
    super.handleMessage(paramMessage);
    paramMessage.getData();
    String str = paramMessage.getData().getString("soresult");
    switch (paramMessage.what)
    {
    default:
      return;
    // Page append. On error it shows the error view with a reload hook and keeps the current list.
    case 2:
      this.mActivity.listView.onFootRefreshComplete();
      if (NetWorkRequest.ERROR.equals(str))
      {
        this.mActivity.load.showError(R.string.loaddata_throwerror, true, false, "255");
        this.mActivity.load.setInterfaceRef(new MyAppListReloadListener(this));
        return;
      }
      this.mActivity.initListData(str);
      return;
    case 3:
    case 4:
      this.mActivity.listView.onHeadRefreshComplete();
      if (NetWorkRequest.ERROR.equals(str))
        return;
      // Refresh and search replace the data: both lists are emptied and the page count restarts
      // before initListData refills them. An error leaves them and the count untouched.
      if (this.mActivity.itemVoList != null)
      {
        this.mActivity.itemVoList.clear();
        if (this.mActivity.itemVoList_db != null)
          this.mActivity.itemVoList_db.clear();
      }
      this.mActivity.currentPage = 1;
      this.mActivity.initListData(str);
      return;
    }
  }
}
