/*
 * Holds a login result: a return flag plus the user's id, nickname and picture URL, all Strings
 * set and read through plain accessors.
 */
package cn.cyrenia.mcd.vo.dyn;

import cn.cyrenia.mcd.vo.base.BaseReturnVo;

public class DynLoginReturnVo extends BaseReturnVo{
	private String retFlag;
	private String userId;
	private String usernikeName;
	private String userPicUrl;

	/**
	 * These overrides read and write only this class's retFlag field and never call the superclass
	 * methods.
	 */
	@Override
	public String getRetFlag() {
		return retFlag;
	}

	@Override
	public void setRetFlag(String retFlag) {
		this.retFlag = retFlag;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUsernikeName() {
		return usernikeName;
	}

	public void setUsernikeName(String usernikeName) {
		this.usernikeName = usernikeName;
	}

	public String getUserPicUrl() {
		return userPicUrl;
	}
    public void setUserPicUrl(String userPicUrl) {
		this.userPicUrl = userPicUrl;
	}
	
}
