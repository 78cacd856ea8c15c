/*
 * Lays out a circular avatar above a centered name, in a vertical, horizontally centered column
 * built in code; loadData fills both from a GameRoomUsersBean.
 */
package com.sh.iwantstudy.view.game;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sh.iwantstudy.bean.game.GameRoomUsersBean;
import com.sh.iwantstudy.utils.DensityUtil;
import com.sh.iwantstudy.utils.PicassoUtil;
import com.sh.iwantstudy.utils.UrlFactory;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The avatar and name of the player a round is about
 * (who grabbed the question, who was eliminated).
 */
public class RoundRobInfoView extends LinearLayout {

    private CircleImageView civIcon;
    private TextView tvName;

    public RoundRobInfoView(Context context) {
        this(context, null);
    }

    public RoundRobInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundRobInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // A 60dp avatar, converted to pixels by DensityUtil.
        int size = DensityUtil.dip2px(context, 60);
        civIcon = new CircleImageView(context);
        addView(civIcon, new LayoutParams(size, size));
        tvName = new TextView(context);
        tvName.setGravity(Gravity.CENTER);
        // The name wraps its content and sits directly under the avatar.
        addView(tvName, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void loadData(GameRoomUsersBean bean) {
        // The avatar URL comes from UrlFactory with the player's number as a string; the gender is
        // passed to PicassoUtil along with the target view.
        PicassoUtil.loadUserIcon(UrlFactory.getUserIcon(getContext(), String.valueOf(bean.getNumber())),
                bean.getGender(), civIcon);
        // The name is shown as the bean gives it.
        tvName.setText(bean.getName());
    }
}
