/*
 * Header of the registration result screen. It shows the current user id, the item title, the
 * group number and the order number, and can reveal a share row. The activity calls its setters
 * after data arrives. The views exist only between binding and onDestroyView, so the setters must
 * run while the view is alive.
 */
package com.sh.iwantstudy.activity.matchgroup;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.senior.SeniorBaseFragment;
import com.sh.iwantstudy.utils.PersonalHelper;

public class GroupRegResultHeaderFragment extends SeniorBaseFragment {
    TextView tvGroupResultInfo;
    TextView tvGroupResultEakey;
    TextView tvGroupResultEavalue;
    View vGroupResultCut;
    RelativeLayout rlGroupResultShare;
    TextView tvGroupResultIdValue;
    TextView tvGroupResultOrderNo;
    LinearLayout llGroupRegHeader;

    public GroupRegResultHeaderFragment() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_groupreg_result_header;
    }

    @Override
    protected void initData() {
        // The user id comes from the stored user data rather than from the registration response,
        // so it is set as soon as the view is ready.
        tvGroupResultIdValue.setText(PersonalHelper.getInstance(getActivity()).getUserId());
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_group_result_info:
                break;
        }
    }

    public void setGroupHeaderInfo(String string) {
        tvGroupResultInfo.setText(string);
    }

    public void setGroupOrderNo(String string) {
        tvGroupResultOrderNo.setText(string);
    }

    public void setGroupNoInfo(String string) {
        tvGroupResultEavalue.setText(string);
    }

    /**
     * For SYS entries the given evaluation id goes into the group-number field, and the header
     * container is hidden.
     */
    public void setSysData(String string) {
        setGroupNoInfo(string);
        llGroupRegHeader.setVisibility(View.GONE);
    }

    /**
     * Setting a listener also makes the divider and the share row visible.
     */
    public void setOnShareClickListener(View.OnClickListener onClickListener) {
        vGroupResultCut.setVisibility(View.VISIBLE);
        rlGroupResultShare.setVisibility(View.VISIBLE);
        rlGroupResultShare.setOnClickListener(onClickListener);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view is destroyed.
        ButterKnife.unbind(this);
    }
}
