/*
 * Supplies the activity_game_main layout to SeniorBaseActivity and does no further setup in init.
 */
package com.sh.iwantstudy.activity.game;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.senior.SeniorBaseActivity;

public class GameMainActivity extends SeniorBaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_main;
    }

    @Override
    protected void init() {
    }

}
