/*
 * Reply for the user's app list: Result's retFlag plus the item list, whose entries are AppVo
 * records. AppVo is Serializable on its own, so a single entry can be passed without its enclosing
 * list.
 */
package cn.cyrenia.mcd.vo.model;

import java.io.Serializable;
import java.util.List;

/**
 * 我的应用列表接口返回对象
 *
 */
public class AppListResult extends Result {
	private static final long serialVersionUID = 1L;

	private List<AppVo> item;//应用列表

	public List<AppVo> getItem() {
		return item;
	}

	public void setItem(List<AppVo> item) {
		this.item = item;
	}

	/**
	 * 手机端应用信息，作为Intent参数传递
	 */
	public static class AppVo implements Serializable {
		private static final long serialVersionUID = 1L;

		private String id;//应用id
		private String name;//应用名称
		private String iconUrl;//图标地址
		/**
		 * updateTime and clientUpdateTime are both kept as unparsed strings, one from the server
		 * and one from the device's last download.
		 */
		private String updateTime;//服务端更新时间
		private String clientUpdateTime;//客户端最后下载时间
		private String userId;
		private String appVersion;//版本号
		/**
		 * Kept as a String rather than a numeric byte count.
		 */
		private String androidSize;//安装包大小

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getIconUrl() {
			return iconUrl;
		}

		public void setIconUrl(String iconUrl) {
			this.iconUrl = iconUrl;
		}

		public String getUpdateTime() {
			return updateTime;
		}

		public void setUpdateTime(String updateTime) {
			this.updateTime = updateTime;
		}

		public String getClientUpdateTime() {
			return clientUpdateTime;
		}

		public void setClientUpdateTime(String clientUpdateTime) {
			this.clientUpdateTime = clientUpdateTime;
		}

		public String getUserId() {
			return userId;
		}

		public void setUserId(String userId) {
			this.userId = userId;
		}

		public String getAppVersion() {
			return appVersion;
		}

		public void setAppVersion(String appVersion) {
			this.appVersion = appVersion;
		}

		public String getAndroidSize() {
			return androidSize;
		}

		public void setAndroidSize(String androidSize) {
			this.androidSize = androidSize;
		}
	}

}
