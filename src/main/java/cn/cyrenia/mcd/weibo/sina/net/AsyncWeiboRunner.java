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
		// request returns at once; the listener is called on the task's own thread.
		RequestTask requestTask = new RequestTask(AsyncWeiboRunner.this,
				context, url, params, httpMethod, listener);
		new Thread(requestTask).start();
	}
}
