/*
 * Shows a report form for another game user and sends the report. init reads the target id from
 * the intent extra "userId" and asks the presenter for that user's profile, which returns through
 * setGameUserInfo to fill the icon and name. On submit, the checked reasons and the free text go
 * to the presenter, and a successful post returns through setGameUserReport, which toasts and
 * closes the screen. A userId of 0, which is also the value when the extra is missing, skips both
 * the profile request and the submission.
 */
package com.sh.iwantstudy.activity.game;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.bean.game.GameUserInfoBean;
import com.sh.iwantstudy.bean.upload.UploadGameReportBean;
import com.sh.iwantstudy.contract.game.GameReportContract;
import com.sh.iwantstudy.contract.game.GameReportModel;
import com.sh.iwantstudy.contract.game.GameReportPresenter;
import com.sh.iwantstudy.senior.SeniorBaseActivity;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.PicassoUtil;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.utils.UrlFactory;
import com.sh.iwantstudy.view.GameNavigationBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class GameReportActivity extends SeniorBaseActivity<GameReportPresenter, GameReportModel>
        implements GameReportContract.View {

    /**
     * These view fields are assigned by the generated view binder, not in this class; they are
     * null before binding and after unbind.
     */
    GameNavigationBar gnbGameReportTitle;
    CheckBox cbGameReportOption1;
    CheckBox cbGameReportOption2;
    CheckBox cbGameReportOption3;
    CheckBox cbGameReportOption4;
    EditText etGameReportText;
    Button btnGameReportSubmit;
    CircleImageView civGameReportIcon;
    TextView tvGameReportName;

    /**
     * 0 means "no target user"; it doubles as the default of getLongExtra below.
     */
    private long userId = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_report;
    }

    @Override
    protected void init() {
        gnbGameReportTitle.setTitle("举报");
        gnbGameReportTitle.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        userId = getIntent().getLongExtra("userId", 0);

        if (userId != 0) {
            // The id goes to the presenter as a decimal string, e.g. 12345L becomes "12345".
            mPresenter.getGameUserInfo(PersonalHelper.getInstance(this).getUserToken(),
                    userId + "");
        }
    }

    @Override
    public void setGameUserReport(Object object) {
        // The result object is not inspected; any success callback counts as a completed report.
        ToastMgr.show("举报成功");
        finish();
    }

    @Override
    public void setGameUserInfo(GameUserInfoBean gameUserInfoBean) {
        // The icon is loaded even when the name is empty; in that case the name view keeps
        // whatever text the layout gives it.
        PicassoUtil.loadUserIcon(UrlFactory.getUserIcon(this,
                String.valueOf(gameUserInfoBean.getNumber())), gameUserInfoBean.getGender(), civGameReportIcon);

        if (!TextUtils.isEmpty(gameUserInfoBean.getName())) {
            tvGameReportName.setText(gameUserInfoBean.getName() + "");
        }
    }

    @Override
    public void setErrorData(int code, Object data) {

    }

    /**
     * Invoked by the binder's debounced listener on the submit button; it does nothing at all
     * while userId is 0.
     */
    public void onViewClicked() {
        if (userId != 0) {
            String desc = "";
            String type = "";
            List<String> reportList = new ArrayList<>();

            // desc stays "" when the text box is empty, and it is sent that way.
            if (!TextUtils.isEmpty(etGameReportText.getText().toString())) {
                desc = etGameReportText.getText().toString();
            }

            // Each checked option adds its label in option order, 1 through 4, so the result does
            // not depend on the order in which the boxes were ticked.
            if (cbGameReportOption1.isChecked()) {
                reportList.add("违法言论");
            }

            if (cbGameReportOption2.isChecked()) {
                reportList.add("言语粗俗");
            }

            if (cbGameReportOption3.isChecked()) {
                reportList.add("胡乱答");
            }

            if (cbGameReportOption4.isChecked()) {
                reportList.add("其他");
            }

            // Joins the labels with commas and no trailing comma, e.g. options 1 and 3 checked
            // give "违法言论,胡乱答"; with nothing checked, type stays "".
            if (reportList.size() > 0) {
                for (int i = 0; i < reportList.size(); i++) {
                    if (i == reportList.size() - 1) {
                        type = type + reportList.get(i);
                    } else {
                        type = type + reportList.get(i) + ",";
                    }
                }
            }

            // The report is posted even when no box is checked and the text is empty, so the
            // presenter can receive an empty type and an empty desc.
            mPresenter.postGameUserReport(PersonalHelper.getInstance(this).getUserToken(),
                    new UploadGameReportBean(userId, type, desc));
        }
    }
}
