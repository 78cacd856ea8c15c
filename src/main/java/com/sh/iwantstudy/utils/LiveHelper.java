/*
 * Persists two long values for live features as decimal strings in the live_info preferences file,
 * through a lazily created singleton. The first getInstance call builds the shared store with its
 * context, so getInstance must run before any other method.
 */
package com.sh.iwantstudy.utils;

import android.content.Context;
import android.text.TextUtils;

/** @desc   : live数据管理
 */
public class LiveHelper {
	static private LiveHelper instance;
	static private SharedPreferencesUtil spf;
	private LiveHelper(){}

	public static LiveHelper getInstance(Context context) {
		if (instance == null){
			instance = new LiveHelper();
		}
		if (spf == null){
			spf = new SharedPreferencesUtil(context, "live_info");
		}
		return instance;
	}

	public Long getStartLive(){
		// An empty or absent entry reads as 0, as does a null saved by the setters, which store it
		// as "0".
		return TextUtils.isEmpty(spf.getStringByKey("live_start")) ? 0 : Long.parseLong(spf.getStringByKey("live_start"));
	}

	public void setStartLive(Long start) {
		spf.saveString("live_start", start == null ? "0": String.valueOf(start));
	}


	public Long getLiveChat(){
		return TextUtils.isEmpty(spf.getStringByKey("live_chat")) ? 0 : Long.parseLong(spf.getStringByKey("live_chat"));
	}

	public void setLiveChat(Long start) {
		spf.saveString("live_chat", start == null ? "0": String.valueOf(start));
	}

	/**
	 * 清空所有数据
	 */
	public void clear(){
		spf.clear();
	}
}
