/*
 * Confirms shipment of one order. The order, app, member and group ids arrive as intent extras.
 * The carrier is picked in ViewTransport, which returns its name and id with result code 1, and
 * the tracking number is typed in. Submitting, by button or through the key listener, runs
 * checkData, which requires both before subData sends a "handleOrder" request with status
 * STATUS_SEND. Success and failure go to separate listener classes given to the request.
 */
package cn.cyrenia.yygy1.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.cyrenia.mcd.util.ButtonColorFilter;
import cn.cyrenia.vertify.network.NetWorkRequest;
import cn.cyrenia.vertify.network.webservice.SoapRequestString2;
import cn.cyrenia.yygy1.R;

import unnamed.SureSendProductErrorListener;
import unnamed.SureSendProductKeyListener;
import unnamed.SureSendProductSuccessListener;

/**
 * 确认发货
 *
 */
public class ViewSureSendProduct extends BaseActivity implements
        View.OnClickListener {
    Button submitButton;
    EditText logNumEdit;
    Button transportButton;

    private String transportId;
    private String orderId;
    private String groupId;
    private String appId;
    private String memberId;
    /**
     * Key counter used by SureSendProductKeyListener through the static accessors below.
     */
    private int keyLisTag = 0;//回车响应

    // Accessors used by the listener classes.
    public static int nextKeyLisTag(ViewSureSendProduct product) {
        // Returns the old value, then increments, e.g. 0 is returned and the field becomes 1.
        return product.keyLisTag++;
    }

    public static int getKeyLisTag(ViewSureSendProduct product) {
        return product.keyLisTag;
    }

    public static int resetKeyLisTag(ViewSureSendProduct product, int tag) {
        product.keyLisTag = tag;
        return tag;
    }

    /**
     * Lets the key listener run the same validation and submission as the submit button.
     */
    public static void startCheckData(ViewSureSendProduct product) {
        product.checkData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orderId = getIntent().getStringExtra("id");
        appId = getIntent().getStringExtra("appid");
        memberId = getIntent().getStringExtra("memberid");
        groupId = getIntent().getStringExtra("groupid");

        setContentView(R.layout.view_surre_send_product);
        initView();
        initTopMenu();
    }

    private void initTopMenu() {
        Button btn_back = (Button) this.findViewById(R.id.top_back);// 返回
        TextView tv_menu = (TextView) this.findViewById(R.id.top_title);
        tv_menu.setText("确认发货");
        ButtonColorFilter.setButtonFocusChanged(btn_back);
        btn_back.setOnClickListener(this);

        Button btn_menu = (Button) this.findViewById(R.id.top_more);// 更多
        btn_menu.setVisibility(View.GONE);
    }

    private void initView() {
        submitButton = (Button) this.findViewById(R.id.surre_submitButton);
        logNumEdit = (EditText) findViewById(R.id.surre_log_numberEdit);
        transportButton = (Button) findViewById(R.id.surre_transportButton);

        ButtonColorFilter.setButtonFocusChanged(submitButton);

        transportButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        logNumEdit.setOnKeyListener(new SureSendProductKeyListener(this));
    }

    /**
     * Builds the request body with every value in quotes; only the tracking number is escaped,
     * e.g. typed 12"3 is sent as "logNum":"12\"3". transportId is whatever the last carrier
     * selection returned.
     */
    private void subData(String logNum) {
        StringBuffer params = new StringBuffer();
        params.append("{");
        params.append(" \"memberId\":\"" + memberId + "\", ");
        params.append(" \"status\":\"" + ViewOrderType.STATUS_SEND + "\", ");
        params.append(" \"groupId\":\"" + groupId + "\", ");
        params.append(" \"id\":\"" + orderId + "\",");
        params.append(" \"logId\":\"" + transportId + "\",");
        // 转义单号中的反斜杠和引号，避免破坏 JSON
        params.append(" \"logNum\":\"" + logNum.replace("\\", "\\\\").replace("\"", "\\\"") + "\"");
        params.append("  ");
        params.append(" }");

        NetWorkRequest request = new SoapRequestString2(new SureSendProductSuccessListener(this), new SureSendProductErrorListener(this), "json",
                params.toString(), "http://ws.backend.example/",
                "http://www.backend.example/business.ws", "handleOrder");
        // The loading dialog is made once and reused for later submissions.
        if (loadDialog == null) {
            loadDialog = createLoadingDialog("数据提交中...");
        }
        loadDialog.show();
        request.doRequest(request);
    }

    /**
     * Checks the tracking number before the carrier, so with both missing only the tracking-number
     * toast shows. The carrier test reads the button's label, which onActivityResult sets together
     * with transportId.
     */
    private void checkData() {
        String logNum = logNumEdit.getText().toString();
        String transport = transportButton.getText().toString();
        // 判断
        if (!TextUtils.isEmpty(logNum)) {
            if (!TextUtils.isEmpty(transport)) {
                subData(logNum);
            } else {
                initToast("请选择物流", 0);
            }
        } else {
            initToast("请输入快递单号", 0);
        }

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back:
                this.finish();
                break;

            case R.id.surre_submitButton:// 提交
                checkData();
                break;
            case R.id.surre_transportButton:// 物流
                Intent intent = new Intent(context, ViewTransport.class);
                // Request code 1; the reply is recognised by its result code, not by this request
                // code.
                startActivityForResult(intent, 1);
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Name and id are taken only when the result code is 1 and data is present; otherwise the
        // previous selection stays.
        if (resultCode == 1) {
            if (data != null) {
                transportButton.setText(data.getStringExtra("name"));
                transportId = data.getStringExtra("id");
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


}
