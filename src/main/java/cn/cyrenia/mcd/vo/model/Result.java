/*
 * Serializable base for API replies, holding retFlag as an int, so success is tested as
 * getRetFlag() == 1.
 */
package cn.cyrenia.mcd.vo.model;

import java.io.Serializable;

/**
 * 接口返回结果的基类，retFlag为1表示成功
 *
 */
public class Result implements Serializable {
	private static final long serialVersionUID = 1L;

	private int retFlag;//返回标识

	public int getRetFlag() {
		return retFlag;
	}

	public void setRetFlag(int retFlag) {
		this.retFlag = retFlag;
	}

}
