/*
 * Base fragment that inflates the subclass's layout, binds its views with ButterKnife and then
 * runs initView and initData in that order, so initData can use the views. showTokenInvalid gives
 * the shared session-expired dialog.
 */
package com.sh.iwantstudy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.sh.iwantstudy.AppManager;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.user.UserInterfaceActivity;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.view.CommonDialog;

/**
 * Base of the older fragments: inflates getLayoutId(), binds the views, then calls initView and
 * initData. Subclasses unbind in their own onDestroyView.
 */
public abstract class BaseFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        initView(view);
        initData();
        return view;
    }

    protected abstract int getLayoutId();

    protected abstract void initView(View view);

    protected abstract void initData();

    protected void showTokenInvalid() {
        CommonDialog commonDialog = new CommonDialog(getActivity(), "提示", getString(R.string.loginvalid_hint));
        commonDialog.show();
        commonDialog.setOnConfirmClickListener(getString(R.string.loginvalid_go), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On confirm, the stored user data is cleared first, then every registered
                // activity is closed, and UserInterfaceActivity is started from this fragment so
                // the user can log in again.
                commonDialog.dismiss();
                PersonalHelper.getInstance(getActivity()).clear();
                AppManager.getAppManager().finishAllActivity();
                Intent intent = new Intent(getContext(), UserInterfaceActivity.class);
                startActivity(intent);
            }
        });
    }
}
