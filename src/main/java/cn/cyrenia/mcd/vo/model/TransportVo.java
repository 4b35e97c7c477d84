/*
 * Courier entry with an id, a name and a flag marking parent categories; JSON decoding fills the
 * field directly, so the JSON key must match isFatcher as spelled.
 */
package cn.cyrenia.mcd.vo.model;

/**
 * 快递公司，isFatcher为true时是父级分类
 *
 */
public class TransportVo {
	private String id;//快递公司id
	private String name;//名称
	private boolean isFatcher;//是否父级分类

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

	public boolean getIsFatcher() {
		return isFatcher;
	}

	public void setIsFatcher(boolean isFatcher) {
		this.isFatcher = isFatcher;
	}

}
