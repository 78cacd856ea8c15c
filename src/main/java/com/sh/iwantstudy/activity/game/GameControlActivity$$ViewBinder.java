/*
 * Wires the views of GameControlActivity's inflated layout into its package-visible fields and
 * clears them again, following ButterKnife's ViewBinder contract. bind looks up each view by
 * resource id through the Finder and casts it to the field's declared type. The quoted field name
 * only goes into the error message when a view is missing or has the wrong type. unbind nulls the
 * same twenty fields, so bind must run before the activity touches any of them.
 */
package com.sh.iwantstudy.activity.game;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.qiniu.droid.rtc.QNSurfaceView;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.view.GameNavigationBar;
import com.sh.iwantstudy.view.GameSubjectCard;
import com.sh.iwantstudy.view.game.GameJBRobActionView;
import com.sh.iwantstudy.view.game.GamePraiseActionView;
import com.sh.iwantstudy.view.game.GameRobActionView;
import com.sh.iwantstudy.view.game.RoundRobInfoView;

/**
 * The type bound lets this binder serve GameControlActivity or a subclass. It assigns the fields
 * directly, so they must stay non-private and keep these exact names.
 */
public class GameControlActivity$$ViewBinder<T extends GameControlActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each required view is fetched and then cast. findRequiredView throws rather than returning
     * null when an id is absent from source, so every field is non-null once bind returns.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One scratch View holds each lookup until it is cast and stored in its field.
        View view;
        view = finder.findRequiredView(source, R.id.gnb_game, "field 'gameNavigationBar'");
        target.gameNavigationBar = finder.castView(view, R.id.gnb_game, "field 'gameNavigationBar'");
        view = finder.findRequiredView(source, R.id.rv_game_subject_rank, "field 'rvGameSubjectRank'");
        target.rvGameSubjectRank = finder.castView(view, R.id.rv_game_subject_rank, "field 'rvGameSubjectRank'");
        view = finder.findRequiredView(source, R.id.ll_game_qb_life_count, "field 'llGameQbLifeCount'");
        target.llGameQbLifeCount = finder.castView(view, R.id.ll_game_qb_life_count, "field 'llGameQbLifeCount'");
        view = finder.findRequiredView(source, R.id.rl_game_qb_title, "field 'rlGameQbTitle'");
        target.rlGameQbTitle = finder.castView(view, R.id.rl_game_qb_title, "field 'rlGameQbTitle'");
        view = finder.findRequiredView(source, R.id.tv_game_qb_life_count, "field 'tvGameQbLifeCount'");
        target.tvGameQbLifeCount = finder.castView(view, R.id.tv_game_qb_life_count, "field 'tvGameQbLifeCount'");
        view = finder.findRequiredView(source, R.id.ll_game_begin, "field 'llGameBegin'");
        target.llGameBegin = finder.castView(view, R.id.ll_game_begin, "field 'llGameBegin'");
        view = finder.findRequiredView(source, R.id.ll_game_subject, "field 'llGameSubject'");
        target.llGameSubject = finder.castView(view, R.id.ll_game_subject, "field 'llGameSubject'");
        view = finder.findRequiredView(source, R.id.iv_game_begin, "field 'ivGameBegin'");
        target.ivGameBegin = finder.castView(view, R.id.iv_game_begin, "field 'ivGameBegin'");
        view = finder.findRequiredView(source, R.id.gsc_game_subject, "field 'gscGameSubject'");
        target.gscGameSubject = finder.castView(view, R.id.gsc_game_subject, "field 'gscGameSubject'");
        view = finder.findRequiredView(source, R.id.iv_game_process_hint, "field 'ivGameProcessHint'");
        target.ivGameProcessHint = finder.castView(view, R.id.iv_game_process_hint, "field 'ivGameProcessHint'");
        view = finder.findRequiredView(source, R.id.rriv_game_user_info, "field 'rrivGameUserInfo'");
        target.rrivGameUserInfo = finder.castView(view, R.id.rriv_game_user_info, "field 'rrivGameUserInfo'");
        view = finder.findRequiredView(source, R.id.grav_game_rob_action, "field 'gravGameRobAction'");
        target.gravGameRobAction = finder.castView(view, R.id.grav_game_rob_action, "field 'gravGameRobAction'");
        view = finder.findRequiredView(source, R.id.gjb_game_rob_action, "field 'gjbGameRobAction'");
        target.gjbGameRobAction = finder.castView(view, R.id.gjb_game_rob_action, "field 'gjbGameRobAction'");
        // The two RTC surface views are bound like any other view. The activity later hands them
        // to the engine as render windows for the local and remote audio tracks.
        view = finder.findRequiredView(source, R.id.remote_surface_view, "field 'qnRemoteSurfaceView'");
        target.qnRemoteSurfaceView = finder.castView(view, R.id.remote_surface_view, "field 'qnRemoteSurfaceView'");
        view = finder.findRequiredView(source, R.id.local_surface_view, "field 'qnLocalSurfaceView'");
        target.qnLocalSurfaceView = finder.castView(view, R.id.local_surface_view, "field 'qnLocalSurfaceView'");
        view = finder.findRequiredView(source, R.id.gpav_game_control_action1, "field 'gpavGameControlAction1'");
        target.gpavGameControlAction1 = finder.castView(view, R.id.gpav_game_control_action1, "field 'gpavGameControlAction1'");
        view = finder.findRequiredView(source, R.id.gpav_game_control_action2, "field 'gpavGameControlAction2'");
        target.gpavGameControlAction2 = finder.castView(view, R.id.gpav_game_control_action2, "field 'gpavGameControlAction2'");
        view = finder.findRequiredView(source, R.id.gpav_game_control_action3, "field 'gpavGameControlAction3'");
        target.gpavGameControlAction3 = finder.castView(view, R.id.gpav_game_control_action3, "field 'gpavGameControlAction3'");
        // The new-hand hint text and action image are bound even outside new-hand mode; the
        // activity only changes their visibility.
        view = finder.findRequiredView(source, R.id.tv_game_new_hand_info, "field 'tvGameNewHandInfo'");
        target.tvGameNewHandInfo = finder.castView(view, R.id.tv_game_new_hand_info, "field 'tvGameNewHandInfo'");
        view = finder.findRequiredView(source, R.id.iv_game_new_hand_action, "field 'ivGameNewHandAction'");
        target.ivGameNewHandAction = finder.castView(view, R.id.iv_game_new_hand_action, "field 'ivGameNewHandAction'");
    }

    /**
     * Nulls every field that bind set, so the activity keeps no view references after unbinding. A
     * field added to bind needs a matching line here, or it would outlive the layout.
     */
    @Override
    public void unbind(T target) {
        target.gameNavigationBar = null;
        target.rvGameSubjectRank = null;
        target.llGameQbLifeCount = null;
        target.rlGameQbTitle = null;
        target.tvGameQbLifeCount = null;
        target.llGameBegin = null;
        target.llGameSubject = null;
        target.ivGameBegin = null;
        target.gscGameSubject = null;
        target.ivGameProcessHint = null;
        target.rrivGameUserInfo = null;
        target.gravGameRobAction = null;
        target.gjbGameRobAction = null;
        target.qnRemoteSurfaceView = null;
        target.qnLocalSurfaceView = null;
        target.gpavGameControlAction1 = null;
        target.gpavGameControlAction2 = null;
        target.gpavGameControlAction3 = null;
        target.tvGameNewHandInfo = null;
        target.ivGameNewHandAction = null;
    }
}
