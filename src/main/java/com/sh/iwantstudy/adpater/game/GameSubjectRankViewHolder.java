/*
 * Holds the views of a subject-rank row: avatar, group badge and medal in two parallel sets, one
 * for the normal container and one for the animation container, plus the eliminated overlay. The
 * fields are package-private so the binder and adapter in this package can set and use them.
 */
package com.sh.iwantstudy.adpater.game;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.sh.iwantstudy.adpater.common.FatherViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

public class GameSubjectRankViewHolder extends FatherViewHolder {


    ImageView ivGameSubjectRankNormal;
    CircleImageView civGameSubjectRankNormal;
    ImageView ivGameSubjectNormal;
    RelativeLayout rlGameSubjectRankNormal;
    ImageView ivGameSubjectRankAnimation;
    CircleImageView civGameSubjectRankAnimation;
    ImageView ivGameSubjectAnimation;
    RelativeLayout rlGameSubjectRankAnimation;
    RelativeLayout rlGameSubjectRankEliminate;

    public GameSubjectRankViewHolder(View itemView) {
        super(itemView);
    }
}
