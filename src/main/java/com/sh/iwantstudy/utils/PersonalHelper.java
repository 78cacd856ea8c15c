/*
 * Keeps the signed-in user's details and tokens as strings in the login_info preferences file,
 * each under its own fixed key, through a lazily created singleton. The first getInstance call
 * builds the shared store with its context and later contexts are ignored, so getInstance must run
 * before any accessor. Values are written by overwriting their key, and clear drops the whole file
 * at once.
 */
package com.sh.iwantstudy.utils;

import android.content.Context;

/**
 * 个人信息数据管理
 * 
 */
public class PersonalHelper {
	static private PersonalHelper instance;
	static private SharedPreferencesUtil spf;
	private PersonalHelper() {
	}

	public static PersonalHelper getInstance(Context context) {
		if (instance == null){
			instance = new PersonalHelper();
		}
		if (spf == null){
			spf = new SharedPreferencesUtil(context, "login_info");
		}
		return instance;
	}

	public String getUserPhone() {
		return spf.getStringByKey("login_info_phone");
	}
	public void setUserPhone(final String phone) {
		spf.saveString("login_info_phone", phone);
	}

	public void setUserToken(String token) {
		spf.saveString("usertoken", token);
	}

	public String getUserToken() {
		return spf.getStringByKey("usertoken");
	}

	public void setUserId(String userId) {
		spf.saveString("userid", userId);
	}

	public String getUserId() {
		return spf.getStringByKey("userid");
	}

	public void setUserType(String type) {
		spf.saveString("user_type", type);
	}

	public String getUserType() {
		return spf.getStringByKey("user_type");
	}

	public void setUserRandom(String random) {
		spf.saveString("user_random", random);
	}

	public String getUserRandom() {
		return spf.getStringByKey("user_random");
	}
	
	public void setRongImToken(String imToken) {
		spf.saveString("rong_imtoken", imToken);
	}
	
	public String getRongImToken() {
		return spf.getStringByKey("rong_imtoken");
	}
	
	public void setNewUserId(String id) {
	}
	
	public void setUserName(String name) {
		spf.saveString("user_name", name);
	}
	
	public String getUserName() {
		return spf.getStringByKey("user_name");
	}

	public void setUserAward(String award) {
		spf.saveString("user_award", award);
	}

	public String getUserAward() {
		return spf.getStringByKey("user_award");
	}

	/**
	 * 清空所有数据
	 */
	public void clear(){
		// Removes every key in login_info, the user token and IM token included.
		spf.clear();
	}
}
