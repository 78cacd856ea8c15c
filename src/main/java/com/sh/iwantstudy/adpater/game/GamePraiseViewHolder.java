/*
 * Keeps one GamePraiseActionView for a row, filled in by its binder.
 */
package com.sh.iwantstudy.adpater.game;

import android.view.View;

import com.sh.iwantstudy.adpater.common.FatherViewHolder;
import com.sh.iwantstudy.view.game.GamePraiseActionView;

/**
 * 持有点赞动作控件的ViewHolder
 */

public class GamePraiseViewHolder extends FatherViewHolder {

    /**
     * Public, so code outside this package can reach the view.
     */
    public GamePraiseActionView gpavGamePraiseAction;

    public GamePraiseViewHolder(View itemView) {
        super(itemView);
    }
}
