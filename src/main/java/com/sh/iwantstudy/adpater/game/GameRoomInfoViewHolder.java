/*
 * Holds the circular avatar and text view of a room-info row; the binder in this package fills
 * both package-private fields.
 */
package com.sh.iwantstudy.adpater.game;

import android.view.View;
import android.widget.TextView;

import com.sh.iwantstudy.adpater.common.FatherViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

public class GameRoomInfoViewHolder extends FatherViewHolder {

    CircleImageView ivGameRoomInfo;
    TextView tvGameRoomInfo;


    public GameRoomInfoViewHolder(View itemView) {
        super(itemView);
    }
}
