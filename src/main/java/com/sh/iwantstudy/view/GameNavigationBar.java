/*
 * Title bar for game screens with a title, a left button and a question button. init inflates the
 * layout into this view and binds the children during construction. setOnLeftClickListener hides
 * the question button, so when both are needed it has to be called before
 * setOnQuestionClickListener.
 */
package com.sh.iwantstudy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class GameNavigationBar extends RelativeLayout {
    /**
     * Package-private so the binder in this package can assign them.
     */
    ImageView ivComGameLeft;
    LinearLayout llComGameLeft;
    TextView tvComGameTitle;
    ImageView ivComGameQuestion;
    LinearLayout llComGameQuestion;

    public GameNavigationBar(Context context) {
        super(context);
        init(context);
    }

    public GameNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GameNavigationBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.common_layout_game_title, this);
        ButterKnife.bind(this, view);
    }

    public void setTitle(String title) {
        tvComGameTitle.setText(title);
    }

    public void setOnLeftClickListener(OnClickListener listener) {
        llComGameLeft.setVisibility(View.VISIBLE);
        llComGameQuestion.setVisibility(View.GONE);
        // Listeners go on the containers, so the whole area around each icon responds.
        llComGameLeft.setOnClickListener(listener);
    }

    public void setOnQuestionClickListener(OnClickListener listener) {
        llComGameQuestion.setVisibility(View.VISIBLE);
        llComGameQuestion.setOnClickListener(listener);
    }
}
