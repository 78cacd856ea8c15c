/*
 * A confirmation screen: cancel just closes it, while confirm sets RESULT_OK before closing so the
 * caller can tell the two outcomes apart.
 */
package com.sh.iwantstudy.activity.game;

import android.view.View;

import com.ruffian.library.widget.RTextView;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.senior.SeniorBaseActivity;

public class GameRenegingActivity extends SeniorBaseActivity{

    RTextView rtvGameRenegingConfirm;
    RTextView rtvGameRenegingCancel;

    /**
     * Dispatches by view id; any id other than the two buttons is ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rtv_game_reneging_cancel:
                finish();
                break;
            case R.id.rtv_game_reneging_confirm:
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    /**
     * No setup is needed here because the binder wires both buttons.
     */
    @Override
    protected void init() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_reneging;
    }
}
