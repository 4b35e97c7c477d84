/*
 * Base for API replies that read retFlag as a String, unlike Result, which holds it as an int.
 */
package cn.cyrenia.mcd.vo.base;

/**
 * 接口返回对象基类，retFlag为"1"表示成功
 */
public class BaseReturnVo extends BaseVo {
	private static final long serialVersionUID = 1L;

	private String retFlag;//返回标识

	public String getRetFlag() {
		return retFlag;
	}

	public void setRetFlag(String retFlag) {
		this.retFlag = retFlag;
	}

}
