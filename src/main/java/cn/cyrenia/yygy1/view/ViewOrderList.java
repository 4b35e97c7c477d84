/*
 * Shows one group's orders as a paged list fetched from a SOAP web service, filtered by status and
 * by an order-number search. Every load goes through getData, which tags the request with
 * GET_WHAT, REF_WHAT or SEARCH_WHAT, and the reply comes back to MyHandler under that code.
 * MyHandler passes the reply string to initListData, which appends the parsed page to the
 * adapter's list and advances currentPage. For refresh and search, MyHandler first clears the list
 * and sets currentPage to 1. Listener classes elsewhere read and change the private state through
 * the static accessors.
 */
package cn.cyrenia.yygy1.view;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.cyrenia.mcd.util.ButtonColorFilter;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.util.jsonparse.JsonParserDyn;
import cn.cyrenia.mcd.vo.model.OrderVo;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.vertify.network.NetWorkRequest;
import cn.cyrenia.vertify.network.webservice.SoapRequestString2;
import cn.cyrenia.yygy1.R;
import cn.cyrenia.yygy1.view.adapter.ViewOrderListAdapter;

import java.util.ArrayList;

import unnamed.OrderListDialogClickListener;
import unnamed.OrderListFootRefreshListener;
import unnamed.OrderListItemClickListener;
import unnamed.OrderListKeyListener;
import unnamed.OrderListRefreshListener;
import unnamed.OrderListReloadListener;
import unnamed.OrderListTouchListener;
import unnamed.OrderListTypeToken;

/**
 * 订单列表
 *
 */
public class ViewOrderList extends BaseActivity implements
        View.OnClickListener {

    /**
     * Request codes returned as Message.what; MyHandler tells the replies apart by them.
     */
    private static final int GET_WHAT = 1;
    /**
     * Reply to a pull-down or result-triggered refresh: the list is cleared and paging restarts.
     */
    private static final int REF_WHAT = 2;
    /**
     * Reply to a search: handled like a refresh, plus a toast when nothing matches.
     */
    private static final int SEARCH_WHAT = 3;
    private PullDownListView listView;
    /**
     * itemVoList is the list the adapter shows and keeps for the activity's life; itemVoList_temp
     * holds only the page parsed from the latest reply.
     */
    private ArrayList<OrderVo> itemVoList, itemVoList_temp;
    public MyHandler myHandler = new MyHandler(this);

    private ViewOrderListAdapter adapter;
    /**
     * Number of the next page to load; initListData adds one after every successful reply, so
     * after the reply for page 1 it reads 2.
     */
    private int currentPage = 1;

    private ViewOrderType myMenu;

    public Button typeButton, searchButton, clearButton;
    private TextView tv_menu;
    private EditText et_search;
    private int keyLisTag = 0;//回车响应

    /**
     * Taken from the "groupid" intent extra and written into every request without quotes, so it
     * must already be a valid JSON value such as a number.
     */
    private String groupId;

    // 分类
    private String currentStatus = ViewOrderType.STATUS_ALL;
    /**
     * Label of the selected status, shown on the type button together with the total count; the
     * listener classes set it, along with currentStatus, through the static setters.
     */
    private String currentTypeName = "全部订单";
    /**
     * Parallel to types: the label at index i names the code at types[i], e.g. index 4 "已发货" goes
     * with STATUS_SEND "2". The selection dialog lists these labels.
     */
    private String values[] = new String[]{"全部订单", "已取消", "未确认", "待发货", "已发货",
            "已完成", "未付款"};
    private String types[] = new String[]{ViewOrderType.STATUS_ALL,
            ViewOrderType.STATUS_CANCEL, ViewOrderType.STATUS_NOTSURE,
            ViewOrderType.STATUS_SURE, ViewOrderType.STATUS_SEND,
            ViewOrderType.STATUS_FINISH, ViewOrderType.STATUS_NOTPAY};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vieworderlist);
        groupId = getIntent().getStringExtra("groupid");

        load = (LoadDataProgress) findViewById(R.id.load);

        // initWidget must run before getData, because getData reads the search field that
        // initWidget looks up.
        initWidget();
        initTopMenu();
        // First page of the current status with whatever the search field holds, which is empty at
        // this point.
        getData(currentPage, GET_WHAT);
    }

    private void initTopMenu() {
        Button btn_back = (Button) this.findViewById(R.id.top_back);// 返回
        tv_menu = (TextView) this.findViewById(R.id.top_title);
        tv_menu.setText("订单列表");
        ButtonColorFilter.setButtonFocusChanged(btn_back);
        btn_back.setOnClickListener(this);

        Button btn_menu = (Button) this.findViewById(R.id.top_more);// 更多
        btn_menu.setVisibility(View.GONE);

    }

    /**
     * Starts the header refresh indicator; MyHandler ends it when the reply arrives, whether or
     * not it failed.
     */
    private void refData() {
        listView.autoHeadRefresh();
        // page 1; MyHandler restarts the page count when it arrives
        getData(1, REF_WHAT);

    }

    /**
     * Same as refData but tagged SEARCH_WHAT; the search text itself is read from et_search inside
     * getData.
     */
    private void searchData() {
        listView.autoHeadRefresh();
        getData(1, SEARCH_WHAT);

    }

    /**
     * Builds the JSON body with a fixed page size of 10 from the page argument, groupId, the
     * escaped search text and currentStatus. E.g. page 2, groupId 7, text ab"c and status "-2"
     * give {"currPage":"2","pageSize":"10","groupId":7,"number":"ab\"c","status":"-2"}.
     */
    private void getData(int currentPage, int what) {
        String interfaceName = "ordersList";
        String params = "";

        // 转义搜索内容中的反斜杠和引号，避免破坏 JSON
        params = "{\"currPage\":\"" + currentPage + "\",\"pageSize\":\"" + 10
                + "\",\"groupId\":" + groupId + ",\"number\":\""
                + et_search.getText().toString().replace("\\", "\\\\").replace("\"", "\\\"")
                + "\",\"status\":\"" + currentStatus
                + "\"}";

        // The request carries the what code and myHandler, which is how MyHandler learns which
        // kind of load each reply answers.
        NetWorkRequest request = new SoapRequestString2(what, myHandler, "json",
                params, "http://ws.backend.example/",
                "http://www.backend.example/business.ws", interfaceName);

        request.doRequest(request);
    }



    /**
     * Looks up and wires the buttons, the search field and the pull-down list; the key, touch,
     * refresh, footer and item callbacks are separate classes that each hold this activity.
     */
    protected void initWidget() {
        load = (LoadDataProgress) findViewById(R.id.load);

        typeButton = (Button) findViewById(R.id.btn_type);
        searchButton = (Button) findViewById(R.id.btn_search);
        clearButton = (Button) findViewById(R.id.btn_clear);
        typeButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);

        et_search = (EditText) findViewById(R.id.et_search);
        et_search.setOnKeyListener(new OrderListKeyListener(this));
        et_search.setOnTouchListener(new OrderListTouchListener(this));

        listView = (PullDownListView) findViewById(R.id.orderlist_pull_refresh_list);
        listView.setDividerHeight(0);
        listView.setonFootRefreshListener(new OrderListFootRefreshListener(this));
        listView.setonRefreshListener(new OrderListRefreshListener(this), true);

        listView.setOnItemClickListener(new OrderListItemClickListener(this));
    }

    /**
     * Called from MyHandler with the raw reply. The first call creates itemVoList and the adapter
     * around it; later calls append to that same list, which is why refresh and search clear it
     * instead of replacing it. currentPage rises by one even when the parsed page is empty.
     */
    final void initListData(String result) {
        load.hidden();
        currentPage++;

        itemVoList_temp = (ArrayList<OrderVo>) JsonParserDyn.parseJson2List(result,
                new OrderListTypeToken(this).getType());

        // A null parse result is treated as an empty page, so the adapter is still created on the
        // first reply.
        if (itemVoList_temp == null) {
            itemVoList_temp = new ArrayList<OrderVo>();
        }

        if (adapter == null) {
            itemVoList = new ArrayList<OrderVo>();
            itemVoList.addAll(itemVoList_temp);

            adapter = new ViewOrderListAdapter(context, itemVoList);
            listView.setAdapter(adapter);
        } else {
            itemVoList.addAll(itemVoList_temp);

            adapter.notifyDataSetChanged();
        }

        // The total order count is read from the first item; it is shown on the type button and
        // passed with the loaded count to the footer, e.g. a total of 23 with 20 loaded gives
        // onFootNodata(23, 20).
        if (itemVoList != null && itemVoList.size() > 0) {
            typeButton.setText(currentTypeName+"("+itemVoList.get(0).getCount()+")");
            listView.onFootNodata(itemVoList.get(0).getCount(),itemVoList.size());
        } else {
            listView.onFootNodata(0,0);
        }
    }

    public PullDownListView getListView() {
        return listView;
    }

    public ArrayList<OrderVo> getItemVoList() {
        return itemVoList;
    }

    // Accessors used by the listener classes.
    public static String[] getValues(ViewOrderList list) {
        return list.values;
    }

    public static String[] getTypes(ViewOrderList list) {
        return list.types;
    }

    public static void setCurrentTypeName(ViewOrderList list, String typeName) {
        list.currentTypeName = typeName;
    }

    public static void setCurrentStatus(ViewOrderList list, String status) {
        list.currentStatus = status;
    }

    public static void startSearch(ViewOrderList list) {
        list.searchData();
    }

    public static void startRefresh(ViewOrderList list) {
        list.refData();
    }

    public static void loadPage(ViewOrderList list, int page, int what) {
        list.getData(page, what);
    }

    public static int getCurrentPage(ViewOrderList list) {
        return list.currentPage;
    }

    public static String getGroupId(ViewOrderList list) {
        return list.groupId;
    }

    public static ArrayList<OrderVo> getItemVoList(ViewOrderList list) {
        return list.itemVoList;
    }

    public static PullDownListView getListView(ViewOrderList list) {
        return list.listView;
    }

    /**
     * Returns the old value and then increments, e.g. 0 is returned and the field becomes 1.
     */
    public static int nextKeyLisTag(ViewOrderList list) {
        return list.keyLisTag++;
    }

    public static int getKeyLisTag(ViewOrderList list) {
        return list.keyLisTag;
    }

    /**
     * Overwrites the counter and returns the value written.
     */
    public static int resetKeyLisTag(ViewOrderList list, int tag) {
        list.keyLisTag = tag;
        return tag;
    }


    /**
     * The items come from values, so a chosen index also indexes types.
     */
    public void showShareView() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("请选择").setItems(values,
                new OrderListDialogClickListener(this))
                .show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back:
                this.finish();
                break;

            // Clears the text only; no reload starts here.
            case R.id.btn_clear:
                et_search.setText("");

                break;
            case R.id.btn_type:
                showShareView();
                break;

            // Restores the type button, hides the search and clear buttons and closes the
            // keyboard; it doesn't itself send a search request.
            case R.id.btn_search:
                typeButton.setVisibility(View.VISIBLE);
                searchButton.setVisibility(View.GONE);
                clearButton.setVisibility(View.GONE);
                PublicUtil.closeKeyBoard(this);

                break;

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes myMenu if it is showing and consumes the key by returning true;
        // otherwise the default handling runs.
        boolean result = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            boolean isDis = false;
            if (myMenu != null) {
                if (myMenu.isShowing()) {
                    myMenu.dismiss();
                    isDis = true;
                }
            }

            if (!isDis)
                result = super.onKeyDown(keyCode, event);

        } else {
            result = super.onKeyDown(keyCode, event);
        }

        return result;
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result code of 1 from a started activity reloads page 1 as a refresh, the same as
        // refData.
        if (resultCode == 1) {
            // 刷新列表
            listView.autoHeadRefresh();
            getData(1, REF_WHAT);
        }
    }

    /**
     * Static nested handler holding the activity it updates; each reply string is read from the
     * "soresult" entry of the message data.
     */
    public static class MyHandler extends Handler {
        public final ViewOrderList activity;

        protected MyHandler(ViewOrderList activity) {
            this.activity = activity;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String returnCode = msg.getData().getString("soresult");

            switch (msg.what) {
                // The footer refresh is ended first; on failure the error view is shown with a
                // reload hook, and the list and page count stay unchanged.
                case GET_WHAT:// 加载
                    activity.getListView().onFootRefreshComplete();
                    //服务器请求失败
                    if (NetWorkRequest.ERROR.equals(returnCode)) {
                        activity.load.showError(R.string.alert_visitTimeOut, true,false,"255");
                        activity.load.setInterfaceRef(new OrderListReloadListener(this));
                        return;
                    }
                    activity.initListData(returnCode);
                    break;
                case REF_WHAT:// 刷新
                    activity.getListView().onHeadRefreshComplete();
                    // On failure only the header indicator stops, leaving the current list on
                    // screen.
                    if (!NetWorkRequest.ERROR.equals(returnCode)) {
                        if (activity.getItemVoList() != null) {
                            activity.getItemVoList().clear();
                        }
                        // Reset to 1 so that the increment in initListData leaves 2, the page
                        // after the one just loaded.
                        activity.currentPage = 1;
                        activity.initListData(returnCode);
                    }
                    break;
                case SEARCH_WHAT:// 搜索
                    activity.getListView().onHeadRefreshComplete();
                    if (!NetWorkRequest.ERROR.equals(returnCode)) {

                        if (activity.getItemVoList() != null) {
                            activity.getItemVoList().clear();
                        }
                        activity.currentPage = 1;
                        activity.initListData(returnCode);

                        // initListData always leaves itemVoList non-null, so this size check can't
                        // meet null.
                        if (activity.getItemVoList().size() == 0) {
                            activity.initToast("没有记录", 0);
                        }
                    }
                    break;
            }

        }
    }
}
