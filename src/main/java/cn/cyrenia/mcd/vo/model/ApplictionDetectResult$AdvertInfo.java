/*
 * Holds advert settings (a develop id, a terrace password and a show flag) for an
 * ApplictionDetectResult, and keeps a reference to that result, which is given at construction.
 */
package cn.cyrenia.mcd.vo.model;

public class ApplictionDetectResult$AdvertInfo{
	private String developId;
	private String terracePassWord;
	private int isShow;//是否显示挂件
	/**
	 * Assigned once in the constructor and never read inside this class; it ties the object to the
	 * result passed in.
	 */
	final ApplictionDetectResult outer;
	
	public ApplictionDetectResult$AdvertInfo(ApplictionDetectResult result) {
		outer = result;
	}
	
	public String getDevelopId() {
		return developId;
	}
	public void setDevelopId(String developId) {
		this.developId = developId;
	}
	public String getTerracePassWord() {
		return terracePassWord;
	}
	public void setTerracePassWord(String terracePassWord) {
		this.terracePassWord = terracePassWord;
	}
	public int getIsShow() {
		return isShow;
	}
	public void setIsShow(int isShow) {
		this.isShow = isShow;
	}
	
}
