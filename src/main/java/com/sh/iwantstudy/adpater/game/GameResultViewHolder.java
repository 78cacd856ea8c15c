/*
 * Holds the views of one result row: the header part, rank badge, circular avatar, name, attempt
 * count, success rate and the body part whose color alternates.
 */
package com.sh.iwantstudy.adpater.game;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sh.iwantstudy.adpater.common.FatherViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

public class GameResultViewHolder extends FatherViewHolder {

    /**
     * Package-private so the binder and adapter in this package set and use them.
     */
    RelativeLayout rlGameResultPart1;
    ImageView ivGameResultSingleRank;
    CircleImageView civGameResultSingleIcon;
    TextView tvGameResultSingleName;
    TextView tvGameResultSingleRob;
    TextView tvGameResultSingleRate;
    RelativeLayout rlGameResultPart2;

    public GameResultViewHolder(View itemView) {
        super(itemView);
    }
}
