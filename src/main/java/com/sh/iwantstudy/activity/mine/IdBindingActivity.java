/*
 * Shows which third-party accounts (WeChat, Weibo, QQ) are linked. init sets up the navigation
 * bar, attaches one check-change listener to all three boxes, and asks the presenter for binding
 * states, which come back in setIdBindingData. Each state sets a box's checked flag, and the
 * listener turns that flag into the box's label. Nothing in this class sends a bind or unbind
 * request.
 */
package com.sh.iwantstudy.activity.mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.Bind;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.BaseActivity;
import com.sh.iwantstudy.bean.IdBindingBean;
import com.sh.iwantstudy.iview.IIdBindingView;
import com.sh.iwantstudy.presenter.IBasePresenter;
import com.sh.iwantstudy.presenter.IdBindingPresenter;
import com.sh.iwantstudy.view.NavigationBar;

import java.util.ArrayList;
import java.util.List;

public class IdBindingActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, IIdBindingView {
    @Bind(R.id.navbar)
    NavigationBar mNavbar;
    @Bind(R.id.cb_binding_wechat)
    CheckBox mCbBindingWechat;
    @Bind(R.id.cb_binding_weibo)
    CheckBox mCbBindingWeibo;
    @Bind(R.id.cb_binding_qq)
    CheckBox mCbBindingQq;

    /**
     * Held as the base presenter interface; only performAction is called on it.
     */
    private IBasePresenter mIBasePresenter;

    /**
     * Receives every list passed to setIdBindingData, appending to it rather than replacing it.
     */
    private List<IdBindingBean> mData = new ArrayList<>();//第三方数据列表
    public static final int IS_BINDING = 1;//已经绑定
    public static final int NOT_BINDING = 0;//没有绑定


    @Override
    protected int getLayoutId() {
        return R.layout.activity_idbinding;
    }

    @Override
    protected void init() {
        mNavbar.setTitle("第三方绑定");
        mNavbar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mCbBindingWechat.setOnCheckedChangeListener(this);
        mCbBindingWeibo.setOnCheckedChangeListener(this);
        mCbBindingQq.setOnCheckedChangeListener(this);
        mIBasePresenter = new IdBindingPresenter(this);
        // The request fires at the end of init, so the listeners are in place before any result
        // sets the boxes.
        mIBasePresenter.performAction();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The label follows the checked state: a checked box shows the unbind text, an unchecked
        // box the bind text.
        if (isChecked) {
            buttonView.setText("取消绑定");
        } else {
            buttonView.setText("绑定账号");
        }
    }

    @Override
    public void setIdBindingData(List<?> data) {
        // A null list leaves the boxes untouched.
        if (data != null) {
            List<IdBindingBean> list = (List<IdBindingBean>) data;
            mData.addAll(list);
            // The loop walks all of mData and matches entries by their name strings for WeChat,
            // Weibo and QQ; entries with any other name are skipped.
            for (int i = 0; i < mData.size(); i++) {
                if ("微信".equals(mData.get(i).name)) {
                    // A value of 1 means linked; any other value, 0 included, counts as not
                    // linked.
                    if (mData.get(i).isBinding == 1) {
                        mCbBindingWechat.setChecked(true);
                    } else {
                        // setChecked only calls the listener when the state changes. Checking and
                        // then unchecking forces onCheckedChanged to run with false, so the bind
                        // label is set even if the box was already unchecked.
                        mCbBindingWechat.setChecked(true);
                        mCbBindingWechat.setChecked(false);
                    }
                } else if ("微博".equals(mData.get(i).name)) {
                    if (mData.get(i).isBinding == 1) {
                        mCbBindingWeibo.setChecked(true);
                    } else {
                        mCbBindingWeibo.setChecked(true);
                        mCbBindingWeibo.setChecked(false);
                    }

                } else if ("QQ".equals(mData.get(i).name)) {
                    if (mData.get(i).isBinding == 1) {
                        mCbBindingQq.setChecked(true);
                    } else {
                        mCbBindingQq.setChecked(true);
                        mCbBindingQq.setChecked(false);
                    }
                }
            }
        }
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void setErrorData(Object data) {

    }
}
