/*
 * Lists order groups for one app. onCreate reads the title and app id from the intent, shows the
 * progress view and requests the order group list. MyHandler receives the reply: on an error it
 * shows a retry view wired to OrderGroupReloadListener, otherwise it hides the progress view and
 * calls initListData. initListData wraps every parsed child in a single order management group and
 * expands it. Child clicks go to OrderGroupChildClickListener.
 */
package cn.cyrenia.yygy1.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import cn.cyrenia.mcd.util.ButtonColorFilter;
import cn.cyrenia.mcd.util.jsonparse.JsonParserDyn;
import cn.cyrenia.mcd.vo.model.OrderGroupChildVo;
import cn.cyrenia.mcd.vo.model.OrderGroupListAllVo;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.vertify.network.NetWorkRequest;
import cn.cyrenia.vertify.network.webservice.SoapRequestString2;
import cn.cyrenia.yygy1.R;
import cn.cyrenia.yygy1.view.adapter.ViewOrderGroupListAdapter;

import java.util.ArrayList;

import unnamed.OrderGroupChildClickListener;
import unnamed.OrderGroupReloadListener;
import unnamed.OrderGroupTypeToken;

public class ViewOrderGropList extends BaseActivity implements View.OnClickListener {

    private String title, appId;

    private ExpandableListView expandlist;
    /**
     * Public so that other classes, such as the child click listener, can read it; it is replaced
     * on every reply.
     */
    public ArrayList<OrderGroupChildVo> childList;
    private ArrayList<OrderGroupListAllVo> itemVoList;

    private ViewOrderGroupListAdapter mAdapter;


    private final static int GET_WHAT = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.a1_buy_ordergroup_list);

        title = this.getIntent().getStringExtra("title");
        appId = this.getIntent().getStringExtra("appid");

        initTop();
        initWidget();
        load = (LoadDataProgress) findViewById(R.id.load);
        load.show(R.string.querying_msg, true, true, "255");
        getData(GET_WHAT);
    }

    private void initTop() {

        Button btnBack = (Button) this.findViewById(R.id.top_view_btn_left);
        btnBack.setOnClickListener(this);
        //隐藏右边的按钮
        Button btnHistory = (Button) findViewById(R.id.top_view_btn_right);
        // This screen has no history action, so the right-hand top button is hidden.
        btnHistory.setVisibility(View.GONE);

        ButtonColorFilter.setButtonFocusChanged(btnBack);

        TextView tvTitle = (TextView) this.findViewById(R.id.top_view_tv_title);
        tvTitle.setText(title);
    }

    private void initWidget() {

        expandlist = (ExpandableListView) findViewById(R.id.a1_buy_ordergroup_list_lsitview);
        expandlist.setDividerHeight(0);

        expandlist.setOnChildClickListener(new OrderGroupChildClickListener(this));

    }

    /**
     * 拼装json
     *
     * @param what
     */
    private void getData(int what) {

        // Only the app id is sent; a missing extra is written as the text null.
        String jsonStr = "{\"appId\":\"" + appId + "\"}";
        NetWorkRequest webServiceRequest = new SoapRequestString2(what, myHandler, "json", jsonStr, "http://ws.service.example/", "http://www.platform.example/business.ws", "orderGroupList");

        webServiceRequest.doRequest(webServiceRequest);// 获取url数据

    }

    /**
     * The what argument is not used; the request always carries GET_WHAT, so MyHandler treats the
     * reply as a first load.
     */
    public static void reloadData(ViewOrderGropList list, int what) {
        list.getData(GET_WHAT);
    }

    /**
     * JsonParserDyn turns the reply into OrderGroupChildVo items, using the type that
     * OrderGroupTypeToken supplies.
     */
    final void initListData(String json_str) {

        //先通过gson取出已二级分好组的数据
        childList = (ArrayList<OrderGroupChildVo>) JsonParserDyn.parseJson2List(json_str, new OrderGroupTypeToken(this).getType());


        //先按照所有都是订单管理来处理
        itemVoList = new ArrayList<OrderGroupListAllVo>();
        OrderGroupListAllVo vo = new OrderGroupListAllVo();
        vo.setGroupId("1");
        vo.setGroupName("订单管理");
        // If parsing gives null, setChildList is skipped and the group keeps the child list it was
        // created with.
        if (childList != null) {
            vo.setChildList(childList);
        }
        itemVoList.add(vo);


        mAdapter = new ViewOrderGroupListAdapter(context, itemVoList);
        expandlist.setAdapter(mAdapter);

        // Before any group is expanded, getCount counts only group rows, here one, so the loop
        // expands group 0.
        int groupCount = expandlist.getCount();
        for (int i = 0; i < groupCount; i++) {
            expandlist.expandGroup(i);
        }

    }

    public class MyHandler extends Handler {
        public final ViewOrderGropList listActivity = ViewOrderGropList.this;

        protected MyHandler() {
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Both the error marker and the JSON payload arrive under the soresult key of the
            // message bundle.
            String json_str = msg.getData().getString("soresult");
            switch (msg.what) {
                case GET_WHAT:
                    // On an error it returns early so initListData never parses the error marker;
                    // the reload listener gets this handler.
                    if (NetWorkRequest.ERROR.equals(json_str)) {

                        load.showError(R.string.loaderror, true, false, "255");
                        load.setInterfaceRef(new OrderGroupReloadListener(this));
                        return;
                    }

                    load.hidden();
                    initListData(json_str);

                    break;
            }

        }
    }


    /**
     * Created as the activity object is built, so it already exists when onCreate calls getData.
     */
    public MyHandler myHandler = new MyHandler();


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_view_btn_left:
                finish();
                break;


        }
    }

}
