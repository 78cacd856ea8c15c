/*
 * Shows one praise exchange: a sender avatar, a receiver avatar and a flag picture, laid out from
 * layout_game_praise_action. onRefreshLogic takes one gift record and loads both avatars from
 * user-number icon urls. It then loads the flag picture at a size derived from its own pic value
 * and requests a redraw.
 */
package com.sh.iwantstudy.view.game;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.bean.game.TimGameGive2025Bean;
import com.sh.iwantstudy.senior.SeniorBaseRelativeLayout;
import com.sh.iwantstudy.utils.LayoutUtils;
import com.sh.iwantstudy.utils.PicassoUtil;
import com.sh.iwantstudy.utils.UrlFactory;

import de.hdodenhof.circleimageview.CircleImageView;

public class GamePraiseActionView extends SeniorBaseRelativeLayout {
    @Bind(R.id.civ_game_praise_send)
    CircleImageView civGamePraiseSend;
    @Bind(R.id.civ_game_praise_receive)
    CircleImageView civGamePraiseReceive;
    @Bind(R.id.iv_game_praise_flag)
    ImageView ivGamePraiseFlag;
    @Bind(R.id.ll_game_praise_action)
    LinearLayout llGamePraiseAction;

    public GamePraiseActionView(Context context) {
        super(context);
    }

    public GamePraiseActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GamePraiseActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_game_praise_action;
    }

    public void onRefreshLogic(TimGameGive2025Bean bean){
        // A null bean leaves the views as they were.
        if (bean != null){
            // A null user number yields an empty url. Calling String.valueOf on it instead would
            // build an icon url for the text "null".
            PicassoUtil.loadUserIcon( bean.getGiveUserNumber() != null ? UrlFactory.getUserIcon(context, String.valueOf(bean.getGiveUserNumber())) : "",null,civGamePraiseSend);
            PicassoUtil.loadUserIcon( bean.getUserNumber()!= null ? UrlFactory.getUserIcon(context, String.valueOf(bean.getUserNumber())):"",null,civGamePraiseReceive);

            // Index 0 is used as the width and index 1 as the height for the centre-inside resize
            // below.
            int[] pic = LayoutUtils.getPicWidthAndHeight(bean.getPic());
            Log.e("bannerinfo"," |"+bean.getPic()+" |"+pic[0]+" |"+pic[1]);
            PicassoUtil.loadImageResizeCenterInsideDefaultPlaceholder(bean.getPic(), pic[0], pic[1], ivGamePraiseFlag);
            invalidate();
        }
    }
}
