package cn.cyrenia.yygy1.view;

import android.os.Handler;
import android.os.Message;

import cn.cyrenia.vertify.network.NetWorkRequest;
import cn.cyrenia.yygy1.R;

import unnamed.OperatorHistoryReloadListener;

/**
 * Routes results by Message.what: 1 is a page load, 2 a pull-down refresh.
 */
public class ViewOperatorHistory$MyHandler extends Handler
{
  public final ViewOperatorHistory mActivity;

  protected ViewOperatorHistory$MyHandler(ViewOperatorHistory paramViewOperatorHistory)
  {
    this.mActivity = paramViewOperatorHistory;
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
    // A failed page load shows the error view with a reload hook; items already loaded are kept.
    case 1:
      this.mActivity.listView.onFootRefreshComplete();
      if (NetWorkRequest.ERROR.equals(str))
      {
        this.mActivity.load.showError(R.string.loaddata_throwerror, true, false, "255");
        this.mActivity.load.setInterfaceRef(new OperatorHistoryReloadListener(this));
        return;
      }
      this.mActivity.initListData(str);
      return;
    case 2:
      this.mActivity.listView.onHeadRefreshComplete();
      if (NetWorkRequest.ERROR.equals(str))
        return;
      // Refresh empties the list and restarts the page count before initListData appends, so the
      // new page replaces the old one. On error the list and the count stay.
      if (this.mActivity.itemVoList != null)
        this.mActivity.itemVoList.clear();
      this.mActivity.currentPage = 1;
      this.mActivity.initListData(str);
      return;
    }
  }
}
