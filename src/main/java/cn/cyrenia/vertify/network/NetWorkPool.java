/*
 * A lazily created singleton that runs each NetWorkRequest on a cached pool of background threads.
 * Each request gets a main-looper Handler so it can post its results back to the UI thread.
 */
package cn.cyrenia.vertify.network;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 网络池：在后台线程中执行请求，回调交给主线程的 handler
 */
public class NetWorkPool
{
	private static NetWorkPool netWorkPool;

	/**
	 * Daemon threads do not keep the process alive on their own. The cached pool reuses idle
	 * threads and starts new ones when all are busy.
	 */
	private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
		Thread t = new Thread(r, "NetWorkPool");
		t.setDaemon(true);
		return t;
	});

	private NetWorkPool()
	{
	}

	public static synchronized NetWorkPool getNetWorkPool()
	{
		if (netWorkPool == null) {
			netWorkPool = new NetWorkPool();
		}
		return netWorkPool;
	}

	/**
	 * 将请求加入网络池
	 */
	public void addRequest(final NetWorkRequest r)
	{
		executor.execute(new Runnable() {
			@Override
			public void run() {
				r.requestData(new Handler(Looper.getMainLooper()));
			}
		});
	}
}
