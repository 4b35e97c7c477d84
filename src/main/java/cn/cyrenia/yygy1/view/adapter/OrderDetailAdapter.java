/*
 * Lists the goods in an order, one row per OrderVo, showing picture, name, price and quantity.
 * Rows are reused through an ItemViewHolder kept in the view tag. RemoteImageView loads each
 * picture on a background thread.
 */
package cn.cyrenia.yygy1.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.cyrenia.mcd.vo.model.OrderVo;
import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.yygy1.R;

import java.util.List;

import unnamed.ItemViewHolder;

/**
 * 订单明细中的商品列表适配
 */
public class OrderDetailAdapter extends BaseAdapter {

	private Context context;
	private List<OrderVo> itemList;

	public OrderDetailAdapter(Context context, List<OrderVo> itemList) {
		this.context = context;
		// The list is stored, not copied, so it must be non-null, and changes to it appear after
		// notifyDataSetChanged.
		this.itemList = itemList;
	}

	@Override
	public int getCount() {
		return itemList.size();
	}

	@Override
	public Object getItem(int position) {
		return itemList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position is used as the id, so ids change when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.row_order_item, parent, false);
			holder = new ItemViewHolder();
			holder.picture = (RemoteImageView) convertView.findViewById(R.id.row_order_item_pic);
			holder.titleView = (TextView) convertView.findViewById(R.id.row_order_item_name);
			holder.priceView = (TextView) convertView.findViewById(R.id.row_order_item_price);
			holder.countView = (TextView) convertView.findViewById(R.id.row_order_item_number);
			convertView.setTag(holder);
		} else {
			holder = (ItemViewHolder) convertView.getTag();
		}
		OrderVo vo = itemList.get(position);
		// Every bind starts a new download, including for recycled rows, so pictures are fetched
		// again while scrolling.
		holder.picture.setImageUrl(vo.getPicUrl());
		holder.titleView.setText(vo.getName());
		// The price follows a space and the yuan sign: a price of 12.5 shows as " ￥12.5", and a
		// number of 2 shows as "x2".
		holder.priceView.setText(" ￥" + vo.getPrice());
		holder.countView.setText("x" + vo.getNumber());
		return convertView;
	}
}
