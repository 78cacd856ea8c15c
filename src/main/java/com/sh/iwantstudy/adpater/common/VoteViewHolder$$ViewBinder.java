/*
 * Looks up the vote row's question list, view-all text and submit button inside the source and
 * assigns them to a VoteViewHolder. Unbind sets all three fields to null so the holder no longer
 * holds those views.
 */
package com.sh.iwantstudy.adpater.common;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class VoteViewHolder$$ViewBinder<T extends VoteViewHolder> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails with the quoted field description if the id is absent from the
		// source, and castView fails the same way if the view does not match the field's type.
		view = finder.findRequiredView(source, R.id.nf_vote_question, "field 'nfVoteQuestion'");
		target.nfVoteQuestion = finder.castView(view, R.id.nf_vote_question, "field 'nfVoteQuestion'");
		view = finder.findRequiredView(source, R.id.tv_vote_viewall, "field 'tvVoteViewAll'");
		target.tvVoteViewAll = finder.castView(view, R.id.tv_vote_viewall, "field 'tvVoteViewAll'");
		view = finder.findRequiredView(source, R.id.btn_vote_submit, "field 'btnVoteSubmit'");
		target.btnVoteSubmit = finder.castView(view, R.id.btn_vote_submit, "field 'btnVoteSubmit'");
	}

	@Override public void unbind(T target) {
		target.nfVoteQuestion = null;
		target.tvVoteViewAll = null;
		target.btnVoteSubmit = null;
	}
}
