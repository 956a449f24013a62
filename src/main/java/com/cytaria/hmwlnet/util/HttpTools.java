/*
 * Sends form-encoded POST or plain GET requests through HttpURLConnection and returns the whole
 * response body decoded as UTF-8. post throws on any failure, while getNetString_post and toString
 * turn every exception into null, so their callers must check for null. checkNetWork reports only
 * whether a connected network exists.
 */
package com.cytaria.hmwlnet.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.apache.http.NameValuePair;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 网络请求工具，UTF-8
 */
public class HttpTools {

	/** 表单 POST，返回响应文本 */
	public static String post(String url, Map<String, Object> params) throws Exception {
		StringBuilder body = new StringBuilder();
		for (Map.Entry<String, Object> entry : params.entrySet()) {
			Object value = entry.getValue();
			// Pairs are joined with "&" and both sides are URL-encoded, e.g. {a=1, b="x y",
			// c=null} gives "a=1&b=x+y&c="; the order follows the map's iteration.
			body.append(body.length() == 0 ? "" : "&").append(URLEncoder.encode(entry.getKey(), "UTF-8"))
					.append('=').append(URLEncoder.encode(value == null ? "" : value.toString(), "UTF-8"));
		}
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setRequestMethod("POST");
		// Needed before getOutputStream, which refuses to open for writing otherwise.
		conn.setDoOutput(true);
		conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
		OutputStream out = conn.getOutputStream();
		out.write(body.toString().getBytes("UTF-8"));
		out.close();
		return read(conn);
	}

	/** 表单 POST，失败时返回 null */
	public static String getNetString_post(List<NameValuePair> params, String url) {
		// LinkedHashMap keeps the pairs in list order; a repeated name keeps only its last value.
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		for (NameValuePair pair : params) {
			map.put(pair.getName(), pair.getValue());
		}
		try {
			return post(url, map);
		} catch (Exception e) {
			return null;
		}
	}

	/** method 为 1 时 GET，否则 POST；失败时返回 null */
	public static String toString(String url, Map<String, Object> params, int method) {
		try {
			// For GET, params are not sent, so any query must already be part of url; any method
			// other than 1 posts.
			return method == 1 ? read((HttpURLConnection) new URL(url).openConnection()) : post(url, params);
		} catch (Exception e) {
			return null;
		}
	}

	private static String read(HttpURLConnection conn) throws Exception {
		// An error status makes getInputStream throw, which the wrappers report as null.
		InputStream in = conn.getInputStream();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) != -1;) {
			out.write(buffer, 0, n);
		}
		in.close();
		// Decoding only after all bytes are read keeps multi-byte UTF-8 characters intact even
		// when they straddle two buffer reads.
		return out.toString("UTF-8");
	}

	/** 当前网络是否可用 */
	public static boolean checkNetWork(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// getActiveNetworkInfo returns null when there is no network, which counts as unavailable.
		return info != null && info.isConnected();
	}
}
