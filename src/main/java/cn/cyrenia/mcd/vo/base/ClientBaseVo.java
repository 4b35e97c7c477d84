/*
 * Holds a client app's settings as a plain bean: name, icon, background, version, start-page
 * watermark, disclaimer, share text and app ids, and a group of yes/no options. Each field has one
 * getter and one setter. Every field except id is a String, so the flags are stored as text. No
 * setter checks or converts what it receives, so null is stored and returned unchanged. Callers
 * fill it through the setters and read it back through the getters, in any order.
 */
package cn.cyrenia.mcd.vo.base;

public class ClientBaseVo extends BaseVo{
	/**
	 * This is a primitive int, so an instance that never had setId called reports 0 rather than
	 * null.
	 */
	private int id;
	private String name;                   
	private String icon;
	/**
	 * bgType, bgColor and bgPic are independent fields, and nothing here checks that they agree
	 * with one another.
	 */
	private String bgType;
	private String bgColor;
	private String bgPic;
	private String fullScreenFlag;
	private String version;//版本号
	private String startPageWatermark;//启动页水印
	private String disclaimerDeclare;//免责声明
	/**
	 * The is-prefixed flags are Strings, not booleans, so their accessors use get and set, as in
	 * getIsWall, and the bean property name keeps the is prefix.
	 */
	private String isWall;
	private String isShowMore;
	private String isShowAD;
	private String isVip;
	private String shareUrl;
	private String shareContent;
	private String nPageId;
	private String product;
	private String qzoneAppID;//qq分享的appid
	private String weixinAppID;//微信分享的appid
	
	private String haveProduct;
	private String haveInfo;
	
	/**
	 * The underscore in this name carries into getStyle_userCenterNavBgColor and its setter, so
	 * the derived bean property name matches the field exactly.
	 */
	private String style_userCenterNavBgColor;

	public String getStyle_userCenterNavBgColor() {
		return style_userCenterNavBgColor;
	}

	public void setStyle_userCenterNavBgColor(String style_userCenterNavBgColor) {
		this.style_userCenterNavBgColor = style_userCenterNavBgColor;
	}

	public String getHaveProduct() {
		return haveProduct;
	}

	public void setHaveProduct(String haveProduct) {
		this.haveProduct = haveProduct;
	}

	public String getHaveInfo() {
		return haveInfo;
	}

	public void setHaveInfo(String haveInfo) {
		this.haveInfo = haveInfo;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getBgType() {
		return bgType;
	}

	public void setBgType(String bgType) {
		this.bgType = bgType;
	}

	public String getBgColor() {
		return bgColor;
	}

	public void setBgColor(String bgColor) {
		this.bgColor = bgColor;
	}

	public String getBgPic() {
		return bgPic;
	}

	public void setBgPic(String bgPic) {
		this.bgPic = bgPic;
	}

	public String getFullScreenFlag() {
		return fullScreenFlag;
	}

	public void setFullScreenFlag(String fullScreenFlag) {
		this.fullScreenFlag = fullScreenFlag;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getStartPageWatermark() {
		return startPageWatermark;
	}

	public void setStartPageWatermark(String startPageWatermark) {
		this.startPageWatermark = startPageWatermark;
	}

	public String getDisclaimerDeclare() {
		return disclaimerDeclare;
	}

	public void setDisclaimerDeclare(String disclaimerDeclare) {
		this.disclaimerDeclare = disclaimerDeclare;
	}

	public String getIsWall() {
		return isWall;
	}

	public void setIsWall(String isWall) {
		this.isWall = isWall;
	}

	public String getIsShowMore() {
		return isShowMore;
	}

	public void setIsShowMore(String isShowMore) {
		this.isShowMore = isShowMore;
	}

	public String getIsShowAD() {
		return isShowAD;
	}

	public void setIsShowAD(String isShowAD) {
		this.isShowAD = isShowAD;
	}

	public String getIsVip() {
		return isVip;
	}

	public void setIsVip(String isVip) {
		this.isVip = isVip;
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

	/**
	 * The lowercase n after get keeps the derived bean property name identical to the field,
	 * nPageId. Writing getNPageId would make it NPageId, because two leading capitals are kept as
	 * they are.
	 */
	public String getnPageId() {
		return nPageId;
	}

	public void setnPageId(String nPageId) {
		this.nPageId = nPageId;
	}

	public String getProduct() {
		return product;
	}

	public void setProduct(String product) {
		this.product = product;
	}

	public String getQzoneAppID() {
		return qzoneAppID;
	}

	public void setQzoneAppID(String qzoneAppID) {
		this.qzoneAppID = qzoneAppID;
	}

	public String getWeixinAppID() {
		return weixinAppID;
	}

	public void setWeixinAppID(String weixinAppID) {
		this.weixinAppID = weixinAppID;
	}
	
	
	
}
