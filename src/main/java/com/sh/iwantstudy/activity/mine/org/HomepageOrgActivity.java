package com.sh.iwantstudy.activity.mine.org;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.UnloginActivity;
import com.sh.iwantstudy.activity.mine.org.contract.HomepageOrgContract;
import com.sh.iwantstudy.activity.mine.org.contract.HomepageOrgModel;
import com.sh.iwantstudy.activity.mine.org.contract.HomepageOrgPresenter;
import com.sh.iwantstudy.bean.RelationshipBean;
import com.sh.iwantstudy.bean.UserDetailBean;
import com.sh.iwantstudy.senior.SeniorBaseActivity;
import com.sh.iwantstudy.utils.IntentUtil;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.PicassoUtil;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.utils.UrlFactory;
import com.sh.iwantstudy.view.NavigationBar;

import org.json.JSONObject;

import java.util.List;

/**
 * Written from its callers (missing class): the organisation homepage, opened with the extra
 * "userId" (IntentUtil.intentToHomepage with "ORG", brand and match-group screens). A header
 * (logo, name, signature, follow and chat) sits above HomepageOrgFragment, whose tabs (主页,
 * 相册, 动态) report back through SelectTabListener.
 */
public class HomepageOrgActivity extends SeniorBaseActivity<HomepageOrgPresenter, HomepageOrgModel>
        implements HomepageOrgContract.View, HomepageOrgFragment.SelectTabListener {

    private NavigationBar mNavbar;
    private ImageView mIvHpIcon;
    private TextView mTvHpName;
    private TextView mTvHpAutograph;
    private TextView mTvHpLooked;
    private View mLlHpAction;
    private TextView mTvHpFollow;
    private TextView mTvHpChat;

    private String mUserId;
    private String mOrgName;
    private boolean mIsFollowed;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_org;
    }

    @Override
    protected void init() {
        mNavbar = (NavigationBar) findViewById(R.id.navbar);
        mIvHpIcon = (ImageView) findViewById(R.id.iv_hp_icon);
        mTvHpName = (TextView) findViewById(R.id.tv_hp_name);
        mTvHpAutograph = (TextView) findViewById(R.id.tv_hp_autograph);
        mTvHpLooked = (TextView) findViewById(R.id.tv_hp_looked);
        mLlHpAction = findViewById(R.id.ll_hp_action);
        mTvHpFollow = (TextView) findViewById(R.id.tv_hp_follow);
        mTvHpChat = (TextView) findViewById(R.id.tv_hp_chat);

        mUserId = getIntent().getStringExtra("userId");
        mNavbar.setTitle("机构主页");
        mNavbar.setOnBackListener(v -> finish());

        PicassoUtil.loadUserIcon(UrlFactory.getUserIcon(this, mUserId), "", mIvHpIcon);
        String token = PersonalHelper.getInstance(this).getUserToken();
        if (mUserId != null && mUserId.equals(PersonalHelper.getInstance(this).getUserId())) {
            mLlHpAction.setVisibility(View.GONE);
        } else {
            mLlHpAction.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(token)) {
                mPresenter.postIfFollow(mUserId, token);
            }
            mTvHpFollow.setOnClickListener(v -> onFollowClick());
            mTvHpChat.setOnClickListener(v -> onChatClick());
        }
        mPresenter.getUserDetail(mUserId);

        HomepageOrgFragment fragment = new HomepageOrgFragment();
        fragment.newInstance(mUserId);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_org_container, fragment).commit();
    }

    private boolean checkLogin() {
        if (TextUtils.isEmpty(PersonalHelper.getInstance(this).getUserToken())) {
            startActivity(new Intent(this, UnloginActivity.class));
            return false;
        }
        return true;
    }

    private void onFollowClick() {
        if (!checkLogin()) {
            return;
        }
        String token = PersonalHelper.getInstance(this).getUserToken();
        if (mIsFollowed) {
            mPresenter.deleteFollow(mUserId, token);
        } else {
            mPresenter.postFollow(mUserId, token);
        }
    }

    private void onChatClick() {
        if (!checkLogin()) {
            return;
        }
        if (TextUtils.isEmpty(PersonalHelper.getInstance(this).getRongImToken())) {
            mPresenter.getRongIMToken(PersonalHelper.getInstance(this).getUserId(),
                    PersonalHelper.getInstance(this).getUserToken());
        } else {
            IntentUtil.getInstance().intentToChatPrivate(this, mUserId, mOrgName);
        }
    }

    private void setFollowed(boolean followed) {
        mIsFollowed = followed;
        mTvHpFollow.setText(followed ? "已关注" : "关注");
    }

    /**
     * The title bar names the organisation on the 主页 tab and the tab elsewhere.
     */
    @Override
    public void select(String title) {
        if ("主页".equals(title) || title == null) {
            mNavbar.setTitle(TextUtils.isEmpty(mOrgName) ? "机构主页" : mOrgName);
        } else {
            mNavbar.setTitle(title);
        }
    }

    @Override
    public void getUserDetail(UserDetailBean userDetailBean) {
        if (userDetailBean == null) {
            return;
        }
        mOrgName = TextUtils.isEmpty(userDetailBean.getShowName()) ? userDetailBean.getNickName() : userDetailBean.getShowName();
        mTvHpName.setText(mOrgName);
        mNavbar.setTitle(mOrgName);
        mTvHpAutograph.setText(TextUtils.isEmpty(userDetailBean.getAutograph()) ? "未设置签名" : userDetailBean.getAutograph());
        mTvHpLooked.setText("访客 " + userDetailBean.getLooked());
    }

    @Override
    public void postIfFollow(Boolean isFollowed) {
        setFollowed(isFollowed != null && isFollowed);
    }

    @Override
    public void postFollow(List<RelationshipBean> relationshipBeanList) {
        setFollowed(true);
        ToastMgr.show("关注成功");
    }

    @Override
    public void deleteFollow(RelationshipBean relationshipBean) {
        setFollowed(false);
        ToastMgr.show("已取消关注");
    }

    @Override
    public void getRongIMToken(String rongIMToken) {
        // the answer is a JSON text holding the IM token
        String imToken = null;
        if (!TextUtils.isEmpty(rongIMToken)) {
            try {
                imToken = new JSONObject(rongIMToken).optString("token", null);
            } catch (Exception e) {
                imToken = null;
            }
        }
        if (TextUtils.isEmpty(imToken)) {
            ToastMgr.show("聊天暂不可用");
            return;
        }
        PersonalHelper.getInstance(this).setRongImToken(imToken);
        IntentUtil.getInstance().intentToChatPrivate(this, mUserId, mOrgName);
    }

    @Override
    public void setErrorData(int code, Object e) {
        if (code == 1444) {
            showTokenInvalid();
        } else if (e != null) {
            ToastMgr.show(String.valueOf(e));
        }
    }
}
