/*
 * One entry in an order's operation history: who acted, what was done, when, and a remark. Every
 * entry also carries count, the total number of records, so the total can be read from any entry.
 */
package cn.cyrenia.mcd.vo.model;

/**
 * 订单操作历史
 *
 */
public class OperatorHistoryVo {
	private int count;//记录总数
	private String operator;//操作人
	private String operateName;//操作内容
	private String operateTime;//操作时间
	private String remark;//备注

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public String getOperator() {
		return operator;
	}

	public void setOperator(String operator) {
		this.operator = operator;
	}

	public String getOperateName() {
		return operateName;
	}

	public void setOperateName(String operateName) {
		this.operateName = operateName;
	}

	public String getOperateTime() {
		return operateTime;
	}

	public void setOperateTime(String operateTime) {
		this.operateTime = operateTime;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

}
