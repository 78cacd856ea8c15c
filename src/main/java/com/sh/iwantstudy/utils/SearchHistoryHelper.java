/*
 * Keeps the search history as one string in the search_history preferences file, through a lazily
 * created singleton. getInstance must be called first, and only its first context builds the
 * store.
 */
package com.sh.iwantstudy.utils;

import android.content.Context;

/** @desc   :搜索历史数据管理
 */
public class SearchHistoryHelper {
    private static SearchHistoryHelper instance;
    private static SharedPreferencesUtil spf;
    private SearchHistoryHelper(){}

    public static SearchHistoryHelper getInstance(Context context) {
        if (instance == null){
            instance = new SearchHistoryHelper();
        }
        if (spf == null){
            spf = new SharedPreferencesUtil(context, "search_history");
        }
        return instance;
    }

    public String getSearchHistory(){
        return spf.getStringByKey("search_history");
    }

    public void setSearchHistory(String str) {
        // Replaces the whole previous value.
        spf.saveString("search_history", str);
    }

    /**
     * 清空所有数据
     */
    public void clear(){
        spf.clear();
    }
}
