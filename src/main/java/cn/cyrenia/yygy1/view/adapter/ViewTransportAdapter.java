/*
 * Shows a flat list of TransportVo entries in which getIsFatcher marks header entries. Header
 * entries fill the parent TextView and the rest fill the name TextView. Every row inflates the
 * same layout holding both views, and getView shows one and hides the other. Headers and
 * selectable rows therefore share a single recycled view type.
 */
package cn.cyrenia.yygy1.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.cyrenia.mcd.vo.model.TransportVo;
import cn.cyrenia.yygy1.R;

import java.util.List;

import unnamed.OrderTextHolder;

/**
 * 快递选择列表适配：父级分类显示为标题，其下的快递公司显示为可选的行
 */
public class ViewTransportAdapter extends BaseAdapter {

	private Context context;
	private List<TransportVo> itemVoList;

	public ViewTransportAdapter(Context context, List<TransportVo> itemVoList) {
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
		OrderTextHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.row_transport, parent, false);
			holder = new OrderTextHolder();
			holder.parentView = (TextView) convertView.findViewById(R.id.row_transport_parent);
			holder.nameView = (TextView) convertView.findViewById(R.id.row_transport_name);
			convertView.setTag(holder);
		} else {
			holder = (OrderTextHolder) convertView.getTag();
		}
		TransportVo vo = itemVoList.get(position);
		// Both branches set the visibility of both views because a recycled row may come from the
		// other kind. Leaving out either setVisibility call would keep a stale view showing.
		if (vo.getIsFatcher()) {
			holder.parentView.setText(vo.getName());
			holder.parentView.setVisibility(View.VISIBLE);
			holder.nameView.setVisibility(View.GONE);
		} else {
			holder.nameView.setText(vo.getName());
			holder.nameView.setVisibility(View.VISIBLE);
			holder.parentView.setVisibility(View.GONE);
		}
		return convertView;
	}
}
