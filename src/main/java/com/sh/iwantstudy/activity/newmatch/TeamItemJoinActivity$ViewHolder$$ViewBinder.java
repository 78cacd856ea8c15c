/*
 * Fills the six header fields of TeamItemJoinActivity.ViewHolder: a container, the user icon, and
 * text views for name, description, address and tag. bind runs from the ViewHolder constructor
 * with the header view as source, so the ids are searched inside that header and not in the whole
 * activity.
 */
package com.sh.iwantstudy.activity.newmatch;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class TeamItemJoinActivity$ViewHolder$$ViewBinder<T extends TeamItemJoinActivity.ViewHolder> implements
    ButterKnife.ViewBinder<T> {

    /**
     * A lookup fails with the quoted field name when its id is missing, so every one of these six
     * ids must exist in the header layout passed in.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mLlTeamItemHead = (LinearLayout) finder.castView((View) finder.findRequiredView(source,
            R.id.ll_team_item_head, "field 'mLlTeamItemHead'"), R.id.ll_team_item_head, "field 'mLlTeamItemHead'");
        target.mIvTeamUserIcon = (ImageView) finder.castView((View) finder.findRequiredView(source,
            R.id.iv_team_user_icon, "field 'mIvTeamUserIcon'"), R.id.iv_team_user_icon, "field 'mIvTeamUserIcon'");
        target.mTvTeamUserName = (TextView) finder.castView((View) finder.findRequiredView(source,
            R.id.tv_team_user_name, "field 'mTvTeamUserName'"), R.id.tv_team_user_name, "field 'mTvTeamUserName'");
        target.mTvTeamUserDescription = (TextView) finder.castView((View) finder.findRequiredView(source,
            R.id.tv_team_user_description, "field 'mTvTeamUserDescription'"), R.id.tv_team_user_description,
            "field 'mTvTeamUserDescription'");
        target.mTvTeamUserAddress = (TextView) finder.castView((View) finder.findRequiredView(source,
            R.id.tv_team_user_address, "field 'mTvTeamUserAddress'"), R.id.tv_team_user_address,
            "field 'mTvTeamUserAddress'");
        target.mTvTeamUserTag = (TextView) finder.castView((View) finder.findRequiredView(source,
            R.id.tv_team_user_tag, "field 'mTvTeamUserTag'"), R.id.tv_team_user_tag, "field 'mTvTeamUserTag'");
    }

    /**
     * Sets all six fields back to null, dropping the holder's references to the header views.
     */
    @Override
    public void unbind(T target) {
        target.mLlTeamItemHead = null;
        target.mIvTeamUserIcon = null;
        target.mTvTeamUserName = null;
        target.mTvTeamUserDescription = null;
        target.mTvTeamUserAddress = null;
        target.mTvTeamUserTag = null;
    }
}
