/*
 * Builds a title bar by inflating common_title_layout into this RelativeLayout and binding its
 * child views with ButterKnife. Every constructor calls init, so the view fields are filled before
 * any setter runs. Most setters make one section VISIBLE and attach a click listener to it; a few
 * also change an icon or hide a section when a listener is null. The nested abstract classes turn
 * OnClickListener into a named callback.
 */
package com.sh.iwantstudy.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class NavigationBar extends RelativeLayout {

    /* RelativeLayout */
    RelativeLayout rlComBg;
    /**
     * The fields are package-private so the generated binder in this package can assign them; they
     * are null until init binds them.
     */
    RelativeLayout rlComDetailMore;

    /* LinearLayout */
    LinearLayout llComTitleLeft;
    LinearLayout llComTitleLeft1;
    LinearLayout llComDetailMore;
    LinearLayout llComTitleRight;
    LinearLayout llComTitleStar;
    LinearLayout llComTitleShare;
    LinearLayout llComDetailMatch;
    LinearLayout llComStep1;
    LinearLayout mLlComSearch;
    LinearLayout mLlComScan;
    LinearLayout llComTeamShare;
    LinearLayout llComScreen;
    LinearLayout llComYouzanRight;
    LinearLayout llComYouzanShare;
    LinearLayout llComYouzanClose;

    /* TextView and Button */
    TextView tvComTitleLeft;
    Button btnComTitleRight;
    TextView tvComTitle;
    TextView tvComStep1;

    /* ImageView */
    ImageView ivComTitleStar;
    ImageView ivComTitleShare;
    ImageView ivComDetailShare;
    ImageView ivComDetailMore;
    ImageView ivComTitltleft;

    /**
     * inflate with this as the root attaches the layout and returns the root, so this holds the
     * bar itself.
     */
    private View mContentView;


    public NavigationBar(Context context) {
        super(context);
        init(context);
    }

    public NavigationBar( Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NavigationBar( Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The layout must be inflated before bind, because bind searches the inflated children by id.
     */
    private void init(Context context){
        mContentView = LayoutInflater.from(context).inflate(R.layout.common_title_layout, this);
        // 绑定 ButterKnife
        ButterKnife.bind(this, mContentView);
    }

    /**
     * 单行显示标题，超长部分以省略号结尾
     */
    public void setSingleLineTitle(String title) {
        // Ellipsizing and the one-line limit are set before the text, so even the first text shown
        // is cut to one line ending in an ellipsis.
        tvComTitle.setEllipsize(TextUtils.TruncateAt.END);
        tvComTitle.setMaxLines(1);
        tvComTitle.setText(title);
    }

    public void setTitle(String title){
        tvComTitle.setText(title);
    }

    /**
     * The whole left section is shown, but the listener goes only on the text view, so only taps
     * on the text fire it.
     */
    public void setLeftListener( OnClickListener listener) {
        llComTitleLeft.setVisibility(VISIBLE);
        tvComTitleLeft.setOnClickListener(listener);
    }

    public void setOnStep1Listener(OnClickListener listener){
        llComStep1.setVisibility(VISIBLE);
        llComStep1.setOnClickListener(listener);
    }

    /**
     * Shows the right section, labels its button and attaches the listener in one call.
     */
    public void setRightListener( String right,  OnClickListener listener) {
        llComTitleRight.setVisibility(VISIBLE);
        btnComTitleRight.setText(right);
        btnComTitleRight.setOnClickListener(listener);
    }

    /**
     * Shows the right button with new text and leaves any earlier listener in place.
     */
    public void setRightText( String right) {
        llComTitleRight.setVisibility(VISIBLE);
        btnComTitleRight.setText(right);
    }

    /**
     * Reads the button's current text, which is whatever the last setRightListener or setRightText
     * call set.
     */
    public String getRightText(){
        return btnComTitleRight.getText().toString();
    }

    /**
     * A null share listener hides the share icon. The more listener is attached to rlComDetailMore
     * even when it is null.
     */
    public void setOnDetailMoreListener(OnClickListener shareListener, OnClickListener moreListener) {
        llComDetailMore.setVisibility(VISIBLE);
        if(shareListener!=null)
            ivComDetailShare.setOnClickListener(shareListener);
        else
            ivComDetailShare.setVisibility(GONE);
        rlComDetailMore.setOnClickListener(moreListener);
    }

    public void setOnBackListener(OnClickListener listener) {
        llComTitleLeft1.setVisibility(VISIBLE);
        llComTitleLeft1.setOnClickListener(listener);
    }


    /**
     * Works like setOnBackListener but swaps the back icon's background to the black variant.
     */
    public void setOnBackVersion2Listener(OnClickListener listener) {
        llComTitleLeft1.setVisibility(VISIBLE);
        // 使用黑色返回图标
        ivComTitltleft.setBackgroundResource(R.mipmap.icon_com_back_black);
        llComTitleLeft1.setOnClickListener(listener);
    }

    /**
     * Shows the match section with only the share entry: the star is hidden and the share icon is
     * switched to its black background.
     */
    public void setOnShareVersion2Listener(OnClickListener listener){
        llComDetailMatch.setVisibility(VISIBLE);
        //隐藏收藏
        llComTitleStar.setVisibility(GONE);
        llComTitleShare.setVisibility(VISIBLE);
        llComTitleShare.setOnClickListener(listener);
        ivComTitleShare.setBackgroundResource(R.mipmap.icon_match_share_black);
    }


    /**
     * Each null listener hides only its own entry, so passing two nulls leaves the match container
     * visible but empty.
     */
    public void setOnMatchListener(OnClickListener starListener,OnClickListener shareListener) {
        llComDetailMatch.setVisibility(VISIBLE);
        if(starListener!=null)
            llComTitleStar.setOnClickListener(starListener);
        else
            llComTitleStar.setVisibility(GONE);
        if(shareListener!=null)
            llComTitleShare.setOnClickListener(shareListener);
        else
            llComTitleShare.setVisibility(GONE);
    }

    public void setOnSearchListener(
            OnClickListener
                    onClickListener) {
        mLlComSearch.setVisibility(VISIBLE);
        mLlComSearch.setOnClickListener(onClickListener);
    }

    /**
     * Despite its name, this shows the scan section and attaches the listener, the same as the
     * other show-and-listen setters.
     */
    public void setScanEnable(
            OnClickListener
                    onClickListener) {
        mLlComScan.setVisibility(VISIBLE);
        mLlComScan.setOnClickListener(onClickListener);
    }

    public void setOnTeamShareListener(OnClickListener onClickListener){
        llComTeamShare.setVisibility(VISIBLE);
        llComTeamShare.setOnClickListener(onClickListener);
    }

    public void setOnScreenClickListener(OnClickListener onClickListener){

        llComScreen.setVisibility(VISIBLE);
        llComScreen.setOnClickListener(onClickListener);
    }

    /**
     * 筛选控件显示/隐藏控制
     * @param visibility
     */
    public void setOnScreenVisible(int visibility) {
        // Takes View.VISIBLE, INVISIBLE or GONE, and is the one setter here that can hide the
        // filter section again.
        llComScreen.setVisibility(visibility);
    }

    /**
     * 动态切换收藏和取消收藏状态
     */
    public void setStarBackgroundResource(int imageResourceId){
        // Swaps the star's background, so callers switch between the starred and unstarred images
        // by passing a different drawable id.
        ivComTitleStar.setBackgroundResource(imageResourceId );
    }

    /**
     * @param share
     * @param right
     */
    public void setOnYouZanActionListener( OnClickListener share,  OnClickListener right){
        // Only the right container is made visible; the share and close children keep the
        // visibility the layout gives them.
        llComYouzanRight.setVisibility(VISIBLE);
        llComYouzanShare.setOnClickListener(share);
        llComYouzanClose.setOnClickListener(right);
    }

    /**
     * @description 获取标题栏返回按钮图片控件
     */
    public ImageView getIvComTitltleft() {
        // Exposes the back icon so callers can change its image or state directly.
        return ivComTitltleft;
    }

    /** Added (missing nested type): a back-button click listener for setOnBackListener. */
    public abstract static class onBackClickListener implements OnClickListener {
        /**
         * Forwards each click to onBackClick with the clicked view, so subclasses implement only
         * that method; any setter taking an OnClickListener accepts it.
         */
        @Override
        public void onClick(View v) {
            onBackClick(v);
        }

        public abstract void onBackClick(View v);
    }

    /** Added (missing nested type): a back-button listener for setOnBackListener (onBack). */
    public abstract static class OnBackListener implements OnClickListener {
        /**
         * Same adapter pattern, forwarding each click to onBack.
         */
        @Override
        public void onClick(View v) {
            onBack(v);
        }

        public abstract void onBack(View v);
    }

    /** Added (missing nested type): a right-button click listener for setOnMatchListener. */
    public abstract static class onMeRightCLickListener implements OnClickListener {
        /**
         * Same adapter pattern, forwarding each click to onMeRightClick.
         */
        @Override
        public void onClick(View v) {
            onMeRightClick(v);
        }

        public abstract void onMeRightClick(View v);
    }

}
