/*
 * String constants for common SOAP status codes: "404" not found, "200" OK and "000" fail.
 */
package cn.cyrenia.vertify.network.webservice;

/**
 * soap通用返回状态码
 * 
 */
public class SoapState
{
	public static final String SC_NOT_FOUND = "404";
	public static final String SC_OK = "200";
	public static final String SC_FAIL = "000";
}
