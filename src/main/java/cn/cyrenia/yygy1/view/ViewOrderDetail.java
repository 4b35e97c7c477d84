/*
 * Shows the detail of one store order. onCreate reads the order, app, member and group ids from
 * the launching intent, builds a header and footer around a pull-down list, and asks the web
 * service for the order through getData. One OrderDetailHandler is passed to every request. The
 * static accessors give it and the listener classes this activity's private fields, so
 * refreshState can redraw the screen from orderVo and addressVo. The bottom buttons lead to
 * updateOrderStarus, a confirm dialog or a child screen. Once isUpdateOperate is set, leaving
 * returns result code 1 to the caller.
 */
package cn.cyrenia.yygy1.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONObject;

import cn.cyrenia.mcd.util.ButtonColorFilter;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.buy.BuyAddressVo;
import cn.cyrenia.mcd.vo.model.OrderVo;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.vertify.activity.buy.BuyBaseParam;
import cn.cyrenia.vertify.activity.buy.BuySelectRemark;
import cn.cyrenia.vertify.activity.buy.BuyWebView;
import cn.cyrenia.vertify.network.NetWorkRequest;
import cn.cyrenia.vertify.network.webservice.SoapRequestString2;
import cn.cyrenia.yygy1.HQCHApplication;
import cn.cyrenia.yygy1.R;
import cn.cyrenia.yygy1.view.adapter.OrderDetailAdapter;

import java.util.ArrayList;

import unnamed.OrderDetailConfirmListener;
import unnamed.OrderDetailFootRefreshListener;
import unnamed.OrderDetailHandler;

/**
 * 门店订单明细
 *
 */
public class ViewOrderDetail extends BaseActivity implements View.OnClickListener {
    private TextView tv_ordernumber, tv_totalprice, tv_priductnumber, tv_note, tv_paytype, tv_time, tv_receive, tv_reason;
    private TextView tv_orderstate, tv_line;
    private Button btn_cancel, btn_sure, btn_suresend, btn_transport;
    private LinearLayout ll_bottom;

    /**
     * Read from the launching intent in onCreate and placed in every request body; a missing extra
     * leaves the field null, which concatenation writes as the text null.
     */
    private String orderId, appId, memberId, groupId;
    /**
     * Request codes sent with each web-service request so that replies can be told apart; 4 is
     * used for confirming an order.
     */
    private final static int GETDETAIL_WHAT = 1, CANCEL_ORDER_WHAT = 2, SUREORDER_WHAT = 4;

    private BuyAddressVo addressVo;//地址信息
    private OrderVo orderVo;
    private PullDownListView listView;
    /**
     * Starts empty and is replaced as a whole through setItemList rather than filled in place.
     */
    private ArrayList<OrderVo> itemList = new ArrayList<OrderVo>();
    private LoadDataProgress load;
    private OrderDetailHandler handler;
    private Dialog loadDialog;
    private OrderDetailAdapter adapter;//列表数据适配

    /**
     * Set to false just before a cancel request is sent; setFinish lets the other classes change
     * it back.
     */
    private boolean isFinish = true;

    private boolean isUpdateOperate = false;//订单是否操作了（确认配送，取消订单），如果是的话，返回时通知上一页面

    // Accessors used by the handler and listener classes.
    public static Dialog getLoadDialog(ViewOrderDetail detail) {
        return detail.loadDialog;
    }

    public static void setFinish(ViewOrderDetail detail, boolean finish) {
        detail.isFinish = finish;
    }

    public static void sureOrder(ViewOrderDetail detail, int what, String status, String reason) {
        detail.updateOrderStarus(what, status, reason);
    }

    public static void reloadData(ViewOrderDetail detail, int what) {
        detail.getData(what);
    }

    public static PullDownListView getListView(ViewOrderDetail detail) {
        return detail.listView;
    }

    public static LoadDataProgress getLoad(ViewOrderDetail detail) {
        return detail.load;
    }

    public static void setItemList(ViewOrderDetail detail, ArrayList<OrderVo> itemList) {
        detail.itemList = itemList;
    }

    public static ArrayList<OrderVo> getItemList(ViewOrderDetail detail) {
        return detail.itemList;
    }

    public static void setOrderVo(ViewOrderDetail detail, OrderVo orderVo) {
        detail.orderVo = orderVo;
    }

    public static OrderVo getOrderVo(ViewOrderDetail detail) {
        return detail.orderVo;
    }

    public static void setAddressVo(ViewOrderDetail detail, BuyAddressVo addressVo) {
        detail.addressVo = addressVo;
    }

    public static void refreshState(ViewOrderDetail detail) {
        detail.updateState();
    }

    public static void setAdapter(ViewOrderDetail detail, OrderDetailAdapter adapter) {
        detail.adapter = adapter;
    }

    public static OrderDetailAdapter getAdapter(ViewOrderDetail detail) {
        return detail.adapter;
    }

    public static void markUpdateOperate(ViewOrderDetail detail, boolean updateOperate) {
        detail.isUpdateOperate = updateOperate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The order matters: views exist after initWidget and the handler exists before getData,
        // so the request has a target and a reply has widgets to fill.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_order_detail);
        loadDialog = HQCHApplication.createLoadingDialog(this, R.string.querying_msg);
        orderId = this.getIntent().getStringExtra("id");
        appId = this.getIntent().getStringExtra("appid");
        memberId = this.getIntent().getStringExtra("memberid");
        groupId = this.getIntent().getStringExtra("groupid");


        initTopMenu();
        load = (LoadDataProgress) findViewById(R.id.load);
        handler = new OrderDetailHandler(this);
        initWidget();

        getData(GETDETAIL_WHAT);
        // The progress view covers the screen until a reply arrives.
        load.show(R.string.querying_msg, true, true, "255");
    }

    private void initTopMenu() {
        Button mbtnBack = (Button) findViewById(R.id.top_view_btn_left);
        TextView title = (TextView) findViewById(R.id.top_view_tv_title);
        title.setText("订单详情");
        ButtonColorFilter.setButtonFocusChanged(mbtnBack);
        mbtnBack.setOnClickListener(this);

        // The right-hand top button is given the history icon and opens the operator history for
        // this order in onClick.
        Button btnRefresh = (Button) findViewById(R.id.top_view_btn_right);
        btnRefresh.setBackgroundResource(R.drawable.a1_buy_order_history);
        ButtonColorFilter.setButtonFocusChanged(btnRefresh);
        btnRefresh.setOnClickListener(this);

    }

    private void initWidget() {
        ll_bottom = (LinearLayout) findViewById(R.id.buy_store_order_linear_bottom);
        // Hidden until updateState knows the order status, since which buttons are allowed depends
        // on status and payment type.
        ll_bottom.setVisibility(View.GONE);

        btn_cancel = (Button) findViewById(R.id.buy_store_order_detail_btn_cancel);
        btn_sure = (Button) findViewById(R.id.buy_store_order_detail_btn_sure);
        btn_suresend = (Button) findViewById(R.id.buy_store_order_detail_btn_suresend);

        btn_cancel.setOnClickListener(this);
        btn_sure.setOnClickListener(this);
        btn_suresend.setOnClickListener(this);

        ButtonColorFilter.setButtonFocusChanged(btn_cancel);
        ButtonColorFilter.setButtonFocusChanged(btn_sure);
        ButtonColorFilter.setButtonFocusChanged(btn_suresend);

        listView = (PullDownListView) findViewById(R.id.lsitView);
        listView.setDividerHeight(0);

        // 列表头
        LayoutInflater inflaterHeader = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent and added as a list header so the order summary scrolls together
        // with the item rows.
        View viewHeader = inflaterHeader.inflate(R.layout.a1_buy_order_detail_item, null);

        tv_orderstate = (TextView) viewHeader.findViewById(R.id.buy_order_detail_item_tv_state);
        tv_ordernumber = (TextView) viewHeader.findViewById(R.id.buy_order_detail_item_tv_ordernumber);

        tv_receive = (TextView) viewHeader.findViewById(R.id.buy_order_detail_item_tv_receive);
        tv_time = (TextView) viewHeader.findViewById(R.id.buy_order_detail_item_tv_time);
        tv_note = (TextView) viewHeader.findViewById(R.id.buy_order_detail_item_tv_note);
        tv_reason = (TextView) viewHeader.findViewById(R.id.buy_order_detail_item_tv_reason);

        listView.addHeaderView(viewHeader);

        // 列表脚
        View viewFooter = inflaterHeader.inflate(R.layout.a1_buy_order_detail_foot, null);

        tv_paytype = (TextView) viewFooter.findViewById(R.id.buy_order_detail_tv_type);
        tv_priductnumber = (TextView) viewFooter.findViewById(R.id.buy_order_detail_tv_number);
        tv_totalprice = (TextView) viewFooter.findViewById(R.id.buy_order_detail_tv_price);
        tv_line = (TextView) viewFooter.findViewById(R.id.buy_order_detail_tv_line);

        btn_transport = (Button) viewFooter.findViewById(R.id.buy_order_detail_btn_trans);
        btn_transport.setOnClickListener(this);
        ButtonColorFilter.setButtonFocusChanged(btn_transport);

        listView.addFooterView(viewFooter);

        // Pull-up at the list foot is handled by OrderDetailFootRefreshListener, which receives
        // this activity.
        listView.setonFootRefreshListener(new OrderDetailFootRefreshListener(this));
    }

    /**
     * 拼装json 更新订单状态
     */
    private void updateOrderStarus(int what, String status, String reason) {
        // Only the reason goes through JSONObject.quote, which escapes it and adds the surrounding
        // quotes, so a remark like say "no" is sent as "say \"no\"". The other four values are
        // placed between literal quotes unchanged.
        String jsonStr = "{ \"reason\":" + JSONObject.quote(reason) + ",  \"memberId\":\"" + memberId + "\",  \"status\":\"" + status + "\",  \"groupId\":\"" + groupId + "\",  \"id\":\"" + orderId + "\"   }";
        // Calls the handleOrder operation; the reply goes to handler tagged with what, so the
        // caller picks CANCEL_ORDER_WHAT or SUREORDER_WHAT.
        NetWorkRequest webServiceRequest = new SoapRequestString2(what, handler, "json", jsonStr, "http://ws.service.example/", "http://www.platform.example/business.ws", "handleOrder");
        webServiceRequest.doRequest(webServiceRequest);
    }

    /**
     * 从服务器端获取数据
     */
    private void getData(int what) {
        // Sends app, member and order ids to the order operation; callers pass GETDETAIL_WHAT on
        // first load or another code for reloads.
        String jsonStr = "{ \"appId\":\"" + appId + "\",  \"memberId\":\"" + memberId + "\",  \"id\":\"" + orderId + "\"   }";

        NetWorkRequest webServiceRequest = new SoapRequestString2(what, handler, "json", jsonStr, "http://ws.service.example/", "http://www.platform.example/business.ws", "order");

        webServiceRequest.doRequest(webServiceRequest);// 获取url数据
    }

    /**
     * Requires orderVo to be set, since it is read without a null check; addressVo may be null, in
     * which case the receiver line keeps its previous text.
     */
    private void updateState() {
        //收货地址
        if (addressVo != null) {
            tv_receive.setText(addressVo.getName() + "(" + addressVo.getPhone() + ") " + addressVo.getAddress());
        }
        tv_ordernumber.setText("订单号：" + orderVo.getOrderNumber());

        if (StringUtil.isNotNull(orderVo.getMsg())) {
            tv_note.setText("备注信息：" + orderVo.getMsg());
        }

        if (StringUtil.isNotNull(orderVo.getReason())) {
            tv_reason.setText("取消原因：" + orderVo.getReason());
        } else {
            tv_reason.setVisibility(View.GONE);
        }

        tv_time.setText("下单时间：" + orderVo.getClinchTime());
        tv_totalprice.setText(" ￥" + orderVo.getTotalPrice());
        tv_priductnumber.setText("商品数量：" + orderVo.getTotalNumber());
        // Type 0 shows cash on delivery; every other value shows online payment.
        if (orderVo.getType() == 0) {
            tv_paytype.setText("货到付款");
        } else {
            tv_paytype.setText("在线支付");
        }
        // Everything status-dependent is reset first, so a second call after a status change
        // leaves no buttons from the earlier status.
        tv_orderstate.setVisibility(View.VISIBLE);
        btn_transport.setVisibility(View.GONE);
        tv_line.setVisibility(View.GONE);
        ll_bottom.setVisibility(View.GONE);

        // Statuses "0", "1" and "4" hand the bottom bar to changeBottonBtnType. "2" and "3" show
        // the logistics button and its line. "-1" only sets the badge, and any other value hides
        // the badge.
        if ("-1".equals(orderVo.getStatus())) {
            tv_orderstate.setBackgroundResource(R.drawable.a1_buy_orderdetail_item_order_notsuccess);
        } else if ("0".equals(orderVo.getStatus())) {
            tv_orderstate.setBackgroundResource(R.drawable.a1_buy_orderdetail_item_order_wait_sure);
            changeBottonBtnType(orderVo.getType(), orderVo.getStatus());
        } else if ("1".equals(orderVo.getStatus())) {
            tv_orderstate.setBackgroundResource(R.drawable.a1_buy_orderdetail_item_order_wait_send);
            changeBottonBtnType(orderVo.getType(), orderVo.getStatus());
        } else if ("2".equals(orderVo.getStatus())) {
            tv_orderstate.setBackgroundResource(R.drawable.a1_buy_orderdetail_item_order_send);
            btn_transport.setVisibility(View.VISIBLE);
            tv_line.setVisibility(View.VISIBLE);
        } else if ("3".equals(orderVo.getStatus())) {
            tv_orderstate.setBackgroundResource(R.drawable.a1_buy_orderdetail_item_order_finish);
            btn_transport.setVisibility(View.VISIBLE);
            tv_line.setVisibility(View.VISIBLE);
        } else if ("4".equals(orderVo.getStatus())) {
            tv_orderstate.setBackgroundResource(R.drawable.a1_buy_orderdetail_item_order_has_pay);
            changeBottonBtnType(orderVo.getType(), orderVo.getStatus());
        } else {
            tv_orderstate.setVisibility(View.GONE);
        }

    }

    /**
     * 改变底部按钮的显示类型
     *
     * @param orderType   该订单的支付类型（0货到付款，1在线支付）
     * @param orderStatus 该订单的状态
     */
    private void changeBottonBtnType(int orderType, String orderStatus) {
        // The bar is shown first and hidden again only when the type is neither 0 nor 1.
        ll_bottom.setVisibility(View.VISIBLE);//显示底部布局
        // For example, type 0 with status "0" shows cancel and confirm. Type 1 with status "4"
        // shows only cancel. Status "1" with either type shows only confirm delivery.
        if (orderType == 0) {//货到付款

            if ("0".equals(orderStatus)) {
                btn_cancel.setVisibility(View.VISIBLE);
                btn_sure.setVisibility(View.VISIBLE);
                btn_suresend.setVisibility(View.GONE);

            } else if ("1".equals(orderStatus)) {
                btn_cancel.setVisibility(View.GONE);
                btn_sure.setVisibility(View.GONE);
                btn_suresend.setVisibility(View.VISIBLE);

            }

        } else if (orderType == 1) {//在线支付
            if ("4".equals(orderStatus)) {
                btn_cancel.setVisibility(View.VISIBLE);
                btn_sure.setVisibility(View.GONE);
                btn_suresend.setVisibility(View.GONE);
            } else if ("1".equals(orderStatus)) {
                btn_cancel.setVisibility(View.GONE);
                btn_sure.setVisibility(View.GONE);
                btn_suresend.setVisibility(View.VISIBLE);
            }
        } else {
            ll_bottom.setVisibility(View.GONE);//隐藏底部
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buy_order_detail_btn_trans:// 物流信息
                // The toast is shown when the order has not loaded yet or has no log id; otherwise
                // the logistic URL opens in BuyWebView.
                if (orderVo == null || orderVo.getLogId() == null) {

                    initToast("暂无物流信息", 0);
                } else {
                    Intent it = new Intent(ViewOrderDetail.this, BuyWebView.class);
                    it.putExtra("title", "物流信息");
                    it.putExtra("urlStr", orderVo.getLogisticUrl());
                    startActivity(it);
                }
                break;
            case R.id.top_view_btn_left:
                // Result 1 tells the previous screen that this order was changed; the back key
                // does the same in onKeyDown.
                if (isUpdateOperate) {
                    setResult(1);
                }
                finish();
                break;
            case R.id.top_view_btn_right://历史记录
                Intent intent = new Intent(context, ViewOperatorHistory.class);
                intent.putExtra("orderid", orderId);
                startActivity(intent);
                break;
            case R.id.buy_store_order_detail_btn_cancel://取消订单按钮
                Intent intentCacel = new Intent(context, BuySelectRemark.class);
                intentCacel.putExtra("operatetype", BuyBaseParam.OPERATE_GET_REASON);
                // Request code 1 is matched in onActivityResult, which sends the cancel only if a
                // remark comes back.
                startActivityForResult(intentCacel, 1);
                break;
            case R.id.buy_store_order_detail_btn_sure://确定按钮
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                // The positive button runs OrderDetailConfirmListener; the negative button has no
                // listener and only closes the dialog.
                builder.setTitle("温馨提示").setMessage("确认该订单?").setPositiveButton(R.string.sure,
                        new OrderDetailConfirmListener(this)).setNegativeButton(R.string.cancel, null).show();

                break;
            case R.id.buy_store_order_detail_btn_suresend://确认配送
                Intent intentSure = new Intent(context, ViewSureSendProduct.class);
                intentSure.putExtra("id", orderId);
                intentSure.putExtra("appid", appId);
                intentSure.putExtra("memberid", memberId);
                intentSure.putExtra("groupid", groupId);
                // Request code 2 is matched in onActivityResult; the same four ids are passed on
                // so the next screen can address this order.
                startActivityForResult(intentSure, 2);
                break;

        }

    }

    /**
     * (non-Javadoc)
     *
     * @see android.app.Activity#onActivityResult(int, int, android.content.Intent)
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        String operateReason;
        // A null intent or an empty remark means the user backed out, so nothing is sent and no
        // loading dialog is shown.
        if (requestCode == 1) {
            operateReason = null;
            if (data != null) {
                operateReason = data.getStringExtra("remark");
            }

            if (StringUtil.isNotNull(operateReason)) {
                // The dialog is shown before the request so the user sees progress while the
                // cancel is in flight.
                loadDialog.show();
                isFinish = false;
                updateOrderStarus(CANCEL_ORDER_WHAT, ViewOrderType.STATUS_CANCEL, operateReason);
            }
        } else if (requestCode == 2) {//确认配送返回
            // Result 1 from the delivery screen updates the status locally and redraws without
            // asking the server again, then marks the order as changed.
            if (resultCode == 1) {
                orderVo.setStatus(ViewOrderType.STATUS_SEND);
                updateState();
                isUpdateOperate = true;
            }
        }
    }

    /**
     * 重写返回键点击事件
     *
     * @see android.app.Activity#onKeyDown(int, android.view.KeyEvent)
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only when the order was changed does back set result 1 and finish here; in every case
        // the key is still passed to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && isUpdateOperate) {
            setResult(1);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
