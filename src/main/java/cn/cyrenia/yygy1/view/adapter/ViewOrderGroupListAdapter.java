/*
 * Backs an ExpandableListView with two levels. Each OrderGroupListAllVo is a header row showing
 * its group name, and each entry of its child list is a row showing that OrderGroupChildVo's name.
 * Counts, items and ids come straight from the shared nested lists by position. Header and child
 * views are each inflated once and reused through holder objects kept as view tags. getChildView
 * reads its data through getChild, so both paths index the same nested lists.
 */
package cn.cyrenia.yygy1.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import cn.cyrenia.mcd.vo.model.OrderGroupChildVo;
import cn.cyrenia.mcd.vo.model.OrderGroupListAllVo;
import cn.cyrenia.yygy1.R;

import java.util.List;

import unnamed.OrderGroupLabelHolder;
import unnamed.OrderGroupViewHolder;

/**
 * 订单分组列表适配：一级分组为标题，二级分组为可点击的行
 */
public class ViewOrderGroupListAdapter extends BaseExpandableListAdapter {

	private Context context;
	private List<OrderGroupListAllVo> itemVoList;

	public ViewOrderGroupListAdapter(Context context, List<OrderGroupListAllVo> itemVoList) {
		this.context = context;
		this.itemVoList = itemVoList;
	}

	@Override
	public int getGroupCount() {
		return itemVoList.size();
	}

	/**
	 * 没有二级分组时为0
	 */
	@Override
	public int getChildrenCount(int groupPosition) {
		List<OrderGroupChildVo> childList = itemVoList.get(groupPosition).getChildList();
		return childList == null ? 0 : childList.size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return itemVoList.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// No null check here, unlike getChildrenCount. The list view asks only for positions below
		// getChildrenCount, and that count is 0 for a null child list, so a group without children
		// is not indexed here.
		return itemVoList.get(groupPosition).getChildList().get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Child ids restart at 0 in every group, so a child id is unique only together with its
		// group position.
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		// False because the ids are plain positions that shift whenever the backing lists change.
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		OrderGroupLabelHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.row_ordergroup_label, parent, false);
			// The holder is built around this adapter and kept as the row's tag, so a recycled
			// header row reuses it without another findViewById.
			holder = new OrderGroupLabelHolder(this);
			holder.labelView = (TextView) convertView.findViewById(R.id.row_ordergroup_label);
			convertView.setTag(holder);
		} else {
			holder = (OrderGroupLabelHolder) convertView.getTag();
		}
		holder.labelView.setText(itemVoList.get(groupPosition).getGroupName());
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		OrderGroupViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.row_ordergroup, parent, false);
			holder = new OrderGroupViewHolder(this);
			holder.nameView = (TextView) convertView.findViewById(R.id.row_ordergroup_name);
			convertView.setTag(holder);
		} else {
			holder = (OrderGroupViewHolder) convertView.getTag();
		}
		OrderGroupChildVo vo = (OrderGroupChildVo) getChild(groupPosition, childPosition);
		holder.nameView.setText(vo.getName());
		return convertView;
	}

	/**
	 * 二级分组可点击，进入该分组的订单列表
	 */
	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
