package cn.cyrenia.mcd.weibo.sina.net;

import android.content.Context;

import java.io.IOException;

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
			String httpMethod, RequestListener listener) {
		// request returns at once; the listener is called on the task's own thread.
		RequestTask requestTask = new RequestTask(AsyncWeiboRunner.this,
				context, url, params, httpMethod, listener);
		new Thread(requestTask).start();
	}

	/**
	 * Receives the outcome of AsyncWeiboRunner.request: the response body, or the failure.
	 */
	public interface RequestListener {
		void onComplete(String response);

		void onError(IOException e);
	}
}
