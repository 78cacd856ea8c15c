/*
 * Shows a short, vertically centred custom toast that describes a score change. Each call inflates
 * a fresh toast layout, binds its icon and text views into the fields, fills the text through the
 * matching setToastText overload, then builds and shows a new Toast. The four-argument path
 * chooses a message template from the type code and, for some types, from the user type read
 * through PersonalHelper. The five-argument path uses a caller prefix and only swaps in a template
 * for posts by STUDY users. Input with an empty operation or a zero score shows nothing.
 */
package com.sh.iwantstudy.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.utils.PersonalHelper;

public class ScoreToast {
    /**
     * Overwritten on every show call, so they point at the most recently inflated layout.
     */
    private ImageView mIvScoreIcon;
    private TextView mTvScoreDetail;

    /**
     * Each call replaces it with a new Toast. Earlier toasts are not cancelled here.
     */
    private Toast toast;

    public void showScoreToast(Context context, String type, String operation, int score) {
        // Inflated with a null parent because the view is handed to Toast.setView rather than
        // attached to a hierarchy.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_score_toast, null);
        mIvScoreIcon = view.findViewById(R.id.iv_score_icon);
        mTvScoreDetail = view.findViewById(R.id.tv_score_detail);
        // The check runs after inflating, so rejected input still costs an inflation, but no toast
        // appears.
        if (TextUtils.isEmpty(type)
                || TextUtils.isEmpty(operation)
                || score == 0) return;
        setToastText(context, type, operation, score);
        toast = new Toast(context);
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.show();
    }

    public void showScoreToast(Context context, String type, String prefix, String operation, int score) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_score_toast, null);
        mIvScoreIcon = view.findViewById(R.id.iv_score_icon);
        mTvScoreDetail = view.findViewById(R.id.tv_score_detail);
        // This overload checks prefix instead of type.
        if (TextUtils.isEmpty(prefix)
                || TextUtils.isEmpty(operation)
                || score == 0) return;
        setToastText(context, type,prefix, operation, score);
        toast = new Toast(context);
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.show();
    }

    private void setToastText(Context context, String type,String prefix, String operation, int score) {
        StringBuffer stringBuffer = new StringBuffer();
        if ("PLUS".equals(operation)) {
            stringBuffer.append("+");
            stringBuffer.append(score);
        } else if ("DECREASE".equals(operation)) {
            stringBuffer.append("-");
            stringBuffer.append(score);
        }
        // The default text is the prefix, a space, then the signed score. Example: prefix "Share"
        // with PLUS and 4 gives "Share +4".
        String scoreResult = String.format("%s %s",prefix,stringBuffer.toString());
        switch (type){
            case "FT":
                //发帖
                if ("STUDY".equals(PersonalHelper.getInstance(context).getUserType())) {
                    String s = "发帖双倍积分 {content}";
                    // In this case the prefix and score together replace the template placeholder,
                    // so the prefix still appears.
                    scoreResult = s.replace("{content}", prefix+" "+stringBuffer.toString());
                }
                break;
        }
        mTvScoreDetail.setText(scoreResult);
    }

    private void setToastText(Context context, String type, String operation, int score) {
        StringBuffer stringBuffer = new StringBuffer();
        if ("PLUS".equals(operation)) {
            stringBuffer.append("+");
            stringBuffer.append(score);
        } else if ("DECREASE".equals(operation)) {
            stringBuffer.append("-");
            stringBuffer.append(score);
        }
        String scoreResult = "";
        // Unlisted types, CONTINUE_QD, YJ, and FT or HF for users who are neither STUDY nor
        // TEACHER all leave the text empty.
        switch (type) {
            case "FT":
                // 发帖
                if ("STUDY".equals(PersonalHelper.getInstance(context).getUserType())) {
                    String s = "发帖双倍积分 {content}";
                    scoreResult = s.replace("{content}", stringBuffer.toString());
                } else if ("TEACHER".equals(PersonalHelper.getInstance(context).getUserType())) {
                    String s = "老师动态积分 {content}";
                    scoreResult = s.replace("{content}", stringBuffer.toString());
                }
                break;
            case "QD":
                // 签到
                scoreResult = "今日签到积分 {content}".replace("{content}", stringBuffer.toString());
                break;
            case "CONTINUE_QD":
                // 连续签到
                break;
            case "HF":
                // 回复
                if ("STUDY".equals(PersonalHelper.getInstance(context).getUserType())) {
                    // The score is placed before a line break, which puts the rest of the template
                    // on a second line.
                    String s = "{content}\n1元红包拿过了么";
                    scoreResult = s.replace("{content}", stringBuffer.toString());

                } else if ("TEACHER".equals(PersonalHelper.getInstance(context).getUserType())) {
                    String s = "评学答疑积分 {content}";
                    scoreResult = s.replace("{content}", stringBuffer.toString());
                }
                break;
            case "YJ":
                // 邀请
                break;
            case "ZC":
                // 注册
                scoreResult = "恭喜注册积分 {content}".replace("{content}", stringBuffer.toString());
                break;
            case "UL":
                // 上传头像
                scoreResult = "上传头像积分 {content}".replace("{content}", stringBuffer.toString());
                break;
            case "FX":
                // 分享
                scoreResult = "分享限时4倍积分 {content}".replace("{content}", stringBuffer.toString());
                break;
            case "IYJ":
                // 填写邀请码
                scoreResult = "填写邀请码积分 {content}".replace("{content}", stringBuffer.toString());
                break;
        }
        mTvScoreDetail.setText(scoreResult);
    }
}
