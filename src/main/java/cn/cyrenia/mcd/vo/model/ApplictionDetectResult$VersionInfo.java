/*
 * Carries the app-upgrade data of an ApplictionDetectResult: an int flag, an upgrade URL and a
 * description text. It is built from, and keeps a final reference to, that result object.
 */
package cn.cyrenia.mcd.vo.model;

public class ApplictionDetectResult$VersionInfo{
	private int verFlag;//app是否升级
	private String verUrl;//app升级地址
	private String verTxt;//升级信息描述
	final ApplictionDetectResult outer;
	
	public ApplictionDetectResult$VersionInfo(ApplictionDetectResult result) {
		outer = result;
	}
	
	public int getVerFlag() {
		return verFlag;
	}
	public void setVerFlag(int verFlag) {
		this.verFlag = verFlag;
	}
	public String getVerUrl() {
		return verUrl;
	}
	public void setVerUrl(String verUrl) {
		this.verUrl = verUrl;
	}
	public String getVerTxt() {
		return verTxt;
	}
	public void setVerTxt(String verTxt) {
		this.verTxt = verTxt;
	}
}
