/*
 * Base class for network requests. NetWorkPool calls requestData on a background thread and passes
 * a main-thread Handler, and subclasses report through the success or error listener or through
 * that Handler.
 */
package cn.cyrenia.vertify.network;

import android.os.Handler;

/**
 * 网络请求基类。子类在 requestData 中发起请求，结果交给监听器或 handler。
 */
public abstract class NetWorkRequest
{
	/** 请求失败时的返回值 */
	public static final String ERROR = "error";

	protected OnSuccessListener onSuccessListener;// 成功回调
	protected OnErrorListener onErrorListener;// 失败回调

	/**
	 * 请求成功回调
	 */
	public interface OnSuccessListener
	{
		void onResponse(String response);
	}

	/**
	 * 请求失败回调
	 */
	public interface OnErrorListener
	{
		void onErrorResponse(String error);
	}

	/**
	 * 执行请求（在后台线程中调用），回调通过 m 回到主线程
	 */
	public abstract void requestData(Handler m);

	/**
	 * 发起请求
	 */
	public abstract void doRequest(NetWorkRequest r);
}
