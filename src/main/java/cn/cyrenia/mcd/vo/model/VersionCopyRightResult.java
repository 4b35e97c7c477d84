/*
 * Version-check reply: the server's version code as an int, so it can be compared numerically, and
 * the download URL of that version.
 */
package cn.cyrenia.mcd.vo.model;

/**
 * 版本检测返回对象
 *
 */
public class VersionCopyRightResult extends Result {
	private static final long serialVersionUID = 1L;

	private int verCode;//服务端版本号
	private String verUrl;//新版本下载地址

	public int getVerCode() {
		return verCode;
	}

	public void setVerCode(int verCode) {
		this.verCode = verCode;
	}

	public String getVerUrl() {
		return verUrl;
	}

	public void setVerUrl(String verUrl) {
		this.verUrl = verUrl;
	}

}
