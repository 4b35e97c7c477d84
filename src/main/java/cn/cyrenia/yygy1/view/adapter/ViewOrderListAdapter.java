/*
 * Renders one row per OrderVo for an order list: order number, order time, total price, item
 * count, a status label and a status icon. getView inflates the row layout only when no recycled
 * view is given, and caches its six child views in an OrderItemViewHolder tag. The raw status
 * string is mapped twice through the same chain of ViewOrderType constants: getStatusName turns it
 * into a label and getStatusIcon into a drawable. A new status must therefore be added to both
 * methods.
 */
package cn.cyrenia.yygy1.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cyrenia.mcd.vo.model.OrderVo;
import cn.cyrenia.yygy1.R;
import cn.cyrenia.yygy1.view.ViewOrderType;

import java.util.List;

import unnamed.OrderItemViewHolder;

/**
 * 订单列表适配
 */
public class ViewOrderListAdapter extends BaseAdapter {

	private Context context;
	private List<OrderVo> itemVoList;

	public ViewOrderListAdapter(Context context, List<OrderVo> itemVoList) {
		this.context = context;
		this.itemVoList = itemVoList;
	}

	@Override
	public int getCount() {
		return itemVoList.size();
	}

	@Override
	public Object getItem(int position) {
		return itemVoList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OrderItemViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.row_order, parent, false);
			holder = new OrderItemViewHolder();
			holder.icon = (ImageView) convertView.findViewById(R.id.row_order_state);
			holder.numberView = (TextView) convertView.findViewById(R.id.row_order_number);
			holder.timeView = (TextView) convertView.findViewById(R.id.row_order_time);
			holder.priceView = (TextView) convertView.findViewById(R.id.row_order_price);
			holder.countView = (TextView) convertView.findViewById(R.id.row_order_count);
			holder.statusView = (TextView) convertView.findViewById(R.id.row_order_status);
			convertView.setTag(holder);
		} else {
			holder = (OrderItemViewHolder) convertView.getTag();
		}
		OrderVo vo = itemVoList.get(position);
		holder.numberView.setText("订单号：" + vo.getOrderNumber());
		holder.timeView.setText("下单时间：" + vo.getClinchTime());
		// The price appears exactly as getTotalPrice returns it, after a leading space and the
		// yuan sign; no number formatting is done here.
		holder.priceView.setText(" ￥" + vo.getTotalPrice());
		holder.countView.setText("商品数量：" + vo.getTotalNumber());
		// Both lookups take the same raw status, so an unknown or null status gives an empty label
		// and resource 0 together.
		holder.statusView.setText(getStatusName(vo.getStatus()));
		holder.icon.setImageResource(getStatusIcon(vo.getStatus()));
		return convertView;
	}

	/**
	 * 订单状态名称，与订单列表的分类名称一致
	 */
	private String getStatusName(String status) {
		// The constant is on the left of equals, so a null status never throws and falls through
		// to the empty string.
		if (ViewOrderType.STATUS_CANCEL.equals(status)) {
			return "已取消";
		} else if (ViewOrderType.STATUS_NOTSURE.equals(status)) {
			return "未确认";
		} else if (ViewOrderType.STATUS_SURE.equals(status)) {
			return "待发货";
		} else if (ViewOrderType.STATUS_SEND.equals(status)) {
			return "已发货";
		} else if (ViewOrderType.STATUS_FINISH.equals(status)) {
			return "已完成";
		} else if (ViewOrderType.STATUS_NOTPAY.equals(status)) {
			return "未付款";
		}
		return "";
	}

	/**
	 * 订单状态图标，与订单详情的状态图标一致；未知状态不显示图标
	 */
	private int getStatusIcon(String status) {
		if (ViewOrderType.STATUS_CANCEL.equals(status)) {
			return R.drawable.a1_buy_orderdetail_item_order_notsuccess;
		} else if (ViewOrderType.STATUS_NOTSURE.equals(status)) {
			return R.drawable.a1_buy_orderdetail_item_order_wait_sure;
		} else if (ViewOrderType.STATUS_SURE.equals(status)) {
			return R.drawable.a1_buy_orderdetail_item_order_wait_send;
		} else if (ViewOrderType.STATUS_SEND.equals(status)) {
			return R.drawable.a1_buy_orderdetail_item_order_send;
		} else if (ViewOrderType.STATUS_FINISH.equals(status)) {
			return R.drawable.a1_buy_orderdetail_item_order_finish;
		} else if (ViewOrderType.STATUS_NOTPAY.equals(status)) {
			return R.drawable.a1_buy_orderdetail_item_order_has_pay;
		}
		// Passing resource 0 to setImageResource leaves the ImageView with no drawable. This also
		// clears an icon left over on a recycled row.
		return 0;
	}
}
