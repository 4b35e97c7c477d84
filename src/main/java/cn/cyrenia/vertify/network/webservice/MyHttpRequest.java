/*
 * Fetches a URL with HTTP GET and hands the response body back either as a Handler message or
 * through success and error listeners. The first constructor sets up message mode, where
 * requestData sends a message whose what is msgWhat and whose bundle holds the body under
 * "soresult". The second sets up listener mode, where requestData runs the request on the calling
 * thread and then posts the result to the handler it is given. doRequest only queues a request in
 * the shared NetWorkPool.
 */
package cn.cyrenia.vertify.network.webservice;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.cyrenia.vertify.network.NetWorkPool;
import cn.cyrenia.vertify.network.NetWorkRequest;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.ProxySelectorRoutePlanner;
import org.apache.http.util.EntityUtils;

/**
 * 自定义HTTP请求类。发起请求，获得回调
 * 
 */
public class MyHttpRequest extends NetWorkRequest
{

	private int msgWhat;//消息标识 
	private Handler myHandler;

	private String httpUrl;//请求URL
	
	public MyHttpRequest(int msgWhat, Handler m, String httpUrl)
	{
		this.myHandler = m;
		this.msgWhat = msgWhat;
		this.httpUrl = httpUrl;
	}
	
	public MyHttpRequest(OnSuccessListener onSuccessListener, OnErrorListener onErrorListener, String httpUrl){

		this.onErrorListener=onErrorListener;
		this.onSuccessListener=onSuccessListener;
		this.httpUrl = httpUrl;
	}

	@Override
	public void requestData(Handler m) {

		// Listener mode needs both listeners. If either is null the message path is taken, and
		// without a handler from the first constructor nothing is delivered at all.
		if (onErrorListener==null||onSuccessListener==null) {

			if (this.myHandler!=null) {
				String result = doHttpRequest(httpUrl);
				Message msg = myHandler.obtainMessage();
				msg.what = msgWhat;// 相等时，就代表操作的是同一个请求
				Bundle b = new Bundle();
				b.putString("soresult", result);
				msg.setData(b);
				myHandler.sendMessage(msg);
			}
		}else{
			// The handler passed in replaces the stored one, so the listener callbacks run on that
			// handler's thread rather than the request thread.
			this.myHandler=m;
			String result = doHttpRequest(httpUrl);
			// A failed request returns the ERROR constant itself, so any body whose text equals
			// ERROR is also routed to the error listener.
			if(ERROR.equals(result)){
				m.post(new Runnable() {
					String str =result;
					@Override
					public void run() {
						onErrorListener.onErrorResponse(str);
					}
				});
			}else{
				m.post(new Runnable() {
					String str =result;
					@Override
					public void run() {
						onSuccessListener.onResponse(str);
					}
				});
			}
		}
	}

	@Override
	public void doRequest(NetWorkRequest r) {
		NetWorkPool.getNetWorkPool().addRequest(r);// 将请求加入网络池
	}
	
	/**
	 * 使用GET方法请求httpUrl,走http请求
	 * 
	 * @param myurl
	 *            请求地址
	 * @return 返回内容，失败时为ERROR
	 */
	public String doHttpRequest(String myurl) {
		String result = ERROR;
		HttpClient client = new DefaultHttpClient() {{ setRoutePlanner(new ProxySelectorRoutePlanner(getConnectionManager().getSchemeRegistry(), null)); }};// 按系统代理设置(http.proxyHost)路由，与设备上的 http 库一致

		try {
			HttpGet get = new HttpGet(myurl);
			HttpResponse response = client.execute(get);
			// Any status other than 200, for example 404, leaves result as ERROR without reading
			// the body. An exception does the same, since the catch only prints it.
			if (response.getStatusLine().getStatusCode() == 200) {
				result = EntityUtils.toString(response.getEntity());
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			client.getConnectionManager().shutdown();// 每次请求一个客户端，用完关闭其连接
		}

		System.out.println(">>>>>>return___" + result);
		return result;
	}
}
