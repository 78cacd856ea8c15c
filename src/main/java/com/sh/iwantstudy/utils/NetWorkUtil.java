/*
 * Reports which kind of network the device is connected to, as a numeric code or a text label, and
 * probes whether a url answers with HTTP 200. Both classifiers walk the platform's network list
 * the same way. The first connected wifi or mobile entry decides the result. Mobile entries are
 * split into wap and plain data by their extra info, and anything else gives the no-network
 * answer.
 */
package com.sh.iwantstudy.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * 网络工具类
 * 
 */
public class NetWorkUtil {
	
	/**
	 * 判断网络类型
	 * 
	 * @return 0：没有网络 1：WIFI网络 2:WAP网络3:NET网络
	 */
	public static int isNetworkAvailable(Context context) {
		
		ConnectivityManager conManag = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (conManag == null) {
			return 0; // 无网络
		}
		
		// Connected networks of other types are passed over; if none match, the loop ends and 0 is
		// returned.
		NetworkInfo[] netInfo = conManag.getAllNetworkInfo();
		if (netInfo != null) {
			for (int i = 0; i < netInfo.length; i++) {
				if (netInfo[i].getState() == NetworkInfo.State.CONNECTED) {
					if (netInfo[i].getType() == ConnectivityManager.TYPE_WIFI) {
						return 1; // wifi网络
					} else if (netInfo[i].getType() == ConnectivityManager.TYPE_MOBILE) {
						String extraInfo = netInfo[i].getExtraInfo();
						// A null extra info matches neither string, so that mobile link counts as
						// 3.
						if ("cmwap".equalsIgnoreCase(extraInfo)
								|| "cmwap:gsm".equalsIgnoreCase(extraInfo)) {
							return 2; // wap网络
						}
						return 3; // net网络
					}
				}
			}
		}
		return 0;
	}

	public static String currentNetworkType(Context context) {
		ConnectivityManager conManag = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (conManag == null)
			return "NotReachable";
		NetworkInfo[] netInfo = conManag.getAllNetworkInfo();
		if (netInfo != null) {
			for (int i = 0; i < netInfo.length; i++) {
				if (netInfo[i].getState() == NetworkInfo.State.CONNECTED) {
					if (netInfo[i].getType() == ConnectivityManager.TYPE_WIFI) {
						return "ViaWiFi";
					} else if (netInfo[i].getType() == ConnectivityManager.TYPE_MOBILE) {
						String extraInfo = netInfo[i].getExtraInfo();
						if ("cmwap".equalsIgnoreCase(extraInfo)
								|| "cmwap:gsm".equalsIgnoreCase(extraInfo)) {
							return "ViaWapGsm";
						}
						return "ViaWWAN";
					}
				}
			}
		}
		return "NotReachable";
	}
	
	/**
	 * 检查URL地址是否可用
	 * 
	 */
	public static boolean isUrlAvailable(String url) {

		boolean isAvailable = false;
		HttpURLConnection conn = null;

		try {
			URL urlCode = new URL(url);
			conn = (HttpURLConnection) urlCode
					.openConnection();
			// Sends the request and blocks until the status arrives. Only exactly 200 counts, so
			// redirects or other 2xx codes give false. Malformed urls and I/O errors are caught
			// and also give false.
			int code = conn.getResponseCode();
			System.out.println(">>>>>>>>>>>>>>>> " + code + " <<<<<<<<<<<<<<<<<<");
			if (code == 200) {
				isAvailable = true;
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
		return isAvailable;
	}
	
}
