/*
 * A bar of comment, collect, star and share controls with a red count badge pinned to
 * tvCommentCount. Every constructor calls init, which inflates the layout into the bar, binds the
 * views and builds the badge, so all setters work right after construction. The setters route
 * caller listeners to the matching view. The bar's only other state is the badge.
 */
package com.sh.iwantstudy.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.utils.DensityUtil;

public class CommentBar extends RelativeLayout{

    @Bind(R.id.tv_comment_pen)
    TextView tvCommentPen;
    @Bind(R.id.iv_comment_icon)
    ImageView ivCommentIcon;
    @Bind(R.id.iv_comment_star)
    ImageView ivCommentStar;
    @Bind(R.id.iv_comment_share)
    ImageView ivCommentShare;
    @Bind(R.id.tv_comment_count)
    TextView tvCommentCount;

    /**
     * Badge drawn against tvCommentCount; its number changes only through setCommentCount.
     */
    private BadgeView mCommentCount;
    public CommentBar(Context context) {
        super(context);
        init(context);
    }

    public CommentBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CommentBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view=inflater.inflate(R.layout.layout_sp_comment,this);
        ButterKnife.bind(this, view);

        // The badge is built after binding because setTargetView needs tvCommentCount already set.
        mCommentCount = new BadgeView(context);
        mCommentCount.setTargetView(tvCommentCount);
        // Padding goes through DensityUtil.dip2px, with 2 on the sides and 0.3 on top and bottom
        // as inputs to that conversion.
        mCommentCount.setPadding(DensityUtil.dip2px(context,2), DensityUtil.dip2px(context,0.3f),
                DensityUtil.dip2px(context,2), DensityUtil.dip2px(context,0.3f));
        mCommentCount.setBackground(50, Color.parseColor("#F85959"));
        // Text size is in scaled pixels, so it follows the user's font-size setting.
        mCommentCount.setTextSize(TypedValue.COMPLEX_UNIT_SP,8);
    }

    public void setCommentClickListener(OnClickListener listener){
        tvCommentPen.setOnClickListener(listener);
    }

    public void setCollectionClickListener(OnClickListener listener){
        ivCommentIcon.setOnClickListener(listener);
    }

    public void setShareClickListener(OnClickListener listener){
        ivCommentShare.setOnClickListener(listener);
    }

    public void setCommentCount(int count){
        // Passes the count straight to the badge, which alone decides how zero or negative counts
        // appear.
        mCommentCount.setBadgeCount(count);
    }

    public void setStarClickListener(OnClickListener listener){
        ivCommentStar.setOnClickListener(listener);
    }

    /**
     * Changes the background, not the image source, so any src set in the layout still draws on
     * top.
     */
    public void setStarSwitchResource(int resId){
        ivCommentStar.setBackgroundResource(resId);
    }
}
