/*
 * Built with everything one call needs and then run once. run blocks its thread for the whole
 * request and afterwards calls exactly one listener method, on that same thread.
 */
package unnamed;

import android.content.Context;

import cn.cyrenia.mcd.weibo.sina.net.AsyncWeiboRunner;
import cn.cyrenia.mcd.weibo.sina.net.WeiboParameters;

import java.io.IOException;

/**
 * Runs one request through the runner's Weibo and reports the body, or the failure, to the
 * listener.
 */
public final class RequestTask implements Runnable {
  private final AsyncWeiboRunner runner;
  private final String url;
  private final WeiboParameters params;
  private final String httpMethod;
  private final AsyncWeiboRunner.RequestListener listener;

  /**
   * The context is not needed for the request.
   */
  public RequestTask(AsyncWeiboRunner runner, Context context, String url,
      WeiboParameters params, String httpMethod, AsyncWeiboRunner.RequestListener listener) {
    this.runner = runner;
    this.url = url;
    this.params = params;
    this.httpMethod = httpMethod;
    this.listener = listener;
  }

  @Override
  public void run() {
    String response;
    try {
      response = AsyncWeiboRunner.getWeibo(runner).request(url, params, httpMethod);
    } catch (IOException e) {
      // The return keeps onComplete from also firing. Only IOException is caught, so any other
      // exception from the request or from onError escapes run.
      listener.onError(e);
      return;
    }
    listener.onComplete(response);
  }

}
