/*
 * Shows the outcome text of a scan login and closes the host activity on confirm. initData reads
 * the text from the "result" argument and falls back to a default message when newInstance was
 * never called.
 */
package com.sh.iwantstudy.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.BaseFragment;

/**
 * Shown in MineDetailActivity after a scanned code has
 * logged the web backend in ("网页编辑", or the text given to newInstance). The button closes the
 * screen.
 */
public class ScanLoginResultFragment extends BaseFragment {

    TextView mTvScanloginResult;
    Button mBtnScanloginConfirm;

    /**
     * Puts the text into the arguments rather than a field, so the framework keeps it when the
     * fragment is recreated. Call it before the fragment is added.
     */
    public void newInstance(String result) {
        Bundle args = new Bundle();
        args.putString("result", result);
        setArguments(args);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_scanlogin_result;
    }

    @Override
    protected void initView(View view) {
        mTvScanloginResult = (TextView) view.findViewById(R.id.tv_scanlogin_result);
        mBtnScanloginConfirm = (Button) view.findViewById(R.id.btn_scanlogin_confirm);
    }

    @Override
    protected void initData() {
        String result = getArguments() != null ? getArguments().getString("result") : null;
        mTvScanloginResult.setText(result != null ? result : "网页版已登录，请在电脑上继续编辑");
        // Confirm finishes the whole host activity, not just this fragment.
        mBtnScanloginConfirm.setOnClickListener(v -> getActivity().finish());
    }
}
