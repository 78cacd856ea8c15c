/*
 * Game room helpers. One flattens the map of room users into a list. The other plays a slide-in,
 * hold and slide-out sequence on the praise view, showing the given gift data.
 */
package com.sh.iwantstudy.utils.game;

import android.animation.Animator;
import android.os.Handler;
import android.util.Log;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.sh.iwantstudy.bean.game.GameRoomUsersBean;
import com.sh.iwantstudy.bean.game.TimGameGive2025Bean;
import com.sh.iwantstudy.view.game.GamePraiseActionView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GameConverterUtil {
    /**
     * Copies the map's values into a new list in the map's own iteration order and logs each
     * entry. Keys are dropped, and an empty map gives an empty list.
     */
    public static List<GameRoomUsersBean> mapTransitionList(Map<String, GameRoomUsersBean> gameRoomUserMap) {
        List<GameRoomUsersBean> list = new ArrayList<>();
        for (Map.Entry<String, GameRoomUsersBean> entry : gameRoomUserMap.entrySet()) {
            Log.e("5151STUDY", "Key = " + entry.getKey() + ", Value = " + entry.getValue());
            list.add(entry.getValue());
        }
        return list;
    }

    /**
     * The view's content is refreshed with the gift data when the 500 ms slide-in starts. When the
     * slide-in ends, a 2000 ms delay is posted, followed by a 1000 ms slide-out. From start to
     * finish the sequence takes 500 + 2000 + 1000 = 3500 ms.
     */
    public static void showGamePraiseAction(final GamePraiseActionView gamePraiseActionView, final TimGameGive2025Bean timGameGive2025Bean) {
        YoYo.with(Techniques.SlideInLeft)
                .duration(500)
                .onStart(new YoYo.AnimatorCallback() {
                    @Override
                    public void call(Animator animator) {
                        gamePraiseActionView.onRefreshLogic(timGameGive2025Bean);
                    }
                })
                .onEnd(new YoYo.AnimatorCallback() {
                    @Override
                    public void call(Animator animator) {
                        // new Handler() binds to the looper of the thread that runs this end
                        // callback, so the delayed slide-out is posted back to that thread.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                YoYo.with(Techniques.SlideOutLeft)
                                        .duration(1000)
                                        .playOn(gamePraiseActionView);
                            }
                        }, 2000);
                    }
                }).playOn(gamePraiseActionView);
    }
}
