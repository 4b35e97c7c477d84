package cn.cyrenia.mcd.weibo.sina.net;

import java.io.IOException;

/**
 * Receives the outcome of AsyncWeiboRunner.request: the response body, or the failure.
 */
public interface AsyncWeiboRunner$RequestListener {
	void onComplete(String response);

	void onError(IOException e);
}
