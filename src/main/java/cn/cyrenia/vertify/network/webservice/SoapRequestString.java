/*
 * Runnable that calls SoapRequest.Ksoap2ForString with one parameter pair and sends the string
 * result to a Handler under the key "soresult", with what set to msgWhat. isFullResult starts
 * false and is passed straight through, so setFullResult must be called before run for it to take
 * effect.
 */
package cn.cyrenia.vertify.network.webservice;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

/**
 * WebService 请求线程(返回类型为字符串)
 */
public class SoapRequestString implements Runnable
{
	
	private int msgWhat;//消息标识 
	private Handler myHandler;
	private String methodName;//方法名称
	private String param;//参数key
	private String value;//参数值
	private String nameSpace;//命名空间
	private String subUrl;//URL地址
	private boolean isFullResult = false;//返回值是否为完整结果
	
	public SoapRequestString(int msgWhat, Handler m,String param,String value,String nameSpace,String subUrl, String methodName){

		this.methodName = methodName;
		this.param = param;
		this.value = value;
		this.myHandler =m;
		
		this.msgWhat = msgWhat;
		this.nameSpace = nameSpace;
		this.subUrl = subUrl;
	}


	@Override
	public void run() {
		String result = SoapRequest.Ksoap2ForString(methodName,param,value,nameSpace,subUrl,isFullResult);
		
		// With a null handler the SOAP call still runs, but its result is dropped.
		if(myHandler!=null){
			// 代表是标准访问
			Message msg = Message.obtain();
			msg.what =msgWhat;
			
			Bundle b = new Bundle();
			b.putString("soresult",result);
			
			msg.setData(b);
			
			myHandler.sendMessage(msg);
		}
	}


	/**
	 * 是否soap下全部返回
	 * @return the isFullResult
	 */
	public boolean isFullResult(){
		return isFullResult;
	}


	/**
	 * @param isFullResult the isFullResult to set
	 */
	public void setFullResult(boolean isFullResult){
		this.isFullResult = isFullResult;
	}
	
}
