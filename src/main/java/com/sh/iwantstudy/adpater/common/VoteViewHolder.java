/*
 * Row holder for a vote item whose question RecyclerView, view-all text and submit button are
 * package-private, so VoteViewHolder$$ViewBinder can assign them.
 */
package com.sh.iwantstudy.adpater.common;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class VoteViewHolder extends FatherViewHolder {
    RecyclerView nfVoteQuestion;
    TextView tvVoteViewAll;
    Button btnVoteSubmit;

    public VoteViewHolder(View itemView) {
        super(itemView);
    }
}
