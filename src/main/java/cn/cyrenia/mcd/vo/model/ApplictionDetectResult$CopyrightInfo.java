package cn.cyrenia.mcd.vo.model;

public class ApplictionDetectResult$CopyrightInfo{
	private int startPageWatermark;//启动页是否显示水印
	private int disclaimerDeclare;//是否显示第三方免责声明
	private int isVip;//是否是VIP用户
	private int isShowMore;//是否显示右上角更多
	private String shareUrl;//分享地址
	private String shareContent;//分享内容
	/**
	 * Final and set only by the constructor; the getters and setters of this class never use it.
	 */
	final ApplictionDetectResult outer;
	
	public ApplictionDetectResult$CopyrightInfo(ApplictionDetectResult result) {
		outer = result;
	}
	
	public int getStartPageWatermark() {
		return startPageWatermark;
	}
	public void setStartPageWatermark(int startPageWatermark) {
		this.startPageWatermark = startPageWatermark;
	}
	public int getDisclaimerDeclare() {
		return disclaimerDeclare;
	}
	public void setDisclaimerDeclare(int disclaimerDeclare) {
		this.disclaimerDeclare = disclaimerDeclare;
	}
	public int getIsVip() {
		return isVip;
	}
	public void setIsVip(int isVip) {
		this.isVip = isVip;
	}
	public int getIsShowMore() {
		return isShowMore;
	}
	public void setIsShowMore(int isShowMore) {
		this.isShowMore = isShowMore;
	}
	public String getShareUrl() {
		return shareUrl;
	}
	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}
	public String getShareContent() {
		return shareContent;
	}
	public void setShareContent(String shareContent) {
		this.shareContent = shareContent;
	}
	
}
