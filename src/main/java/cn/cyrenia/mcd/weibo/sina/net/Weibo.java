/*
 * Sends one HTTP request built from a URL, a WeiboParameters list and a method name, and returns
 * the whole response body decoded as UTF-8. encodeUrl turns the parameters into a form string,
 * which request puts either in the query or in the body.
 */
package cn.cyrenia.mcd.weibo.sina.net;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Performs the HTTP requests of AsyncWeiboRunner.
 */
public class Weibo {

	/**
	 * GET puts the URL-encoded parameters in the query string; POST sends them as a form body.
	 * Returns the response body; a failed connection or an error status throws.
	 */
	public String request(String url, WeiboParameters params, String httpMethod) throws IOException {
		String query = encodeUrl(params);
		// The match is exact and case-sensitive, so "post", null or any other value goes out as
		// GET.
		boolean post = "POST".equals(httpMethod);
		if (!post && query.length() > 0) {
			url = url + (url.indexOf('?') < 0 ? "?" : "&") + query;
		}
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			conn.setRequestMethod(post ? "POST" : "GET");
			if (post) {
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				OutputStream out = conn.getOutputStream();
				out.write(query.getBytes("UTF-8"));
				out.close();
			}
			// HttpURLConnection throws here for error statuses such as 404, which is what makes
			// request fail on them.
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int n;
			while ((n = in.read(buf)) != -1) {
				body.write(buf, 0, n);
			}
			in.close();
			return body.toString("UTF-8");
		} finally {
			conn.disconnect();
		}
	}

	private static String encodeUrl(WeiboParameters params) throws IOException {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; params != null && i < params.size(); i++) {
			if (i > 0) {
				sb.append('&');
			}
			// A null params list skips this loop and encodes to an empty string.
			sb.append(URLEncoder.encode(params.getKey(i), "UTF-8")).append('=')
					.append(URLEncoder.encode(params.getValue(i), "UTF-8"));
		}
		return sb.toString();
	}
}
