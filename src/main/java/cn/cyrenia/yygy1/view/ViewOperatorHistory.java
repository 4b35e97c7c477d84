/*
 * Lists the operation log of one order, whose id arrives as the "orderid" intent extra, ten
 * entries per page. getData posts a SOAP request whose code comes back to MyHandler, and
 * successful replies go to initListData, which parses a list through OperatorHistoryTypeToken,
 * appends it and tells the pull-down list how many rows are loaded. currentPage is shared by the
 * listeners and the handler: each parsed reply raises it by one, and a refresh reply sets it to 1
 * just before that. onCreate reads orderId and sets load before the first getData.
 */
package cn.cyrenia.yygy1.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.cyrenia.mcd.util.ButtonColorFilter;
import cn.cyrenia.mcd.util.jsonparse.JsonParserDyn;
import cn.cyrenia.mcd.vo.model.OperatorHistoryVo;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.vertify.network.NetWorkRequest;
import cn.cyrenia.vertify.network.webservice.SoapRequestString2;
import cn.cyrenia.yygy1.R;
import cn.cyrenia.yygy1.view.adapter.ViewOperateHistoryAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;

import unnamed.OperatorHistoryFootRefreshListener;
import unnamed.OperatorHistoryRefreshListener;
import unnamed.OperatorHistoryReloadListener;
import unnamed.OperatorHistoryTypeToken;

public class ViewOperatorHistory extends BaseActivity
  implements View.OnClickListener
{
  /**
   * Request codes returned as Message.what: 1 appends a page, 2 clears and reloads.
   */
  private static final int GET_WHAT = 1;
  private static final int REF_WHAT = 2;
  private ViewOperateHistoryAdapter adapter;
  /**
   * Next page to request: after page n is parsed it holds n+1.
   */
  private int currentPage = 1;
  ArrayList<OperatorHistoryVo> itemVoList;
  private ArrayList<OperatorHistoryVo> itemVoList_temp;
  PullDownListView listView;
  public MyHandler myHandler = new MyHandler(this);
  /**
   * If the intent has no "orderid" extra, string concatenation puts the text null into the body,
   * as "id":"null".
   */
  private String orderId;
  private TextView tv_menu;

  // Accessors used by the listener classes.
  public static int getCurrentPage(ViewOperatorHistory paramViewOperatorHistory)
  {
    return paramViewOperatorHistory.currentPage;
  }

  public static void loadPage(ViewOperatorHistory paramViewOperatorHistory, int page, int what)
  {
    // Requests the given page in append mode, so the reply is handled as a GET_WHAT reply.
    paramViewOperatorHistory.getData(page, GET_WHAT);
  }

  /**
   * Asks for page 1; the page counter goes back to 1 only when the reply arrives (MyHandler), so a
   * failed refresh leaves the next foot refresh on the page after the loaded ones.
   */
  public static void refresh(ViewOperatorHistory paramViewOperatorHistory)
  {
    paramViewOperatorHistory.getData(1, REF_WHAT);
  }

  private void getData(int page, int what)
  {
    // For page 2 and order id A1 this gives {"currPage":"2","pageSize":"10","id":"A1"}.
    String jsonBody = "{\"currPage\":\"" + page + "\",\"pageSize\":\"" + 10 + "\",\"id\":" + "\"" + this.orderId + "\"" + "}";
    NetWorkRequest localRequest = new SoapRequestString2(what, this.myHandler, "json", jsonBody, "http://ws.service.example/", "http://www.appservice.example/business.ws", "orderLog");
    localRequest.doRequest(localRequest);
  }

  final void initListData(String paramString)
  {
    this.load.hidden();
    this.currentPage = (1 + this.currentPage);
    Type localType = new OperatorHistoryTypeToken(this).getType();
    this.itemVoList_temp = ((ArrayList)JsonParserDyn.parseJson2List(paramString, localType));
    // A missing or unparsable list becomes empty, so the addAll calls and the counts below still
    // work.
    if (this.itemVoList_temp == null)
      this.itemVoList_temp = new ArrayList();
    // The first reply creates the list and the adapter; later replies append to that same list and
    // notify.
    if (this.adapter == null)
    {
      this.itemVoList = new ArrayList();
      this.itemVoList.addAll(this.itemVoList_temp);
      this.adapter = new ViewOperateHistoryAdapter(this.context, this.itemVoList);
      this.listView.setAdapter(this.adapter);
    }
    else
    {
      this.itemVoList.addAll(this.itemVoList_temp);
      this.adapter.notifyDataSetChanged();
    }
    // The count field of the first item is passed together with the rows loaded, e.g. 25 and 20
    // after two full pages.
    if ((this.itemVoList != null) && (this.itemVoList.size() > 0))
      this.listView.onFootNodata(this.itemVoList.get(0).getCount(), this.itemVoList.size());
    else
      this.listView.onFootNodata(0, 0);
  }

  private void initTopMenu()
  {
    Button localButton = (Button)findViewById(R.id.top_return);
    this.tv_menu = ((TextView)findViewById(R.id.top_back_tv));
    this.tv_menu.setText("操作历史");
    ButtonColorFilter.setButtonFocusChanged(localButton);
    localButton.setOnClickListener(this);
    ((Button)findViewById(R.id.top_more)).setVisibility(View.GONE);
  }

  private void refData()
  {
    getData(1, REF_WHAT);
  }

  public void onClick(View paramView)
  {
    switch (paramView.getId())
    {
    default:
      return;
    case R.id.top_return:
    }
    // Only the back button reaches this line and closes the screen.
    finish();
  }

  public void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    this.orderId = getIntent().getStringExtra("orderid");
    setContentView(R.layout.operatehistory_activity);
    this.load = ((LoadDataProgress)findViewById(R.id.loadDataProgress1));
    initWidget();
    initTopMenu();
    // The first load asks for page 1 in append mode.
    getData(this.currentPage, GET_WHAT);
  }

  protected void initWidget()
  {
    this.load = ((LoadDataProgress)findViewById(R.id.loadDataProgress1));
    this.listView = ((PullDownListView)findViewById(R.id.operatehistory_pull_refresh_list));
    this.listView.setDividerHeight(0);
    // A foot pull appends the next page; a head pull asks for page 1 as a refresh.
    this.listView.setonFootRefreshListener(new OperatorHistoryFootRefreshListener(this));
    this.listView.setonRefreshListener(new OperatorHistoryRefreshListener(this), true);
  }

  public static class MyHandler extends Handler
  {
    public final ViewOperatorHistory mActivity;

    protected MyHandler(ViewOperatorHistory paramViewOperatorHistory)
    {
      this.mActivity = paramViewOperatorHistory;
    }

    public void handleMessage(Message paramMessage)
    {
      super.handleMessage(paramMessage);
      String str = paramMessage.getData().getString("soresult");
      switch (paramMessage.what)
      {
      default:
        return;
      case GET_WHAT:
        // The foot spinner is stopped on both success and error.
        this.mActivity.listView.onFootRefreshComplete();
        if (NetWorkRequest.ERROR.equals(str))
        {
          // A failed append shows the error overlay, whose reload listener can request the page
          // again.
          this.mActivity.load.showError(R.string.loaddata_throwerror, true, false, "255");
          this.mActivity.load.setInterfaceRef(new OperatorHistoryReloadListener(this));
          return;
        }
        this.mActivity.initListData(str);
        return;
      case REF_WHAT:
        // The head spinner is stopped before the error check, so a failed refresh still ends the
        // pull animation.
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
}
