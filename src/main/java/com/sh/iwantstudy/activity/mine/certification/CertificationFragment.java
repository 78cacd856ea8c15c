/*
 * Offers the certification choices and launches the matching form. newInstance stores the user
 * detail and a type string in the arguments. initData reads them back, decides which buttons to
 * show, picks the hint to match and wires each button to its form.
 */
package com.sh.iwantstudy.activity.mine.certification;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.BaseFragment;
import com.sh.iwantstudy.bean.UserDetailBean;
import com.sh.iwantstudy.constant.Config;

/**
 * The start of a certification in MineDetailActivity.
 * The type (认证成为老师 / 认证成为机构 / 认证成为老师/机构) decides which of the two forms can be
 * opened: the teacher form CertificationActivity or the organisation form CertificationOrgActivity.
 */
public class CertificationFragment extends BaseFragment {

    TextView mTvCertificationHint;
    Button mBtnCertificationTeacher;
    Button mBtnCertificationOrg;

    private UserDetailBean mUserDetail;
    private String mType;

    public void newInstance(UserDetailBean userDetail, String type) {
        Bundle args = new Bundle();
        args.putSerializable("userDetail", userDetail);
        args.putString("type", type);
        setArguments(args);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_certification;
    }

    @Override
    protected void initView(View view) {
        mTvCertificationHint = (TextView) view.findViewById(R.id.tv_certification_hint);
        mBtnCertificationTeacher = (Button) view.findViewById(R.id.btn_certification_teacher);
        mBtnCertificationOrg = (Button) view.findViewById(R.id.btn_certification_org);
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            mUserDetail = (UserDetailBean) getArguments().getSerializable("userDetail");
            mType = getArguments().getString("type");
        }
        // Each button is hidden only by the type that names the other side.
        // KC_CERTIFICATION_TO_ORG hides the teacher button and KC_CERTIFICATION_TO_TEACHER hides
        // the org button. Any other type, including null when no arguments were set, shows both.
        boolean teacher = !Config.KC_CERTIFICATION_TO_ORG.equals(mType);
        boolean org = !Config.KC_CERTIFICATION_TO_TEACHER.equals(mType);
        mBtnCertificationTeacher.setVisibility(teacher ? View.VISIBLE : View.GONE);
        mBtnCertificationOrg.setVisibility(org ? View.VISIBLE : View.GONE);
        // The hint follows the same two flags: both visible gives the choose prompt, teacher alone
        // gives the teacher text, and every other case gives the organisation text.
        mTvCertificationHint.setText(teacher && org ? "请选择认证的身份" : teacher
                ? "认证成为老师：请如实填写个人信息并上传身份证照片，审核通过后身份变更为老师。"
                : "认证成为机构：请填写机构资料，再提交实名认证，审核通过后身份变更为机构。");
        mBtnCertificationTeacher.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), CertificationActivity.class);
            // The user detail goes to the teacher form only when the arguments supplied one; the
            // org form always opens with no extras.
            if (mUserDetail != null) {
                intent.putExtra("userDetail", mUserDetail);
            }
            startActivity(intent);
        });
        mBtnCertificationOrg.setOnClickListener(v -> startActivity(new Intent(getContext(), CertificationOrgActivity.class)));
    }
}
