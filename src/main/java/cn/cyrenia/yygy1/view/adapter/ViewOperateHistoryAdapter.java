/*
 * Feeds a ListView with operation-history rows: each OperatorHistoryVo in the caller's list
 * becomes one row showing its operation name, operator, time and remark. getView inflates a row
 * only when no recycled view is offered, and stores the row's four TextViews in an InfoViewHolder
 * set as its tag. Reused rows therefore skip the findViewById lookups and only have their texts
 * replaced.
 */
package cn.cyrenia.yygy1.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.cyrenia.mcd.vo.model.OperatorHistoryVo;
import cn.cyrenia.yygy1.R;

import java.util.List;

import unnamed.InfoViewHolder;

/**
 * 订单操作历史列表适配
 */
public class ViewOperateHistoryAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Only the reference is stored, not a copy, so later changes to this list reach the rows once
	 * the adapter's notifyDataSetChanged is called.
	 */
	private List<OperatorHistoryVo> itemVoList;

	public ViewOperateHistoryAdapter(Context context, List<OperatorHistoryVo> itemVoList) {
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
		// The position doubles as the id, so an item's id changes when items before it are
		// inserted or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		InfoViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.row_operatehistory, parent, false);
			holder = new InfoViewHolder();
			holder.nameView = (TextView) convertView.findViewById(R.id.row_operatehistory_name);
			holder.operatorView = (TextView) convertView.findViewById(R.id.row_operatehistory_operator);
			holder.timeView = (TextView) convertView.findViewById(R.id.row_operatehistory_time);
			holder.remarkView = (TextView) convertView.findViewById(R.id.row_operatehistory_remark);
			convertView.setTag(holder);
		} else {
			// The cast relies on every recycled row coming from this adapter's own inflation
			// above, which always sets an InfoViewHolder tag.
			holder = (InfoViewHolder) convertView.getTag();
		}
		OperatorHistoryVo vo = itemVoList.get(position);
		holder.nameView.setText(vo.getOperateName());
		holder.operatorView.setText("操作人：" + vo.getOperator());
		holder.timeView.setText(vo.getOperateTime());
		holder.remarkView.setText(vo.getRemark());
		return convertView;
	}
}
