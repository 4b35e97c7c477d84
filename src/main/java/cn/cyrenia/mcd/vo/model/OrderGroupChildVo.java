/*
 * Second-level order group, an id and name pair listed in OrderGroupListAllVo's childList.
 */
package cn.cyrenia.mcd.vo.model;

/**
 * 订单分组（二级）
 *
 */
public class OrderGroupChildVo {
	private String id;//分组id
	private String name;//分组名称

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

}
