/*
 * Response model that adds one AppListResult.AppVo entry, for a single app, to the fields
 * inherited from Result.
 */
package cn.cyrenia.mcd.vo.model;

/**
 * 手机端app模型
 *
 */
public class AppResult extends Result {
	private static final long serialVersionUID = 1L;

	private AppListResult.AppVo app;

	public AppListResult.AppVo getApp() {
		return app;
	}

	public void setApp(AppListResult.AppVo app) {
		this.app = app;
	}

}
