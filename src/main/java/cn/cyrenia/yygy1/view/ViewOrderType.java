/*
 * A full-screen popup with seven buttons, one per order status, used to pick a status filter. A
 * tap on a status button reports that status code and the button's label to the registered
 * listener and then closes the popup. A tap elsewhere on the root layout just closes it. The
 * STATUS codes are also used by the order list and the shipment screen as the "status" values they
 * send.
 */
package cn.cyrenia.yygy1.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import cn.cyrenia.yygy1.R;

/**
 * 订单状态类型选择
 *
 */
public class ViewOrderType extends PopupWindow implements View.OnClickListener {
    private LinearLayout ll_root;

    private Context context;

    private Button btn_all, btn_cancel, btn_notsure, btn_sure, btn_send,
            btn_finish, btn_notpay;

    /**
     * Codes sent as the "status" request field; the order list pairs "-2" with its all-orders
     * label.
     */
    public static String STATUS_ALL = "-2";
    public static String STATUS_CANCEL = "-1";
    public static String STATUS_NOTSURE = "0";
    public static String STATUS_SURE = "1";
    public static String STATUS_SEND = "2";
    public static String STATUS_FINISH = "3";
    public static String STATUS_NOTPAY = "4";

    /**
     * Optional; while it is null a selection only closes the popup.
     */
    OnViewOrderSelectListener selectListener;


    public ViewOrderType(Context context) {
        super(context);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_order_type, null);

        ll_root = (LinearLayout) view.findViewById(R.id.ll_type_root);
        // The root fills the whole window, so taps around the buttons land here and dismiss the
        // popup.
        ll_root.setOnClickListener(this);

        btn_all = (Button) view.findViewById(R.id.btn_type_all);
        btn_cancel = (Button) view.findViewById(R.id.btn_type_cancel);
        btn_notsure = (Button) view.findViewById(R.id.btn_type_notsure);
        btn_sure = (Button) view.findViewById(R.id.btn_type_sure);
        btn_send = (Button) view.findViewById(R.id.btn_type_send);
        btn_finish = (Button) view.findViewById(R.id.btn_type_finish);
        btn_notpay = (Button) view.findViewById(R.id.btn_type_notpay);

        btn_all.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
        btn_notsure.setOnClickListener(this);
        btn_sure.setOnClickListener(this);
        btn_send.setOnClickListener(this);
        btn_finish.setOnClickListener(this);
        btn_notpay.setOnClickListener(this);

        this.setAnimationStyle(R.style.menu_select2);

        this.setBackgroundDrawable(null);
        // 设置弹出窗体的View
        this.setContentView(view);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.FILL_PARENT);
        // 设置弹出窗体可点击
        this.setOutsideTouchable(true);
        this.setTouchable(true);
    }

    @Override
    public void onClick(View v) {
        // Every path, including a tap on the root, reaches the dismiss call below the switch.
        switch (v.getId()) {

            case R.id.ll_type_root:
                dismiss();
                break;

            case R.id.btn_type_all:// 全部

                setChange(STATUS_ALL, btn_all.getText().toString());

                break;

            case R.id.btn_type_cancel:// 已取消

                setChange(STATUS_CANCEL, btn_cancel.getText().toString());

                break;

            case R.id.btn_type_notsure:// 未确认
                setChange(STATUS_NOTSURE, btn_notsure.getText().toString());

                break;

            case R.id.btn_type_sure:// 确认
                setChange(STATUS_SURE, btn_sure.getText().toString());

                break;

            case R.id.btn_type_send:// 发货
                setChange(STATUS_SEND, btn_send.getText().toString());

                break;

            case R.id.btn_type_finish:// 完成
                setChange(STATUS_FINISH, btn_finish.getText().toString());

                break;
            case R.id.btn_type_notpay:// 未付款
                setChange(STATUS_NOTPAY, btn_notpay.getText().toString());

                break;


        }
        dismiss();
    }


    /**
     * Reports the code first and then the label, and only when a listener is set.
     */
    private void setChange(String type, String name) {
        if (selectListener != null) {
            selectListener.onSelectType(type);
            selectListener.onSelectName(name);

        }
    }



    public void setSelectListener(OnViewOrderSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * Receives both halves of a choice: the status code via onSelectType and the button text via
     * onSelectName.
     */
    public interface OnViewOrderSelectListener
    {
        public abstract void onSelectType(String type);

        public abstract void onSelectName(String name);
    }
}
