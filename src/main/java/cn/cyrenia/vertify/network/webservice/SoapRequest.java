/*
 * Builds a SOAP 1.1 call with at most one parameter and sends it through MyTransportSE with a
 * 10-second timeout and device headers. The reply is turned into a String. Any exception becomes
 * WEB_ERROR, and a reply without a body or response keeps NO_DATA, so callers never receive an
 * exception.
 */
package cn.cyrenia.vertify.network.webservice;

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
 * WebService 请求工具
 */
public class SoapRequest
{
	/** 请求失败，与 NetWorkRequest.ERROR 相同（处理结果的地方两者都会判断） */
	public static final String WEB_ERROR = NetWorkRequest.ERROR;
	/** 服务端没有返回数据 */
	public static final String NO_DATA = "nodata";

	/**
	 * 调用 WebService，返回字符串结果
	 * @param isFullResult true 返回整个 soap 返回体，false 只返回第一个属性值
	 * @return 失败时为 WEB_ERROR，无返回时为 NO_DATA
	 */
	public static String Ksoap2ForString(String methodName, String param, String value, String nameSpace, String subUrl, boolean isFullResult)
	{
		String result = NO_DATA;
		try {
			SoapObject request = new SoapObject(nameSpace, methodName);
			// When param is null, the method is called with no arguments.
			if (param != null) {
				request.addProperty(param, value);
			}
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			envelope.setOutputSoapObject(request);
			// Registering MarshalFloat lets the envelope serialize float and double values.
			new MarshalFloat().register(envelope);

			MyTransportSE transport = new MyTransportSE(subUrl, 10000);
			// 请求头
			List<HeaderProperty> headerList = new ArrayList<HeaderProperty>();
			// The imsi and imei headers both carry the same value, YYGYContants.IMEI.
			headerList.add(new HeaderProperty("imsi", YYGYContants.IMEI));
			headerList.add(new HeaderProperty("imei", YYGYContants.IMEI));
			headerList.add(new HeaderProperty("appId", HQCHApplication.CLIENT_FLAG));
			headerList.add(new HeaderProperty("appVersion", YYGYContants.VERSION_CODE));
			headerList.add(new HeaderProperty("deviceType", "1"));
			// The method name is also used as the SOAPAction header.
			transport.call(methodName, envelope, headerList);

			if (isFullResult) {
				if (envelope.bodyIn != null) {
					result = envelope.bodyIn.toString();
				}
			} else if (envelope.getResponse() != null) {
				result = envelope.getResponse().toString();
			}
		} catch (Exception e) {
			e.printStackTrace();
			result = WEB_ERROR;
		}
		return result;
	}
}
