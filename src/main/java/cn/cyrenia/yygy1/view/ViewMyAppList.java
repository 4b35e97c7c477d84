/*
 * Shows the signed-in user's app list from a SOAP service, loading it into a pull-down list and
 * narrowing it by the search box text. getData posts a JSON body whose request code comes back as
 * Message.what to MyHandler, which passes the reply to initListData to append the parsed items,
 * save them through AppsHistoryManager and rebind the adapter. currentPage is shared between the
 * listeners, getData and the handler: each parsed reply raises it by one, and a refresh or search
 * reply sets it to 1 just before that. onCreate must create info, manager and load before the
 * first getData, because the request and its reply use all three.
 */
package cn.cyrenia.yygy1.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import org.json.JSONObject;

import cn.cyrenia.mcd.db.AppsHistoryManager;
import cn.cyrenia.mcd.util.ButtonColorFilter;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.util.jsonparse.JSONUtil;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.model.AppListResult;
import cn.cyrenia.mcd.vo.model.AppListResult.AppVo;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.vertify.activity.service.ViewLBSService;
import cn.cyrenia.vertify.network.NetWorkRequest;
import cn.cyrenia.vertify.network.webservice.SoapRequestString2;
import cn.cyrenia.yygy1.R;
import cn.cyrenia.yygy1.view.adapter.ViewMyAppListAdapter;

import java.util.ArrayList;

import unnamed.MyAppListRefreshListener;
import unnamed.MyAppListReloadListener;
import unnamed.SearchKeyListener;

public class ViewMyAppList
  extends BaseActivity
  implements View.OnClickListener
{
  /**
   * Request codes passed to SoapRequestString2 and returned as Message.what. 2 appends a page, 3
   * (refresh) and 4 (search) replace the list.
   */
  private static final int GET_WHAT = 2;
  private static final int REF_WHAT = 3;
  private static final int SEARCH_WHAT = 4;
  public static final int SUCCESS = 1;
  private Button btn_cancel;
  private Button btn_delete;
  private Button btn_more;
  private Button btn_qrcode;
  /**
   * Next page to request: it starts at 1 and initListData raises it by one per parsed reply, so
   * after the first load it is 2.
   */
  private int currentPage = 1;
  private EditText et_search;
  private ImageView img_nodata;
  /**
   * Items shown so far; the adapter is built with this list object, and after construction the
   * code only appends to it or clears it, never reassigns it.
   */
  ArrayList<AppListResult.AppVo> itemVoList;
  /**
   * Rows read back from AppsHistoryManager for the user after each save; they reach the adapter
   * through setmDataSrouceDb.
   */
  ArrayList<AppListResult.AppVo> itemVoList_db;
  private ArrayList<AppListResult.AppVo> itemVoList_temp;
  private Info info;
  /**
   * Counter that the search key listener reads and changes only through the static accessors
   * below.
   */
  private int keyLisTag = 0;
  PullDownListView listView;
  private ViewMyAppListAdapter mAdapter;
  private AppsHistoryManager manager;
  /**
   * Built in a field initializer, so it binds to the looper of the thread that constructs the
   * activity, and replies are handled there.
   */
  public MyHandler myHandler = new MyHandler(this);
  private boolean isNeedToRefresh = false;
  private long exitTime = 0L;

  public ViewMyAppList()
  {
    this.itemVoList = new ArrayList();
  }

  // Accessors used by the listener classes.
  public static int incrementKeyLisTag(ViewMyAppList paramViewMyAppList)
  {
    // Post-increment: it returns the old value, e.g. it returns 0 and leaves the tag at 1.
    return paramViewMyAppList.keyLisTag++;
  }

  public static int resetKeyLisTag(ViewMyAppList paramViewMyAppList, int paramInt)
  {
    // Sets the tag to 0 and returns 0, whatever the int argument is.
    paramViewMyAppList.keyLisTag = 0;
    return 0;
  }

  public static void loadPage(ViewMyAppList paramViewMyAppList, int page, int what)
  {
    // Requests the given page in append mode, so the reply is handled as a GET_WHAT reply.
    paramViewMyAppList.getData(page, GET_WHAT);
  }

  public static int getKeyLisTag(ViewMyAppList paramViewMyAppList)
  {
    return paramViewMyAppList.keyLisTag;
  }

  /**
   * Asks for page 1; the page counter goes back to 1 only when the reply arrives (MyHandler), so a
   * failed search or refresh leaves the next append on the page after the loaded ones.
   */
  public static void search(ViewMyAppList paramViewMyAppList)
  {
    paramViewMyAppList.listView.autoHeadRefresh();
    paramViewMyAppList.getData(1, SEARCH_WHAT);
  }

  public static void refresh(ViewMyAppList paramViewMyAppList)
  {
    paramViewMyAppList.listView.autoHeadRefresh();
    paramViewMyAppList.getData(1, REF_WHAT);
  }

  public static int getCurrentPage(ViewMyAppList paramViewMyAppList)
  {
    return paramViewMyAppList.currentPage;
  }

  private void getData(int page, int what)
  {
    // For page 1, a user id of 5 and search text ab, this gives
    // {"currPage":"1","pageSize":"99","userId":5,"userName":"ab"}; the user id goes in unquoted,
    // and the search text is quoted and escaped by JSONObject.quote.
    String jsonBody = "{\"currPage\":\"" + page + "\",\"pageSize\":\"99" + "\",\"userId\":" + this.info.getUserId() + ",\"userName\":" + JSONObject.quote(this.et_search.getText().toString()) + "}";
    // The what code travels with the request and comes back as Message.what, which decides whether
    // MyHandler appends or replaces.
    NetWorkRequest localRequest = new SoapRequestString2(what, this.myHandler, "json", jsonBody, "http://ws.service.example/", "http://www.appservice.example/software.ws", "appList");
    localRequest.doRequest(localRequest);
  }

  final void initListData(String paramString)
  {
    this.load.hidden();
    // Raised before parsing: loading page n leaves the counter at n+1, the page the next append
    // asks for.
    this.currentPage = (1 + this.currentPage);
    AppListResult localAppListResult = (AppListResult)JSONUtil.parserJson(paramString, AppListResult.class);
    this.itemVoList_temp = ((ArrayList)localAppListResult.getItem());
    // When the reply has no item list, nothing is appended, but the save and the reload from the
    // store below still run.
    if (this.itemVoList_temp != null)
      this.itemVoList.addAll(this.itemVoList_temp);
    // Saving before reading back means the stored list already holds this page when the adapter
    // gets it.
    this.manager.saveApps(this.itemVoList_temp, this.info.getUserId());
    this.itemVoList_db = this.manager.getAll(this.info.getUserId());
    // Only the first reply builds the adapter; later replies hand it the new stored list and
    // notify it, since itemVoList is the same object it already holds.
    if (this.mAdapter == null)
    {
      this.mAdapter = new ViewMyAppListAdapter(this, this.itemVoList);
      this.mAdapter.setmDataSrouceDb(this.itemVoList_db);
      this.listView.setAdapter(this.mAdapter);
    }
    else
    {
      this.mAdapter.setmDataSrouceDb(this.itemVoList_db);
      this.mAdapter.notifyDataSetChanged();
    }
    this.listView.onFootNodata(0, 0);
    // An empty or missing list shows the no-records toast and the no-data image; otherwise the
    // image is hidden.
    if ((this.itemVoList != null) && (this.itemVoList.size() != 0))
    {
      this.img_nodata.setVisibility(View.GONE);
    }
    else
    {
      initToast("没有记录", 0);
      this.img_nodata.setVisibility(View.VISIBLE);
    }
  }

  private void initTop()
  {
    this.btn_qrcode = ((Button)findViewById(R.id.top_return));
    this.btn_more = ((Button)findViewById(R.id.top_more));
    this.btn_qrcode.setBackgroundResource(R.drawable.function_more_btn);
    this.btn_more.setBackgroundResource(R.drawable.head_more);
    this.btn_qrcode.setOnClickListener(this);
    this.btn_more.setOnClickListener(this);
    ButtonColorFilter.setButtonFocusChanged(this.btn_more);
    ButtonColorFilter.setButtonFocusChanged(this.btn_qrcode);
    ((TextView)findViewById(R.id.top_back_tv)).setText("我的应用");
  }

  private void initWidget()
  {
    this.btn_delete = ((Button)findViewById(R.id.applist_btn_delete));
    ButtonColorFilter.setButtonFocusChanged(this.btn_delete);
    this.btn_delete.setOnClickListener(this);
    this.btn_cancel = ((Button)findViewById(R.id.applist_btn_cancel));
    ButtonColorFilter.setButtonFocusChanged(this.btn_cancel);
    this.btn_cancel.setOnClickListener(this);
    this.img_nodata = ((ImageView)findViewById(R.id.imgv_layout_nodata));
    this.listView = ((PullDownListView)findViewById(R.id.applist_pull_refresh_list));
    this.listView.setDividerHeight(0);
    this.et_search = ((EditText)findViewById(R.id.applist_et_search));
    this.et_search.setOnKeyListener(new SearchKeyListener(this));
    // Pulling the head down goes through MyAppListRefreshListener, which reaches refresh and
    // getCurrentPage through the static accessors.
    this.listView.setonRefreshListener(new MyAppListRefreshListener(this), true);
  }

  private void refData()
  {
    // Same steps as the static refresh; onResume calls this one when isNeedToRefresh is set.
    this.listView.autoHeadRefresh();
    getData(1, REF_WHAT);
  }

  private void searchData()
  {
    this.listView.autoHeadRefresh();
    getData(1, SEARCH_WHAT);
  }

  public void onClick(View paramView)
  {
    switch (paramView.getId())
    {
    default:
      return;
    case R.id.top_return:
      startActivity(new Intent(this.context, CaptureActivity.class));
      return;
    case R.id.top_more:
      startActivity(new Intent(this.context, MoreActivity.class));
      return;
    case R.id.applist_btn_delete:
      // The clear button only empties the search box; it starts no request.
      this.et_search.setText("");
      return;
    // The cancel case has no return, so it runs the code after the switch.
    case R.id.applist_btn_cancel:
    }
    PublicUtil.closeKeyBoard(this);
    // The list reloads only when StringUtil.isNull returns true for the trimmed search text; with
    // text present, cancel just closes the keyboard.
    if (!StringUtil.isNull(this.et_search.getText().toString().trim()))
      return;
    this.listView.autoHeadRefresh();
    getData(1, REF_WHAT);
  }

  public void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    setContentView(R.layout.applist_activity);
    initTop();
    initWidget();
    // info is needed before getData, which puts its user id into the request body.
    this.info = new Info(this.context);
    if (this.info.getMsg())
      startService(new Intent(this.context, ViewLBSService.class));
    this.manager = new AppsHistoryManager(this);
    this.load = ((LoadDataProgress)findViewById(R.id.loadDataProgress1));
    // The loading overlay stays until initListData hides it or MyHandler turns it into an error
    // view.
    this.load.show(R.string.loading, true, true, "255");
    // The first load asks for page 1 in append mode, with the still-empty search text as the user
    // name.
    getData(this.currentPage, GET_WHAT);
  }

  protected void onResume()
  {
    super.onResume();
    // With no user id stored, the activity stops the location service, closes and opens the login
    // screen; the refresh check below still runs afterwards.
    if (this.info.getUserId() == null)
    {
      stopService(new Intent(this.context, ViewLBSService.class));
      finish();
      startActivity(new Intent(this.context, LoginActivity.class));
    }
    if (this.isNeedToRefresh)
    {
      // The flag is cleared before reloading, so each setNeedToRefresh(true) causes at most one
      // reload.
      this.isNeedToRefresh = false;
      refData();
    }
  }

  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // A second back press within
    // 2000 ms finishes and exits the process. Otherwise the toast shows and the 2000 ms window
    // starts again. Other keys get the default handling.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      if (System.currentTimeMillis() - this.exitTime > 2000) {
        Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
        this.exitTime = System.currentTimeMillis();
      } else {
        finish();
        System.exit(0);
      }
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  public void setNeedToRefresh(boolean paramBoolean)
  {
    // Set from outside the activity so that the next onResume reloads page 1.
    this.isNeedToRefresh = paramBoolean;
  }

  public static class MyHandler extends Handler
  {
    public final ViewMyAppList mActivity;

    protected MyHandler(ViewMyAppList paramViewMyAppList)
    {
      this.mActivity = paramViewMyAppList;
    }

    public void handleMessage(Message paramMessage)
    {
      super.handleMessage(paramMessage);
      // The reply text arrives under the "soresult" key; NetWorkRequest.ERROR in its place marks a
      // failed request.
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
          // A failed append turns the overlay into an error view whose reload listener can retry
          // the load.
          this.mActivity.load.showError(R.string.loaddata_throwerror, true, false, "255");
          this.mActivity.load.setInterfaceRef(new MyAppListReloadListener(this));
          return;
        }
        this.mActivity.initListData(str);
        return;
      case REF_WHAT:
      case SEARCH_WHAT:
        // The head spinner is stopped before the error check, so a failed refresh or search still
        // ends the pull animation.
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
}
