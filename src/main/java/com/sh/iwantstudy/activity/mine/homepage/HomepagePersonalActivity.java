package com.sh.iwantstudy.activity.mine.homepage;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.UnloginActivity;
import com.sh.iwantstudy.activity.mine.homepage.contract.HomepagePersonalContract;
import com.sh.iwantstudy.activity.mine.homepage.contract.HomepagePersonalModel;
import com.sh.iwantstudy.activity.mine.homepage.contract.HomepagePersonalPresenter;
import com.sh.iwantstudy.bean.RelationShipNumBean;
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
 * Written from its callers (missing class): the personal homepage that IntentUtil.intentToHomepage
 * opens with the extras "userId" and "type" (the user's cateType). A header (avatar, name,
 * signature, follows/fans/visits, follow and chat) sits above HomepageStudentFragment for a
 * student or HomepageTeacherTabFragment for a teacher; an unknown type is taken from the loaded
 * user detail. A visit is reported when the page is someone else's.
 */
public class HomepagePersonalActivity extends SeniorBaseActivity<HomepagePersonalPresenter, HomepagePersonalModel>
        implements HomepagePersonalContract.View {

    private NavigationBar mNavbar;
    private ImageView mIvHpIcon;
    private TextView mTvHpName;
    private TextView mTvHpAutograph;
    private TextView mTvHpFollowCount;
    private TextView mTvHpFansCount;
    private TextView mTvHpLooked;
    private View mLlHpAction;
    private TextView mTvHpFollow;
    private TextView mTvHpChat;

    private String mUserId;
    private String mType;
    private String mUserName;
    private boolean mIsFollowed;
    private boolean mContentShown;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_personal;
    }

    @Override
    protected void init() {
        mNavbar = (NavigationBar) findViewById(R.id.navbar);
        mIvHpIcon = (ImageView) findViewById(R.id.iv_hp_icon);
        mTvHpName = (TextView) findViewById(R.id.tv_hp_name);
        mTvHpAutograph = (TextView) findViewById(R.id.tv_hp_autograph);
        mTvHpFollowCount = (TextView) findViewById(R.id.tv_hp_follow_count);
        mTvHpFansCount = (TextView) findViewById(R.id.tv_hp_fans_count);
        mTvHpLooked = (TextView) findViewById(R.id.tv_hp_looked);
        mLlHpAction = findViewById(R.id.ll_hp_action);
        mTvHpFollow = (TextView) findViewById(R.id.tv_hp_follow);
        mTvHpChat = (TextView) findViewById(R.id.tv_hp_chat);

        mUserId = getIntent().getStringExtra("userId");
        mType = getIntent().getStringExtra("type");
        mNavbar.setTitle("个人主页");
        mNavbar.setOnBackListener(v -> finish());

        PicassoUtil.loadUserIcon(UrlFactory.getUserIcon(this, mUserId), "", mIvHpIcon);
        String token = PersonalHelper.getInstance(this).getUserToken();
        if (isMe()) {
            // one cannot follow or write to oneself
            mLlHpAction.setVisibility(View.GONE);
        } else {
            mLlHpAction.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(token)) {
                mPresenter.postIfFollow(mUserId, token);
            }
            mTvHpFollow.setOnClickListener(v -> onFollowClick());
            mTvHpChat.setOnClickListener(v -> onChatClick());
            mPresenter.addLook(mUserId);
        }
        mPresenter.getUserDetail(mUserId);
        mPresenter.getRelationShipNum(mUserId);
        if ("STUDY".equals(mType) || "TEACHER".equals(mType)) {
            showContent(mType);
        }
    }

    private boolean isMe() {
        return mUserId != null && mUserId.equals(PersonalHelper.getInstance(this).getUserId());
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
            IntentUtil.getInstance().intentToChatPrivate(this, mUserId, mUserName);
        }
    }

    /**
     * Shows the student page or the teacher tabs below the header, once.
     */
    private void showContent(String type) {
        if (mContentShown) {
            return;
        }
        mContentShown = true;
        Fragment fragment;
        if ("TEACHER".equals(type)) {
            HomepageTeacherTabFragment teacherTabFragment = new HomepageTeacherTabFragment();
            teacherTabFragment.newInstance(mUserId);
            fragment = teacherTabFragment;
        } else {
            HomepageStudentFragment studentFragment = new HomepageStudentFragment();
            studentFragment.newInstance(mUserId);
            fragment = studentFragment;
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_hp_container, fragment).commit();
    }

    private void setFollowed(boolean followed) {
        mIsFollowed = followed;
        mTvHpFollow.setText(followed ? "已关注" : "关注");
    }

    @Override
    public void getUserDetail(UserDetailBean bean) {
        if (bean == null) {
            return;
        }
        if ("TEACHER".equals(bean.getType())) {
            mUserName = TextUtils.isEmpty(bean.getShowName()) ? bean.getRealName() : bean.getShowName();
        } else {
            mUserName = TextUtils.isEmpty(bean.getShowName()) ? bean.getNickName() : bean.getShowName();
        }
        mTvHpName.setText(mUserName);
        mNavbar.setTitle(mUserName);
        mTvHpAutograph.setText(TextUtils.isEmpty(bean.getAutograph()) ? "未设置签名" : bean.getAutograph());
        mTvHpLooked.setText("访客 " + bean.getLooked());
        showContent(bean.getType());
    }

    @Override
    public void getRelationShipNum(RelationShipNumBean bean) {
        if (bean != null) {
            mTvHpFollowCount.setText("关注 " + (bean.getMyFollows() == null ? 0 : bean.getMyFollows()));
            mTvHpFansCount.setText("粉丝 " + (bean.getFollowMes() == null ? 0 : bean.getFollowMes()));
        }
    }

    @Override
    public void addLook(Object bean) {
    }

    @Override
    public void postIfFollow(Boolean bean) {
        setFollowed(bean != null && bean);
    }

    @Override
    public void postFollow(List<RelationshipBean> bean) {
        setFollowed(true);
        ToastMgr.show("关注成功");
        mPresenter.getRelationShipNum(mUserId);
    }

    @Override
    public void deleteFollow(RelationshipBean bean) {
        setFollowed(false);
        ToastMgr.show("已取消关注");
        mPresenter.getRelationShipNum(mUserId);
    }

    @Override
    public void getRongIMToken(String data) {
        // data is a JSON text holding the IM token
        String imToken = null;
        if (!TextUtils.isEmpty(data)) {
            try {
                imToken = new JSONObject(data).optString("token", null);
            } catch (Exception e) {
                imToken = null;
            }
        }
        if (TextUtils.isEmpty(imToken)) {
            ToastMgr.show("聊天暂不可用");
            return;
        }
        PersonalHelper.getInstance(this).setRongImToken(imToken);
        IntentUtil.getInstance().intentToChatPrivate(this, mUserId, mUserName);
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
