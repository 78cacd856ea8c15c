/*
 * A singleton that stores a game user id and a point value as strings, under the keys
 * "game_user_id" and "game_user_point", in SharedPreferencesUtil storage named "game_info".
 * getInstance must run before any other method, because spf is created there; later calls ignore
 * the context they pass.
 */
package com.sh.iwantstudy.utils;

import android.content.Context;

//用于比赛ID和比赛积分
public class GameInfoHelper {

    private static SharedPreferencesUtil spf;
    private static GameInfoHelper instance;

    private GameInfoHelper() {
    }

    public static GameInfoHelper getInstance(Context context) {
        if (instance == null) {
            instance = new GameInfoHelper();
        }
        if (spf == null) {
            spf = new SharedPreferencesUtil(context, "game_info");
        }
        return instance;
    }

    public void clear() {
        spf.clear();
    }

    public void setGameUserId(String s) {
        spf.saveString("game_user_id", s);
    }

    public String getGameUserId() {
        return spf.getStringByKey("game_user_id");
    }

    public void setGameUserPoint(String s) {
        spf.saveString("game_user_point", s);
    }

    public String getGameUserPoint() {
        return spf.getStringByKey("game_user_point");
    }

}
