/*
 * First-level order group carrying its id, its name and the list of second-level groups beneath
 * it, so one reply describes the whole two-level tree.
 */
package cn.cyrenia.mcd.vo.model;

import java.util.List;

/**
 * 订单分组（一级），含其下的二级分组
 *
 */
public class OrderGroupListAllVo {
	private String groupId;//分组id
	private String groupName;//分组名称
	private List<OrderGroupChildVo> childList;//二级分组

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public List<OrderGroupChildVo> getChildList() {
		return childList;
	}

	public void setChildList(List<OrderGroupChildVo> childList) {
		this.childList = childList;
	}

}
