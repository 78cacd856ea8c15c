/*
 * Displays a fee summary made of a headcount, a per-person price and a total, each in its own
 * label, with the two amounts prefixed by "¥". setData writes only the three values.
 * setPayResultData and setPayAppendData also retitle the count label and take their values from a
 * GroupRegBean.
 */
package com.sh.iwantstudy.activity.matchgroup;

import android.widget.TextView;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.bean.GroupRegBean;
import com.sh.iwantstudy.senior.SeniorBaseFragment;

/**
 * 费用结算
 */

public class GroupRegCalFragment extends SeniorBaseFragment {
    TextView tvGroupCalnumber;
    TextView tvGroupSingleFee;
    TextView tvGroupTotalFee;
    TextView tvGroupCalTitle;
    TextView tvGroupSingleTitle;
    TextView tvGroupTotalTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_group_calculation;
    }

    @Override
    protected void initData() {

    }

    /**
     * The total is shown exactly as passed and is not computed from size times singlePrice. The
     * doubles use Java's default formatting, so 30 shows as "¥30.0".
     */
    public void setData(int size, double singlePrice, double value) {
        tvGroupCalnumber.setText(size + "");
        tvGroupSingleFee.setText("¥" + singlePrice);
        tvGroupTotalFee.setText("¥" + value);
    }

    public void setPayResultData(GroupRegBean groupRegBean) {
        tvGroupCalTitle.setText("团体报名人数");
        tvGroupCalnumber.setText("" + groupRegBean.getTeamCount());
        tvGroupSingleFee.setText("¥" + groupRegBean.getTeamPrice());
        tvGroupTotalFee.setText("¥" + groupRegBean.getTeamTotal());
    }

    public void setPayAppendData(GroupRegBean groupRegBean) {
        tvGroupCalTitle.setText("追加报名人数");
        tvGroupCalnumber.setText("" + groupRegBean.getTeamAppendCount());
        tvGroupSingleFee.setText("¥" + groupRegBean.getTeamAppendPrice());
        tvGroupTotalFee.setText("¥" + groupRegBean.getTeamAppendTotal());
    }
}
