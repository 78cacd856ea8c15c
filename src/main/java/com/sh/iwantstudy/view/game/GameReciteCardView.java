/*
 * Displays one recitation or article item as a card, filling text views from a GameReciteBean and
 * choosing between two display modes. setGameReciteData shows the card container, hides the type
 * image and also sets the collection label. setGameArticleData fills the same texts but shows the
 * type image and hides the container. The views come from GameReciteCardView$$ViewBinder, so
 * binding must happen before either method runs.
 */
package com.sh.iwantstudy.view.game;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.bean.game.GameReciteBean;
import com.sh.iwantstudy.senior.SeniorBaseRelativeLayout;

public class GameReciteCardView extends SeniorBaseRelativeLayout {

    TextView tvGameReciteSentence;
    TextView tvGameReciteTitle;
    TextView tvGameReciteAuthor;
    RelativeLayout rlGameReciteCard;
    ImageView ivGameReciteType;
    TextView tvGameReciteCategoryname;
    TextView tvGameReciteCollection;

    public GameReciteCardView(Context context) {
        super(context);
    }

    public GameReciteCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GameReciteCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_game_recite_card;
    }

    /**
     * The bean must not be null, because its getters are called on it directly.
     */
    public void setGameReciteData(GameReciteBean gameReciteBean) {
        // TextUtils.isEmpty treats null and "" alike, so an empty field skips setText and the view
        // keeps the text it already had, possibly from a previous bean.
        if (!TextUtils.isEmpty(gameReciteBean.getPrevText())) {
            tvGameReciteSentence.setText(gameReciteBean.getPrevText());
        }
        if(!TextUtils.isEmpty(gameReciteBean.getTitle())){
            tvGameReciteTitle.setText(gameReciteBean.getTitle());
        }
        if (!TextUtils.isEmpty(gameReciteBean.getAuthor())) {
            tvGameReciteAuthor.setText(gameReciteBean.getAuthor());
        }
        if (!TextUtils.isEmpty(gameReciteBean.getCategoryName())) {
            tvGameReciteCategoryname.setText(gameReciteBean.getCategoryName());
        }
        // The collection label is rewritten on every call, so it always follows the bean's
        // isCollect flag, unlike the other texts.
        if (gameReciteBean.isCollect()) {
            tvGameReciteCollection.setText("已收藏");
        } else {
            tvGameReciteCollection.setText("收藏");
        }

        // Recite mode hides the type image and shows the card container; setGameArticleData does
        // the reverse.
        ivGameReciteType.setVisibility(GONE);
        rlGameReciteCard.setVisibility(VISIBLE);
        invalidate();
    }

    /**
     * Leaves the collection label untouched, so it still shows whatever the last setGameReciteData
     * call set.
     */
    public void setGameArticleData(GameReciteBean gameReciteBean) {
        if (!TextUtils.isEmpty(gameReciteBean.getPrevText())) {
            tvGameReciteSentence.setText(gameReciteBean.getPrevText());
        }
        if(!TextUtils.isEmpty(gameReciteBean.getTitle())){
            tvGameReciteTitle.setText(gameReciteBean.getTitle());
        }
        if (!TextUtils.isEmpty(gameReciteBean.getAuthor())) {
            tvGameReciteAuthor.setText(gameReciteBean.getAuthor());
        }
        if (!TextUtils.isEmpty(gameReciteBean.getCategoryName())) {
            tvGameReciteCategoryname.setText(gameReciteBean.getCategoryName());
        }

        rlGameReciteCard.setVisibility(GONE);
        ivGameReciteType.setVisibility(VISIBLE);
        invalidate();
    }

    /**
     * The listener is attached to the collection text view, so it fires when that label is tapped.
     */
    public void setOnWrongCardClickListener(OnClickListener onWrongCardClickListener) {
        this.tvGameReciteCollection.setOnClickListener(onWrongCardClickListener);
    }
}
