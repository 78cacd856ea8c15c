/*
 * Binds the confirm and cancel text views of the reneging screen to their fields and routes clicks
 * on both to the activity's single onViewClicked. Each listener is a DebouncingOnClickListener,
 * which guards against rapid repeated clicks reaching the activity.
 */
package com.sh.iwantstudy.activity.game;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ruffian.library.widget.RTextView;
import com.sh.iwantstudy.R;

public class GameRenegingActivity$$ViewBinder<T extends GameRenegingActivity> implements ButterKnife.ViewBinder<T> {
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One lookup serves both the field and the click listener, so the description names both
        // uses for the error message.
        View view = (View) finder.findRequiredView(source, R.id.rtv_game_reneging_confirm, "field 'rtvGameRenegingConfirm' and method 'onViewClicked'");
        target.rtvGameRenegingConfirm = (RTextView) finder.castView(view, R.id.rtv_game_reneging_confirm, "field 'rtvGameRenegingConfirm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rtv_game_reneging_cancel, "field 'rtvGameRenegingCancel' and method 'onViewClicked'");
        target.rtvGameRenegingCancel = (RTextView) finder.castView(view, R.id.rtv_game_reneging_cancel, "field 'rtvGameRenegingCancel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    /**
     * Only the fields are cleared; the click listeners stay attached to the views.
     */
    public void unbind(T target) {
        target.rtvGameRenegingConfirm = null;
        target.rtvGameRenegingCancel = null;
    }
}
