package cn.cyrenia.vertify.activity.buy;

/**
 * 购物模块的公共参数
 */
public class BuyBaseParam {

	/**
	 * BuySelectRemark的操作类型（参数operatetype）：选择取消订单的原因
	 */
	public static final int OPERATE_GET_REASON = 1;
}
