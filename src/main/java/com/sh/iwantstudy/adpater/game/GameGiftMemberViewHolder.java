/*
 * Holds one member row's small icon, big icon and badge image; the fields are package-private so
 * the binder in this package can assign them.
 */
package com.sh.iwantstudy.adpater.game;

import android.view.View;
import android.widget.ImageView;

import com.sh.iwantstudy.adpater.common.FatherViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

public class GameGiftMemberViewHolder extends FatherViewHolder {

    CircleImageView civGameGiftMemberIcon;
    CircleImageView civGameGiftMemberBigIcon;
    ImageView ivGameGiftMemberIcon;

    public GameGiftMemberViewHolder(View itemView) {
        super(itemView);
    }
}
