/*
 * Wraps one private SharedPreferences file, named at construction, with string save and read plus
 * removal of one key or of everything. saveString reuses the single Editor made in the constructor
 * and commits synchronously. A missing key reads as "". Exceptions in saveString, getStringByKey
 * and clearInfo are printed and become false, null or nothing.
 */
package com.sh.iwantstudy.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 类说明： SharedPreferences 工具类
 */
public class SharedPreferencesUtil {
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;


    public SharedPreferencesUtil(Context context, String SpName) {
        sp = context.getSharedPreferences(SpName, Context.MODE_PRIVATE);
        editor = sp.edit();
    }

    public boolean saveString(String key, String value) {
        try {
            editor.putString(key, value);
            // commit writes to disk before returning and reports whether the write succeeded, so
            // the caller gets a real result.
            return editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public String getStringByKey(String key) {
        try {
            return sp.getString(key, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 清除缓存数据
     */
    public void clear() {
        // A fresh Editor is used here, and exceptions are not caught.
        sp.edit().clear().commit();
    }

    /**
     * 清除指定Key数据
     */
    public void clearInfo(String infoKey) {
        try {
            sp.edit().remove(infoKey).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
