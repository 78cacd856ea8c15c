/*
 * Holds one gift row's icon, name text, score text and root layout. The fields are package-private
 * so the binder in the same package can fill them.
 */
package com.sh.iwantstudy.adpater.game;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sh.iwantstudy.adpater.common.FatherViewHolder;

public class GameGiftViewHolder extends FatherViewHolder {

    ImageView ivGameGiftItemIcon;
    TextView tvGameGiftItemName;
    TextView tvGameGiftItemScore;
    RelativeLayout rlGameGiftItemRoot;

    public GameGiftViewHolder(View itemView) {
        super(itemView);
    }
}
