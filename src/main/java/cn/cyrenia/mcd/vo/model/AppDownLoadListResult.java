/*
 * Update-check reply listing the resource file URLs to download and the server's update time as
 * text, on top of Result's retFlag.
 */
package cn.cyrenia.mcd.vo.model;

import java.util.List;

/**
 * 应用更新检测返回对象：需下载的资源文件地址及服务端更新时间
 *
 */
public class AppDownLoadListResult extends Result {
	private static final long serialVersionUID = 1L;

	private List<String> url;//资源文件地址
	private String updateTime;//服务端更新时间

	public List<String> getUrl() {
		return url;
	}

	public void setUrl(List<String> url) {
		this.url = url;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

}
