/*
 * Connects a GameMemberViewHolder to its row layout. bind looks up each of eight views by resource
 * id in the given source and stores it, cast to the field's type, into the matching holder field;
 * unbind clears those same eight fields. The field name passed with each lookup is the text used
 * in the error when a required view is absent, so every id here must exist in the layout the
 * holder was built from.
 */
package com.sh.iwantstudy.adpater.game;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ruffian.library.widget.RImageView;
import com.sh.iwantstudy.R;

public class GameMemberViewHolder$$ViewBinder<T extends GameMemberViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each cast fixes the field's type, so a view of the wrong class fails here rather than
        // later in the adapter.
        target.rivGameIcon = (RImageView) finder.castView((View) finder.findRequiredView(source, R.id.riv_game_icon, "field 'rivGameIcon'"), R.id.riv_game_icon, "field 'rivGameIcon'");
        target.rivGameIconEmpty = (RImageView) finder.castView((View) finder.findRequiredView(source, R.id.riv_game_icon_empty, "field 'rivGameIconEmpty'"), R.id.riv_game_icon_empty, "field 'rivGameIconEmpty'");
        target.rlGameHouseOwner = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_game_house_owner, "field 'rlGameHouseOwner'"), R.id.rl_game_house_owner, "field 'rlGameHouseOwner'");
        target.rlGameKickHouse = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_game_kick_house, "field 'rlGameKickHouse'"), R.id.rl_game_kick_house, "field 'rlGameKickHouse'");
        target.rlGameReady = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_game_ready, "field 'rlGameReady'"), R.id.rl_game_ready, "field 'rlGameReady'");
        target.rlGameMember = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_game_member, "field 'rlGameMember'"), R.id.rl_game_member, "field 'rlGameMember'");
        target.tvGameName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_game_name, "field 'tvGameName'"), R.id.tv_game_name, "field 'tvGameName'");
        target.ivGameMemberCanAdd = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_game_member_canAdd, "field 'ivGameMemberCanAdd'"), R.id.iv_game_member_canAdd, "field 'ivGameMemberCanAdd'");
    }

    @Override
    public void unbind(T target) {
        // Nulling each field lets the holder drop its references to the views; the holder must be
        // bound again before use.
        target.rivGameIcon = null;
        target.rivGameIconEmpty = null;
        target.rlGameHouseOwner = null;
        target.rlGameKickHouse = null;
        target.rlGameReady = null;
        target.rlGameMember = null;
        target.tvGameName = null;
        target.ivGameMemberCanAdd = null;
    }
}
