/*
 * Push reply holding a title, a note and a URL; it has no setters, so the fields are filled by
 * JSON decoding, which writes them directly.
 */
package cn.cyrenia.mcd.vo.free;

import cn.cyrenia.mcd.vo.base.BaseReturnVo;

/**
 * 推送接口(pushForAndroid)返回对象：标题、内容、点击后打开的地址
 */
public class LBSReturnVo extends BaseReturnVo {
	private static final long serialVersionUID = 1L;

	private String title;//标题
	private String note;//内容
	private String url;//地址

	public String getTitle() {
		return title;
	}

	public String getNote() {
		return note;
	}

	public String getUrl() {
		return url;
	}

}
