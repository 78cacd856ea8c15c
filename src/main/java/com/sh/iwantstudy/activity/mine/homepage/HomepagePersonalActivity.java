/*
 * Builds a user's personal homepage on top of the shared header. init sets up the header, reports
 * a visit for other users' pages and asks the presenter for the user detail and the follow and fan
 * counts. When the intent already names STUDY or TEACHER, the body fragment is placed at once;
 * otherwise it waits for the type in the loaded detail. The three request hooks forward to the
 * presenter, and every follow change refreshes the counts.
 */
package com.sh.iwantstudy.activity.mine.homepage;

import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.widget.TextView;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.mine.homepage.contract.HomepagePersonalContract;
import com.sh.iwantstudy.activity.mine.homepage.contract.HomepagePersonalModel;
import com.sh.iwantstudy.activity.mine.homepage.contract.HomepagePersonalPresenter;
import com.sh.iwantstudy.bean.RelationShipNumBean;
import com.sh.iwantstudy.bean.RelationshipBean;
import com.sh.iwantstudy.bean.UserDetailBean;

import java.util.List;

/**
 * The personal homepage that IntentUtil.intentToHomepage
 * opens with the extras "userId" and "type" (the user's cateType). A header (avatar, name,
 * signature, follows/fans/visits, follow and chat) sits above HomepageStudentFragment for a
 * student or HomepageTeacherTabFragment for a teacher; an unknown type is taken from the loaded
 * user detail. A visit is reported when the page is someone else's.
 */
public class HomepagePersonalActivity extends HomepageHeaderActivity<HomepagePersonalPresenter, HomepagePersonalModel>
        implements HomepagePersonalContract.View {

    private TextView mTvHpFollowCount;
    private TextView mTvHpFansCount;

    private String mType;
    /**
     * Makes sure the body fragment is added only once, although both init and getUserDetail try.
     */
    private boolean mContentShown;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_personal;
    }

    @Override
    protected void init() {
        mTvHpFollowCount = (TextView) findViewById(R.id.tv_hp_follow_count);
        mTvHpFansCount = (TextView) findViewById(R.id.tv_hp_fans_count);
        mType = getIntent().getStringExtra("type");
        // initHeader comes first because it sets mUserId, which isMe and the requests below depend
        // on.
        initHeader("个人主页");
        if (!isMe()) {
            mPresenter.addLook(mUserId);
        }
        mPresenter.getUserDetail(mUserId);
        mPresenter.getRelationShipNum(mUserId);
        // Only these two values show the body immediately; any other or missing type waits for
        // getUserDetail.
        if ("STUDY".equals(mType) || "TEACHER".equals(mType)) {
            showContent(mType);
        }
    }

    @Override
    protected void requestIfFollow(String token) {
        mPresenter.postIfFollow(mUserId, token);
    }

    @Override
    protected void requestFollow(boolean follow, String token) {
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
     * Shows the student page or the teacher tabs below the header, once.
     */
    private void showContent(String type) {
        if (mContentShown) {
            return;
        }
        mContentShown = true;
        Fragment fragment;
        // Anything other than TEACHER, including null, gets the student page.
        if ("TEACHER".equals(type)) {
            HomepageTeacherTabFragment teacherTabFragment = new HomepageTeacherTabFragment();
            teacherTabFragment.newInstance(mUserId);
            fragment = teacherTabFragment;
        } else {
            HomepageStudentFragment studentFragment = new HomepageStudentFragment();
            studentFragment.newInstance(mUserId);
            fragment = studentFragment;
        }
        // replace keeps a single fragment in the container.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_hp_container, fragment).commit();
    }

    @Override
    public void getUserDetail(UserDetailBean bean) {
        if (bean == null) {
            return;
        }
        // A non-empty showName always wins; otherwise teachers fall back to realName and everyone
        // else to nickName.
        if ("TEACHER".equals(bean.getType())) {
            showUser(bean, TextUtils.isEmpty(bean.getShowName()) ? bean.getRealName() : bean.getShowName());
        } else {
            showUser(bean, TextUtils.isEmpty(bean.getShowName()) ? bean.getNickName() : bean.getShowName());
        }
        // If the intent already gave a type, this call does nothing. A TEACHER extra therefore
        // keeps the teacher tabs even when the detail reports STUDY.
        showContent(bean.getType());
    }

    @Override
    public void getRelationShipNum(RelationShipNumBean bean) {
        if (bean != null) {
            // Null counts are shown as 0.
            mTvHpFollowCount.setText("关注 " + (bean.getMyFollows() == null ? 0 : bean.getMyFollows()));
            mTvHpFansCount.setText("粉丝 " + (bean.getFollowMes() == null ? 0 : bean.getFollowMes()));
        }
    }

    /**
     * Reporting a visit needs no screen update.
     */
    @Override
    public void addLook(Object bean) {
    }

    @Override
    public void postFollow(List<RelationshipBean> bean) {
        super.postFollow(bean);
        // After a follow change the counts are fetched again, since the viewed user's fan count
        // has changed.
        mPresenter.getRelationShipNum(mUserId);
    }

    @Override
    public void deleteFollow(RelationshipBean bean) {
        super.deleteFollow(bean);
        mPresenter.getRelationShipNum(mUserId);
    }
}
