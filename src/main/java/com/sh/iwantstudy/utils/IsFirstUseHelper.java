/*
 * A singleton that keeps first-use and once-a-day flags as strings in SharedPreferencesUtil
 * storage named "is_first". Each getter and setter pair reads or writes one fixed key, and values
 * are stored exactly as given, so parsing and meaning are left to callers. getInstance creates the
 * storage only on its first call, using that call's context; later calls reuse it. Every accessor
 * depends on that first call having happened.
 */
package com.sh.iwantstudy.utils;

import android.content.Context;

public class IsFirstUseHelper {

    private static SharedPreferencesUtil spf;
    private static IsFirstUseHelper instance;

    private IsFirstUseHelper() {
    }

    public static IsFirstUseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new IsFirstUseHelper();
        }
        if (spf == null) {
            // spf is static and is set only once, so the context passed on later calls is not
            // used.
            spf = new SharedPreferencesUtil(context, "is_first");
        }
        return instance;
    }

    public String getIsFirst(){
        // This key has the same name as the storage; it is a separate entry inside it.
        return spf.getStringByKey("is_first");
    }

    public void setIsFirst(String isFirst){
        spf.saveString("is_first",isFirst);
    }

    public String getFirstInMain(){
        return spf.getStringByKey("FIRST_INMAIN");
    }

    public void setFirstInMain(String isFirstInMain){
        spf.saveString("FIRST_INMAIN",isFirstInMain);
    }

    public String getFirstInPost(){
        return spf.getStringByKey("FIRST_INPOST");
    }

    public void setFirstInPost(String isFirstInPost){
        spf.saveString("FIRST_INPOST",isFirstInPost);
    }

    public String getFirstInFind(){
        return spf.getStringByKey("FIRST_INFIND");
    }

    public void setFirstInFind(String isFirstInFind){
        spf.saveString("FIRST_INFIND",isFirstInFind);
    }

    public String getFirstInMine(){
        return spf.getStringByKey("FIRST_INMINE");
    }

    public void setFirstInMine(String isFirstInMine){
        spf.saveString("FIRST_INMINE",isFirstInMine);
    }

    public String getEveryDayAdvertiseMent(){
        return spf.getStringByKey("EVERYDAY_ADVERTISEMENT");
    }

    public void setEveryDayAdvertiseMent(String isEveryDayAdvertiseMent){
        spf.saveString("EVERYDAY_ADVERTISEMENT",isEveryDayAdvertiseMent);
    }

    /**
     * The show count is stored as a string like every other value, so callers convert it to and
     * from a number themselves.
     */
    public String getEveryDayAdverShowCount(){
        return spf.getStringByKey("EVERYDAY_ADVER_SHOW_COUNT");
    }

    public void setEveryDayAdverShowCount(String isEveryDayAdverShowCount){
        spf.saveString("EVERYDAY_ADVER_SHOW_COUNT",isEveryDayAdverShowCount);
    }

    public String getEveryDayAwardRemind(){
        return spf.getStringByKey("EVERYDAY_AWARD_REMIND");
    }

    public void setEveryDayAwardRemind(String isEveryDayAwardRemind){
        spf.saveString("EVERYDAY_AWARD_REMIND",isEveryDayAwardRemind);
    }

    public String getEveryDayVoteRemind(){
        return spf.getStringByKey("EVERYDAY_VOTE_REMIND");
    }

    public void setEveryDayVoteRemind(String isEveryDayVoteRemind){
        spf.saveString("EVERYDAY_VOTE_REMIND",isEveryDayVoteRemind);
    }

}
