/*
 * Connects a VoteQuestionInListAdapter.VoteQuestionViewHolder to the views of layout_vote through
 * ButterKnife. bind looks up five views by resource id and casts each to its field's type: the
 * title text, the nested options RecyclerView, the container, the flag image and the logo image.
 * unbind sets all five fields back to null.
 */
package com.sh.iwantstudy.adpater;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.view.RecyclerImageView;

public class VoteQuestionInListAdapter$VoteQuestionViewHolder$$ViewBinder<T extends VoteQuestionInListAdapter.VoteQuestionViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name when an id is missing, so after binding
    // each field is non-null and onBindViewHolder uses them without checks.
    view = finder.findRequiredView(source, R.id.tv_vote_title, "field 'tvVoteTitle'");
    target.tvVoteTitle = finder.<TextView>castView(view, R.id.tv_vote_title, "field 'tvVoteTitle'");
    view = finder.findRequiredView(source, R.id.nf_vote_radio, "field 'nfVoteRadio'");
    target.nfVoteRadio = finder.<RecyclerView>castView(view, R.id.nf_vote_radio, "field 'nfVoteRadio'");
    view = finder.findRequiredView(source, R.id.ll_vote_container, "field 'llVoteContainer'");
    target.llVoteContainer = finder.<LinearLayout>castView(view, R.id.ll_vote_container, "field 'llVoteContainer'");
    view = finder.findRequiredView(source, R.id.iv_vote_flag, "field 'ivVoteFlag'");
    target.ivVoteFlag = finder.<RecyclerImageView>castView(view, R.id.iv_vote_flag, "field 'ivVoteFlag'");
    view = finder.findRequiredView(source, R.id.iv_vote_logo, "field 'ivVoteLogo'");
    target.ivVoteLogo = finder.<ImageView>castView(view, R.id.iv_vote_logo, "field 'ivVoteLogo'");
  }

  @Override public void unbind(T target) {
    target.tvVoteTitle = null;
    target.nfVoteRadio = null;
    target.llVoteContainer = null;
    target.ivVoteFlag = null;
    target.ivVoteLogo = null;
  }
}
