/*
 * Shows an organisation's homepage. init builds the header, asks the presenter for the user's
 * details and places the tabbed fragment. The base header class calls back requestIfFollow,
 * requestFollow and requestRongIMToken, and each is forwarded to the presenter with the same user
 * id. The presenter answers through getUserDetail, which passes the chosen display name to
 * showUser, and select keeps the title bar in step with the tab being shown.
 */
package com.sh.iwantstudy.activity.mine.org;

import android.text.TextUtils;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.mine.homepage.HomepageHeaderActivity;
import com.sh.iwantstudy.activity.mine.org.contract.HomepageOrgContract;
import com.sh.iwantstudy.activity.mine.org.contract.HomepageOrgModel;
import com.sh.iwantstudy.activity.mine.org.contract.HomepageOrgPresenter;
import com.sh.iwantstudy.bean.UserDetailBean;

/**
 * The organisation homepage, opened with the extra
 * "userId" (IntentUtil.intentToHomepage with "ORG", brand and match-group screens). A header
 * (logo, name, signature, follow and chat) sits above HomepageOrgFragment, whose tabs (主页,
 * 相册, 动态) report back through SelectTabListener.
 */
public class HomepageOrgActivity extends HomepageHeaderActivity<HomepageOrgPresenter, HomepageOrgModel>
        implements HomepageOrgContract.View, HomepageOrgFragment.SelectTabListener {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_org;
    }

    @Override
    protected void init() {
        initHeader("机构主页");
        // The detail request goes out before the fragment is attached; its answer comes back
        // through getUserDetail.
        mPresenter.getUserDetail(mUserId);

        HomepageOrgFragment fragment = new HomepageOrgFragment();
        fragment.newInstance(mUserId);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_org_container, fragment).commit();
    }

    @Override
    protected void requestIfFollow(String token) {
        mPresenter.postIfFollow(mUserId, token);
    }

    @Override
    protected void requestFollow(boolean follow, String token) {
        // true posts a follow for this organisation, and false removes it through deleteFollow.
        if (follow) {
            mPresenter.postFollow(mUserId, token);
        } else {
            mPresenter.deleteFollow(mUserId, token);
        }
    }

    @Override
    protected void requestRongIMToken(String userId, String token) {
        mPresenter.getRongIMToken(userId, token);
    }

    /**
     * The title bar names the organisation on the 主页 tab and the tab elsewhere.
     */
    @Override
    public void select(String title) {
        // A null title is handled like 主页. While mUserName is still empty, the generic 机构主页 is
        // shown instead of a blank bar.
        if ("主页".equals(title) || title == null) {
            mNavbar.setTitle(TextUtils.isEmpty(mUserName) ? "机构主页" : mUserName);
        } else {
            mNavbar.setTitle(title);
        }
    }

    @Override
    public void getUserDetail(UserDetailBean userDetailBean) {
        if (userDetailBean == null) {
            return;
        }
        // A non-empty show name wins. For example, showName "" with nickName "Abc" shows "Abc".
        showUser(userDetailBean, TextUtils.isEmpty(userDetailBean.getShowName()) ? userDetailBean.getNickName() : userDetailBean.getShowName());
    }
}
