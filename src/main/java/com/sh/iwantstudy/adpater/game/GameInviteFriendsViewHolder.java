/*
 * Holds the avatar, name, status dot, status text and action button of one invite row. The fields
 * are package-private so the binder in this package can set them.
 */
package com.sh.iwantstudy.adpater.game;

import android.view.View;
import android.widget.TextView;

import com.ruffian.library.widget.RTextView;
import com.sh.iwantstudy.adpater.common.FatherViewHolder;
import com.sh.iwantstudy.view.GameRoundView;

import de.hdodenhof.circleimageview.CircleImageView;

public class GameInviteFriendsViewHolder extends FatherViewHolder {

    CircleImageView civGameInviteListIcon;
    TextView tvGameInviteListTitle;
    GameRoundView grvGameInviteListStatus; // 圆形实心在线状态
    TextView tvGameInviteListStatus; // 在线状态文字
    RTextView rtvGameInviteListAgree;

    public GameInviteFriendsViewHolder(View itemView) {
        super(itemView);
    }
}
