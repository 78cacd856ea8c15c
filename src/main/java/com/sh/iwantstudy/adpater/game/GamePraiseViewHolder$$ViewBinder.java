/*
 * Binds the single praise-action view of a GamePraiseViewHolder by resource id on bind and clears
 * it on unbind.
 */
package com.sh.iwantstudy.adpater.game;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.view.game.GamePraiseActionView;

public class GamePraiseViewHolder$$ViewBinder<T extends GamePraiseViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Fails with an error naming this field if the layout lacks the id.
        target.gpavGamePraiseAction = (GamePraiseActionView) finder.castView((View) finder.findRequiredView(source, R.id.gpav_game_praise_action, "field 'gpavGamePraiseAction'"), R.id.gpav_game_praise_action, "field 'gpavGamePraiseAction'");
    }

    @Override
    public void unbind(T target) {
        target.gpavGamePraiseAction = null;
    }
}
