package cn.cyrenia.mcd.weibo.sina.net;

import android.content.Context;

import unnamed.RequestTask;

public class AsyncWeiboRunner {
	private Weibo mWeibo;

	/**
	 * Static accessor so other classes can reach the private Weibo instance.
	 */
	public static Weibo getWeibo(AsyncWeiboRunner runner) {
		return runner.mWeibo;
	}

	public AsyncWeiboRunner(Weibo weibo) {
		this.mWeibo = weibo;
	}

	public void request(Context context, String url, WeiboParameters params,
			String httpMethod, AsyncWeiboRunner$RequestListener listener) {
		// request returns only after run() finishes, so the caller is blocked for the whole
		// request.
		RequestTask requestTask = new RequestTask(AsyncWeiboRunner.this,
				context, url, params, httpMethod, listener);
		// runs on the calling thread
		requestTask.run();
	}
}
