/*
 * Holds the views of one player row; its binder fills them and GameMemberAdapter shows, hides and
 * sets them for each player.
 */
package com.sh.iwantstudy.adpater.game;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ruffian.library.widget.RImageView;
import com.sh.iwantstudy.adpater.common.FatherViewHolder;

public class GameMemberViewHolder extends FatherViewHolder {

    /**
     * Package-private so the binder and adapter in this package can assign and read them directly.
     */
    RImageView rivGameIcon;
    RImageView rivGameIconEmpty;

    RelativeLayout rlGameHouseOwner;
    RelativeLayout rlGameKickHouse;
    RelativeLayout rlGameReady;
    RelativeLayout rlGameMember;
    TextView tvGameName;

    ImageView ivGameMemberCanAdd;

    public GameMemberViewHolder(View itemView) {
        super(itemView);
    }
}
