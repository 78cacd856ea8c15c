/*
 * Bottom-styled dialog that shows a score change, such as a sign-in or posting reward, with an
 * action button. The constructor only records the context. The views are bound in onCreate, which
 * Dialog runs on the first show(), so both showDialog overloads call show() before touching any
 * view field. One overload picks a message template from a type code and the user type read
 * through PersonalHelper. The other joins a caller prefix with the signed score. Tapping the close
 * area dismisses the dialog through onClick.
 */
package com.sh.iwantstudy.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.utils.PersonalHelper;

public class ScoreDialog extends Dialog {

    /**
     * 积分图标
     */
    RecyclerImageView mIvScorePic;

    /**
     * 积分内容
     */
    TextView mTvScoreContent;

    /**
     * 去领取
     */
    TextView mTvGot;

    private Context mContext;

    /**
     * The same instance can be shown again and again, and listeners set by earlier calls remain in
     * place.
     */
    public ScoreDialog(Context context) {
        super(context, R.style.MyDialogStyleBottom);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_signin_success);
        ButterKnife.bind(this);
        // Lets a tap outside the window cancel the dialog.
        setCanceledOnTouchOutside(true);
    }

    /**
     * Call this only after the dialog has been shown, because mIvScorePic is bound in onCreate.
     */
    public void setOnGotScoreListener(View.OnClickListener listener){
        mIvScorePic.setOnClickListener(listener);
    }

    public void showDialog(String type,String operation,int score,View.OnClickListener listener,OnDismissListener dismissListener){
        // An empty type or operation, or a zero score, returns without showing anything.
        if (TextUtils.isEmpty(type) 
                || TextUtils.isEmpty(operation)
                || score == 0) return;
        show();
        // Builds the signed score. Example: PLUS with 5 gives "+5" and DECREASE with 5 gives "-5".
        // Any other operation leaves it empty.
        StringBuffer stringBuffer = new StringBuffer();
        if ("PLUS".equals(operation)){
            stringBuffer.append("+");
            stringBuffer.append(score);
        }else if ("DECREASE".equals(operation)){
            stringBuffer.append("-");
            stringBuffer.append(score);
        }
        String scoreResult = "";
        // For FT, a user type other than STUDY or TEACHER leaves the text empty. An unknown type
        // also leaves the text empty and keeps the button's previous label.
        switch (type){
            case "FT":
                //发帖
                if ("STUDY".equals(PersonalHelper.getInstance(mContext).getUserType())){
                    String s = "发帖双倍积分 {content}";
                    scoreResult = s.replace("{content}",stringBuffer.toString());
                }else if ("TEACHER".equals(PersonalHelper.getInstance(mContext).getUserType())){
                    String s = "老师动态积分 {content}";
                    scoreResult = s.replace("{content}",stringBuffer.toString());
                }
                mTvGot.setText("领奖了么");
                break;
            case "QD":
                String s = "今日签到积分 {content}";
                scoreResult = s.replace("{content}",stringBuffer.toString());
                mTvGot.setText("查看详情");
                break;
            // This is the last case, so no break is needed. It produces the same text as QD.
            case "CONTINUE_QD":
                String s1 = "今日签到积分 {content}";
                scoreResult = s1.replace("{content}",stringBuffer.toString());
                mTvGot.setText("查看详情");
        }
        mTvScoreContent.setText(scoreResult);
        // A null listener keeps whatever listener the button already had.
        if (listener != null){
            mTvGot.setOnClickListener(listener);
        }
        if (dismissListener != null){
            setOnDismissListener(dismissListener);
        }
        
    }

    public void showDialog(String type,String prefix,String operation,int score,View.OnClickListener listener,
                           DialogInterface.OnDismissListener dismissListener){
        if (TextUtils.isEmpty(type)
                || TextUtils.isEmpty(prefix)
                || TextUtils.isEmpty(operation)
                || score == 0) return;
        show();
        StringBuffer stringBuffer = new StringBuffer();
        if ("PLUS".equals(operation)){
            stringBuffer.append("+");
            stringBuffer.append(score);
        }else if ("DECREASE".equals(operation)){
            stringBuffer.append("-");
            stringBuffer.append(score);
        }
        // Example: prefix "Sign-in " with PLUS and 3 gives "Sign-in +3". No separator is added, so
        // the prefix must carry its own spacing.
        String result = String.format("%s%s",prefix,stringBuffer.toString());
        // The button label is not set here, so it keeps the layout text or the label from an
        // earlier call.
        mTvScoreContent.setText(result);
        if (listener != null){
            mTvGot.setOnClickListener(listener);
        }
        if (dismissListener != null){
            setOnDismissListener(dismissListener);
        }
    }

    public void onClick() {
        dismiss();
    }
}
