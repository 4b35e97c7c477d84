/*
 * Sends a SOAP envelope as an HTTP POST with the given connect and read timeout, then parses the
 * reply back into the same envelope. call turns the envelope into UTF-8 bytes, sets the SOAP
 * headers and the caller's headers, streams a fixed-length body, buffers the whole reply and then
 * parses it. The connection is always disconnected in the finally block. Callers such as
 * SoapRequest read the result from the envelope after call returns.
 */
package cn.cyrenia.vertify.network.webservice;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import org.ksoap2.HeaderProperty;
import org.ksoap2.serialization.SoapSerializationEnvelope;

/**
 * 带超时设置的 SOAP 1.1 传输：POST 信封，读取返回结果填入信封。
 * 失败（连接失败、非 2xx、SOAP Fault）时抛出 IOException。
 */
public class MyTransportSE
{
	private final String url;// 服务地址
	private final int timeout;// 超时（毫秒）
	public boolean debug;// 为 true 时打印请求与返回内容

	public MyTransportSE(String url, int timeout)
	{
		this.url = url;
		this.timeout = timeout;
	}

	public void call(String soapAction, SoapSerializationEnvelope envelope, List<HeaderProperty> headers) throws IOException
	{
		byte[] request = envelope.toXml().getBytes("UTF-8");
		if (debug) {
			System.out.println("SOAP request: " + new String(request, "UTF-8"));
		}
		// 走 JVM 的代理设置（http.proxyHost / http.proxyPort）
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			conn.setConnectTimeout(timeout);
			conn.setReadTimeout(timeout);
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
			conn.setRequestProperty("SOAPAction", soapAction);
			conn.setRequestProperty("Connection", "close");
			if (headers != null) {
				for (HeaderProperty h : headers) {
					// Headers with a null value are skipped, so a null device id or version leaves
					// that header out instead of failing.
					if (h.getValue() != null) {
						conn.setRequestProperty(h.getKey(), h.getValue());
					}
				}
			}
			// The body length is known in advance, so the body streams without extra buffering and
			// Content-Length matches it exactly.
			conn.setFixedLengthStreamingMode(request.length);
			OutputStream out = conn.getOutputStream();
			out.write(request);
			out.close();

			int code = conn.getResponseCode();
			// For an error status the body is read from the error stream, so a body sent with, for
			// example, HTTP 500 can still be parsed.
			InputStream in = code >= 200 && code < 300 ? conn.getInputStream() : conn.getErrorStream();
			if (in == null) {
				throw new IOException("HTTP " + code);
			}
			ByteArrayOutputStream buf = new ByteArrayOutputStream();
			byte[] b = new byte[4096];
			// Reading stops at the first read that returns 0 or -1.
			for (int n; (n = in.read(b)) > 0;) {
				buf.write(b, 0, n);
			}
			in.close();
			byte[] reply = buf.toByteArray();
			if (debug) {
				System.out.println("SOAP reply (" + code + "): " + new String(reply, "UTF-8"));
			}
			// 先解析，SOAP Fault 会在这里抛出并带出原因
			envelope.parse(new ByteArrayInputStream(reply));
			// A non-2xx status throws even after its body was parsed, so such replies always end
			// in an IOException.
			if (code < 200 || code >= 300) {
				throw new IOException("HTTP " + code);
			}
		} finally {
			conn.disconnect();
		}
	}
}
