/*
 * Calls a SOAP 1.1 web service method with at most one named string parameter. It returns the
 * first property of the response body as text, or ERROR on any failure. doRequest queues a request
 * in the shared NetWorkPool. requestData then either sends a Handler message carrying the result
 * under "soresult" (message mode, from the msgWhat constructor) or posts the result to the success
 * or error listener on the handler it is given. Every call attaches device and app headers taken
 * from YYGYContants and HQCHApplication.
 */
package cn.cyrenia.vertify.network.webservice;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.cyrenia.vertify.network.NetWorkPool;
import cn.cyrenia.vertify.network.NetWorkRequest;
import cn.cyrenia.yygy1.HQCHApplication;
import cn.cyrenia.yygy1.YYGYContants;

import java.util.ArrayList;
import java.util.List;

import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.MarshalFloat;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;

/**
 * WebService 请求(返回类型为字符串)
 */
public class SoapRequestString2 extends NetWorkRequest
{

	private int msgWhat;// 消息标识
	private Handler myHandler;
	private String methodName;// 方法名称
	private String paramStr;// 参数key
	private String valueStr;// 参数值
	private String nameSpace;// 命名空间
	private String subUrl;// URL地址


	public SoapRequestString2(int msgWhat, Handler m, String param1,
							  String value1, String nameSpace, String subUrl, String methodName) {

		this.methodName = methodName;
		this.paramStr = param1;
		this.valueStr = value1;
		this.myHandler = m;

		this.msgWhat = msgWhat;
		this.nameSpace = nameSpace;
		this.subUrl = subUrl;
		this.paramStr = param1;
		this.valueStr = value1;
	}

	public SoapRequestString2(OnSuccessListener onSuccessListener,
							  OnErrorListener onErrorListener, String param1, String value1, String nameSpace, String subUrl, String methodName) {

		this.onErrorListener = onErrorListener;
		this.onSuccessListener = onSuccessListener;

		this.methodName = methodName;
		this.paramStr = param1;
		this.valueStr = value1;
		this.nameSpace = nameSpace;
		this.subUrl = subUrl;
		this.paramStr = param1;
		this.valueStr = value1;
	}


	@Override
	public void requestData(Handler m) {

		// Listener mode needs both listeners. If either is null and no handler was given at
		// construction, the request is neither made nor reported.
		if (onErrorListener == null || onSuccessListener == null) {

			if (this.myHandler != null) {
				String result = ksoap2ForSoapString(methodName, paramStr, valueStr, nameSpace, subUrl);
				Message msg = myHandler.obtainMessage();
				msg.what = msgWhat;// 相等时，就代表操作的是同一个请求
				Bundle b = new Bundle();
				b.putString("soresult", result);
				msg.setData(b);
				myHandler.sendMessage(msg);
			}
		} else {
			// The handler passed in is stored and used to post the callback, so the listener runs
			// on that handler's thread rather than the thread doing the SOAP call.
			this.myHandler = m;
			String result = ksoap2ForSoapString(methodName, paramStr, valueStr, nameSpace, subUrl);
			// ERROR doubles as the failure marker, so a service reply whose first property reads
			// exactly ERROR also goes to the error listener.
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


	public String ksoap2ForSoapString(String methodName, String param,
									  String value, String nameSpace, String subUrl) {
		// The result starts as ERROR and changes only when a non-null first property is read, so
		// every other path returns ERROR.
		String result_soap = ERROR;
		try {
			SoapObject request = null;
			System.out.println("methodName___:" + methodName);
			System.out.println("nameSpace___:" + nameSpace);
			System.out.println("subUrl___:" + subUrl);
			System.out.println("param___:" + param + "___value:" + value);


			// 创建SoapObject.
			request = new SoapObject(nameSpace, methodName);

			// 添加SoapObject对象值
			if (param != null) {
				// When param is null the method is called with no arguments and value is ignored.
				request.addProperty(param, value);
			}
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			// 设置envelope的参数
			envelope.setOutputSoapObject(request);

			// Registering MarshalFloat lets the envelope serialize float, double and BigDecimal
			// values.
			new MarshalFloat().register(envelope);

			MyTransportSE androidHttpTransport = new MyTransportSE(subUrl, 10000);

			androidHttpTransport.debug = false;

			// 添加请求头
			List<HeaderProperty> headerList = new ArrayList<HeaderProperty>();
			// These headers go out with every call. deviceType is always the fixed string "1".
			headerList.add(new HeaderProperty("imsi", YYGYContants.IMEI));
			headerList.add(new HeaderProperty("imei", YYGYContants.IMEI));
			headerList.add(new HeaderProperty("appId", HQCHApplication.CLIENT_FLAG));
			headerList.add(new HeaderProperty("appVersion", YYGYContants.VERSION_CODE));
			headerList.add(new HeaderProperty("deviceType", "1"));

			// 发送请求
			androidHttpTransport.call(methodName, envelope, headerList);

			// A null response leaves result_soap as ERROR. Any exception from the call, the cast
			// of bodyIn or the property lookup ends in the catch, which also returns ERROR.
			if (envelope.getResponse() != null) {

				// 获取SoapObject
				SoapObject object = (SoapObject) envelope.bodyIn;
				// 判断是否为空，不为空,读取第一个属性值
				if (object.getProperty(0) != null) {
					result_soap = object.getProperty(0).toString();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			result_soap = ERROR;
		}
		System.out.println(">>>>>>return___" + methodName + "___" + result_soap);
		return result_soap;
	}
}
