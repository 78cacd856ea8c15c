/*
 * Looks up the five views of the read-aloud screen by resource id, stores them into the activity's
 * package-private fields, and clears them again on unbind. The activity can use these fields only
 * after bind has run. findRequiredView fails with the quoted field description when the layout
 * lacks an id, and castView converts each found view to its field's declared type.
 */
package com.sh.iwantstudy.activity.game;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.view.GameNavigationBar;
import com.sh.iwantstudy.view.game.GameReadingActionView;
import com.sh.iwantstudy.view.game.GameReciteCardView;
import com.sh.iwantstudy.view.game.GameVoiceRippleView;

import de.hdodenhof.circleimageview.CircleImageView;

public class GameReadingAloudActivity$$ViewBinder<T extends GameReadingAloudActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each lookup passes the same id and field description to both the find and the cast step,
        // so a failure at either step names the field that broke.
        target.gnbReadingTitle = finder.castView((View) finder.findRequiredView(source, R.id.gnb_reading_title, "field 'gnbReadingTitle'"), R.id.gnb_reading_title, "field 'gnbReadingTitle'");
        target.grcvReadingCard = finder.castView((View) finder.findRequiredView(source, R.id.grcv_reading_card, "field 'grcvReadingCard'"), R.id.grcv_reading_card, "field 'grcvReadingCard'");
        target.ivReadingIcon = finder.castView((View) finder.findRequiredView(source, R.id.iv_reading_icon, "field 'ivReadingIcon'"), R.id.iv_reading_icon, "field 'ivReadingIcon'");
        target.gravGameReadingAction = finder.castView((View) finder.findRequiredView(source, R.id.grav_game_reading_action, "field 'gravGameReadingAction'"), R.id.grav_game_reading_action, "field 'gravGameReadingAction'");
        target.gvrvReadingVoice = finder.castView((View) finder.findRequiredView(source, R.id.gvrv_reading_voice, "field 'gvrvReadingVoice'"), R.id.gvrv_reading_voice, "field 'gvrvReadingVoice'");
    }

    @Override
    public void unbind(T target) {
        // Every reference is dropped so the activity no longer holds its views; any of these
        // fields read after unbind is null.
        target.gnbReadingTitle = null;
        target.grcvReadingCard = null;
        target.ivReadingIcon = null;
        target.gravGameReadingAction = null;
        target.gvrvReadingVoice = null;
    }
}
