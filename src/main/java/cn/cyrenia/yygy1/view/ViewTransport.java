/*
 * Lists couriers to choose from, read from the bundled asset transport.json rather than from the
 * network. The text is parsed into TransportVo items and shown through ViewTransportAdapter. A tap
 * on an item is handled by TransportItemClickListener, which reaches the items through
 * getItemVoList. Pull-down refresh is turned off.
 */
package cn.cyrenia.yygy1.view;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.cyrenia.mcd.util.ButtonColorFilter;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.util.jsonparse.JsonParserDyn;
import cn.cyrenia.mcd.vo.model.TransportVo;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.yygy1.R;
import cn.cyrenia.yygy1.view.adapter.ViewTransportAdapter;

import java.util.ArrayList;

import unnamed.TransportItemClickListener;
import unnamed.TransportTypeToken;

/**
 * 快递选择
 *
 */
public class ViewTransport extends BaseActivity implements View.OnClickListener {
    private PullDownListView listView;


    private ViewTransportAdapter adapter;
    private ArrayList<TransportVo> itemVoList;

    // Accessor used by the listener class.
    public static ArrayList<TransportVo> getItemVoList(ViewTransport transport) {
        // Returns null until the asset has been parsed into a list.
        return transport.itemVoList;
    }


    private TextView tv_menu;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_transport);
        load = (LoadDataProgress) findViewById(R.id.load);

        // initWidget must run before the asset is loaded, because initListData uses the list view
        // it sets up.
        initWidget();
        initTopMenu();


        // 查看显示本地数据
        String result = PublicUtil.getStringFromAssets(context, "transport.json");
        // If the asset can't be read, initListData is skipped, so the loading view is not hidden
        // and itemVoList remains null.
        if(result!=null){
            initListData(result);
        }

    }

    private void initTopMenu() {
        Button btn_back = (Button) this.findViewById(R.id.top_back);// 返回
        tv_menu = (TextView) this.findViewById(R.id.top_title);
        tv_menu.setText("快递选择");
        ButtonColorFilter.setButtonFocusChanged(btn_back);
        btn_back.setOnClickListener(this);

        Button btn_menu = (Button) this.findViewById(R.id.top_more);// 更多
        btn_menu.setVisibility(View.GONE);

    }

    private void getData() {
        // 查看显示本地数据
        String result = PublicUtil.getStringFromAssets(context, "transport.json");
        if(result!=null){
            initListData(result);
        }
    }



    protected void initWidget() {
        load = (LoadDataProgress) findViewById(R.id.load);

        listView = (PullDownListView) findViewById(R.id.myListView);
        listView.setDividerHeight(0);
        // 不实现下拉刷新
        listView.setonRefreshListener(null, false);

        listView.setOnItemClickListener(new TransportItemClickListener(this));
    }

    /**
     * Replaces the whole list on each call; the adapter is set only when parsing gives a list,
     * while the footer is given zero counts either way.
     */
    private void initListData(String result) {
        load.hidden();

        itemVoList = (ArrayList<TransportVo>) JsonParserDyn.parseJson2List(result,
                new TransportTypeToken(this).getType());

        if (itemVoList != null) {
            adapter = new ViewTransportAdapter(context,itemVoList);
            listView.setAdapter(adapter);
        }

        listView.onFootNodata(0,0);
    }




    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back:
                this.finish();
                break;

        }
    }
}
