/*
 * initView wires the two tab labels and initData builds a FragmentController over the child
 * fragment manager; after that every tab click goes through showTab, which flips the selected
 * states and asks the controller to add the matching child under its tag.
 */
package com.sh.iwantstudy.activity.user;

import android.view.View;
import android.widget.TextView;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.BaseFragment;
import com.sh.iwantstudy.activity.FragmentController;

/**
 * 密码登录 / 注册 容器 (hosted by UserInterfaceActivity tag "lrcontainer"): two tabs
 * showing UILoginFragment and UIRegisterFragment as child fragments; both go back to code login
 * by posting UserInterFaceEvent(10003) themselves.
 */
public class UILRContainerFragment extends BaseFragment implements View.OnClickListener {

    private static final String TAG_LOGIN = "login";
    private static final String TAG_REGISTER = "register";

    private FragmentController mFragmentController;
    private TextView mTvTabLogin;
    private TextView mTvTabRegister;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_uilrcontainer;
    }

    @Override
    protected void initView(View view) {
        mTvTabLogin = (TextView) view.findViewById(R.id.tv_lr_login);
        mTvTabRegister = (TextView) view.findViewById(R.id.tv_lr_register);
        mTvTabLogin.setOnClickListener(this);
        mTvTabRegister.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Children sit in fl_lr_container inside this fragment's own view, held by the child
        // manager so they belong to this container rather than the activity.
        mFragmentController = new FragmentController(getChildFragmentManager(), R.id.fl_lr_container);
        // The tags given here are the same two constants showTab uses when adding.
        mFragmentController.setFragmentTags(new String[]{TAG_LOGIN, TAG_REGISTER});
        //默认显示密码登录
        showTab(TAG_LOGIN);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_lr_login:
                showTab(TAG_LOGIN);
                break;
            case R.id.tv_lr_register:
                showTab(TAG_REGISTER);
                break;
        }
    }

    /**
     * Needs the tab views from initView and the controller from initData; any tag other than login
     * is treated as register.
     */
    private void showTab(String tag) {
        boolean login = TAG_LOGIN.equals(tag);
        mTvTabLogin.setSelected(login);
        mTvTabRegister.setSelected(!login);
        if (login) {
            mFragmentController.add(UILoginFragment.class, TAG_LOGIN, null);
        } else {
            mFragmentController.add(UIRegisterFragment.class, TAG_REGISTER, null);
        }
    }
}
