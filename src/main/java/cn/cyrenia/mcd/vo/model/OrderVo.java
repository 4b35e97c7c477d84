/*
 * Flat record used both for an order and for each product line in its details, so each use fills
 * only some fields: order fields such as orderNumber, status and totalPrice, or line fields such
 * as name, price, number and picUrl. Amounts and quantities are strings, and count repeats the
 * total number of orders on every record.
 */
package cn.cyrenia.mcd.vo.model;

/**
 * 订单信息，订单明细中的商品行也用此对象
 *
 */
public class OrderVo {
	private String id;//订单id
	private String appId;
	private String memberId;//会员id
	private int count;//订单总数
	private String orderNumber;//订单号
	private String msg;//备注信息
	private String reason;//取消原因
	private String clinchTime;//下单时间
	/**
	 * Prices and quantities are kept as text exactly as received, so any arithmetic needs parsing
	 * first.
	 */
	private String totalPrice;//总价
	private String totalNumber;//商品数量
	private int type;//支付类型（0货到付款，1在线支付）
	/**
	 * status is a String code, while the payment type is an int.
	 */
	private String status;//订单状态
	private String logId;//物流公司id
	private String logisticUrl;//物流信息地址
	private String name;//商品名称
	private String price;//商品单价
	private String number;//购买数量
	private String picUrl;//商品图片

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getMemberId() {
		return memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public String getOrderNumber() {
		return orderNumber;
	}

	public void setOrderNumber(String orderNumber) {
		this.orderNumber = orderNumber;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public String getClinchTime() {
		return clinchTime;
	}

	public void setClinchTime(String clinchTime) {
		this.clinchTime = clinchTime;
	}

	public String getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(String totalPrice) {
		this.totalPrice = totalPrice;
	}

	public String getTotalNumber() {
		return totalNumber;
	}

	public void setTotalNumber(String totalNumber) {
		this.totalNumber = totalNumber;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getLogId() {
		return logId;
	}

	public void setLogId(String logId) {
		this.logId = logId;
	}

	public String getLogisticUrl() {
		return logisticUrl;
	}

	public void setLogisticUrl(String logisticUrl) {
		this.logisticUrl = logisticUrl;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

}
