/*
 * Fills the six view fields of VoteQuestionItemInListAdapter's row holder from a row view. bind
 * looks each view up by resource id in the source and casts it to the field's type, and unbind
 * clears the same fields to null. The ids are those of the item_vote_radio layout that the adapter
 * inflates for every row.
 */
package com.sh.iwantstudy.adpater;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.view.NumberProgressBar;

public class VoteQuestionItemInListAdapter$VoteQuestionItemViewHolder$$ViewBinder<T extends VoteQuestionItemInListAdapter.VoteQuestionItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup, so each view is cast and stored before
        // the next lookup overwrites it.
        View view;
        // A missing id or a mismatched view type stops binding with an error naming the quoted
        // field.
        view = finder.findRequiredView(source, R.id.iv_vote_radio, "field 'ivVoteRadio'");
        target.ivVoteRadio = finder.castView(view, R.id.iv_vote_radio, "field 'ivVoteRadio'");
        view = finder.findRequiredView(source, R.id.tv_vote_itemtitle, "field 'tvVoteItemTitle'");
        target.tvVoteItemTitle = finder.castView(view, R.id.tv_vote_itemtitle, "field 'tvVoteItemTitle'");
        view = finder.findRequiredView(source, R.id.tv_vote_total, "field 'tvVoteTotal'");
        target.tvVoteTotal = finder.castView(view, R.id.tv_vote_total, "field 'tvVoteTotal'");
        view = finder.findRequiredView(source, R.id.tv_vote_rate, "field 'tvVoteRate'");
        target.tvVoteRate = finder.castView(view, R.id.tv_vote_rate, "field 'tvVoteRate'");
        view = finder.findRequiredView(source, R.id.pb_votedetail, "field 'pbVoteDeatail'");
        target.pbVoteDeatail = finder.castView(view, R.id.pb_votedetail, "field 'pbVoteDeatail'");
        view = finder.findRequiredView(source, R.id.rl_vote_chooseitem, "field 'rlVoteChooseItem'");
        target.rlVoteChooseItem = finder.castView(view, R.id.rl_vote_chooseitem, "field 'rlVoteChooseItem'");
    }

    @Override
    public void unbind(T target) {
        // Once cleared, the holder's view fields must not be used until bind runs again.
        target.ivVoteRadio = null;
        target.tvVoteItemTitle = null;
        target.tvVoteTotal = null;
        target.tvVoteRate = null;
        target.pbVoteDeatail = null;
        target.rlVoteChooseItem = null;
    }
}
