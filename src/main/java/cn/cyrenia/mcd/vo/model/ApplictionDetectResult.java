package cn.cyrenia.mcd.vo.model;

import java.util.List;

/**
 * app检测信息接口返回对象
 *
 */
public class ApplictionDetectResult extends Result {
	private static final long serialVersionUID = 1L;

	private int adCount; //广告数量
	private ApplictionDetectResult$AdvertInfo advert; //广告商发布Id和口令
	private int isWall; //是否有广告墙
	private String updateTime; //服务器更新模版数据时间戳
	/**
	 * The setter stores the list passed in and the getter returns that same reference, so a change
	 * made through either one shows in this object.
	 */
	private List<String> url; //banner广告位url集合
	private int legalFlag;//是否使用官方广告
	private ApplictionDetectResult$VersionInfo verUpdate;//app版本变更相关信息
	private ApplictionDetectResult$CopyrightInfo copyright;//版权相关信息
	

	public int getAdCount() {
		return adCount;
	}

	public void setAdCount(int adCount) {
		this.adCount = adCount;
	}

	public ApplictionDetectResult$AdvertInfo getAdvert() {
		return advert;
	}

	public void setAdvert(ApplictionDetectResult$AdvertInfo advert) {
		this.advert = advert;
	}

	public int getIsWall() {
		return isWall;
	}

	public void setIsWall(int isWall) {
		this.isWall = isWall;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public List<String> getUrl() {
		return url;
	}

	public void setUrl(List<String> url) {
		this.url = url;
	}


	public int getLegalFlag() {
		return legalFlag;
	}

	public void setLegalFlag(int legalFlag) {
		this.legalFlag = legalFlag;
	}

	public ApplictionDetectResult$VersionInfo getVerUpdate() {
		return verUpdate;
	}

	public void setVerUpdate(ApplictionDetectResult$VersionInfo verUpdate) {
		this.verUpdate = verUpdate;
	}

	public ApplictionDetectResult$CopyrightInfo getCopyright() {
		return copyright;
	}

	public void setCopyright(ApplictionDetectResult$CopyrightInfo copyright) {
		this.copyright = copyright;
	}

	/**
	 * Static accessor for the serialization constant, which is always 1L.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	
	
	
}
