/*
 * Hosts a single screen chosen by the TAG intent extra, which also becomes the navigation bar
 * title. init compares the title against a fixed set of names, builds the matching fragment, and
 * passes it data from other intent extras through setArguments or a newInstance call.
 * changeFragment then places that fragment in the container. The three certification tags are
 * folded into the title 认证, and the original tag is kept in type for the certification fragment.
 * The back button closes the screen with RESULT_CANCELED, and resume and pause are reported to two
 * analytics services.
 */
package com.sh.iwantstudy.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.BaseActivity;
import com.sh.iwantstudy.activity.course.CourseManageFragment;
import com.sh.iwantstudy.activity.matchactivity.MineMatchActivityFragment;
import com.sh.iwantstudy.activity.mine.certification.CertificationFragment;
import com.sh.iwantstudy.activity.mine.certification.CertificationSettingFragment;
import com.sh.iwantstudy.activity.mine.detail.DiplomaListFragment;
import com.sh.iwantstudy.activity.mine.detail.MatchApplyFragment;
import com.sh.iwantstudy.activity.mine.detail.MineApplyMatchFragment;
import com.sh.iwantstudy.activity.mine.detail.MineCommodityFragment;
import com.sh.iwantstudy.activity.mine.detail.MineMatchNewFragment;
import com.sh.iwantstudy.activity.mine.detail.MyHeartedFragment;
import com.sh.iwantstudy.activity.mine.detail.PublishDetailFragment;
import com.sh.iwantstudy.activity.mine.invite.NewInviteCenterFragment;
import com.sh.iwantstudy.activity.mine.org.OrgInfoFragment;
import com.sh.iwantstudy.activity.mine.score.MineScoreFragment;
import com.sh.iwantstudy.activity.mine.task.TaskFragment;
import com.sh.iwantstudy.activity.newmatch.MatchContentWorksFragment;
import com.sh.iwantstudy.bean.UserDetailBean;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.view.NavigationBar;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;

public class MineDetailActivity extends BaseActivity {

    /**
     * Set by the view binder; init gives it the title and the back action.
     */
    NavigationBar mNavbar;

    /**
     * Holds the original tag only for the three certification tags and stays null otherwise; it is
     * passed on to CertificationFragment.
     */
    String type;//用于区分是老师还是机构认证

    @Override
    protected int getLayoutId() {
        return R.layout.activity_minedetail;
    }

    @Override
    protected void init() {
        Intent intent = getIntent();
        String tag = intent.getStringExtra("TAG");
        String title = tag;
        // The three certification tags share one title, so the tag is saved in type before title
        // is overwritten; for example, tag 认证成为机构 gives title 认证 and type 认证成为机构.
        if ("认证成为老师".equals(tag) || "认证成为老师/机构".equals(tag) || "认证成为机构".equals(tag)) {
            type = tag;
            title = "认证";
        }
        mNavbar.setTitle(title);
        // Back reports RESULT_CANCELED to a caller that started this screen for a result, then
        // closes the screen.
        mNavbar.setOnBackListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
        String userType = PersonalHelper.getInstance(MineDetailActivity.this).getUserType();
        // Branches are tried in order by exact string match; a title matching none of them leaves
        // the container empty under the title.
        if ("个人资料".equals(title)) {
            Bundle bundle = intent.getBundleExtra("userDetail");
            // userType is used only here: TEACHER chooses the teacher form, and any other value,
            // null included, chooses the student form.
            if ("TEACHER".equals(userType)) {
                TeacherInfoFragment fragment = new TeacherInfoFragment();
                fragment.setArguments(bundle);
                changeFragment(fragment);
            } else {
                StudentInfoFragment fragment = new StudentInfoFragment();
                fragment.setArguments(bundle);
                changeFragment(fragment);
            }
        } else if ("机构资料".equals(title)) {
            Bundle bundle = intent.getBundleExtra("userDetail");
            OrgInfoFragment fragment = new OrgInfoFragment();
            fragment.setArguments(bundle);
            changeFragment(fragment);
        } else if ("认证".equals(title)) {
            // This branch requires the userDetail bundle holding a UserDetailBean serialized under
            // the same key, and forwards the bean with the saved certification type.
            Bundle bundle = intent.getBundleExtra("userDetail");
            UserDetailBean detailBean = (UserDetailBean) bundle.getSerializable("userDetail");
            CertificationFragment fragment = new CertificationFragment();
            fragment.newInstance(detailBean,type);
            changeFragment(fragment);
        } else if ("认证设置".equals(title)) {
            changeFragment(new CertificationSettingFragment());
        } else if ("我的发布".equals(title)) {
            PublishDetailFragment fragment = new PublishDetailFragment();
            fragment.newInstance(title);
            changeFragment(fragment);
        } else if ("全部帖子".equals(title)) {
            // The fixed kind tiezi is passed together with the userId extra.
            String userId = intent.getStringExtra("userId");
            DongtaiFragment fragment = new DongtaiFragment();
            //全部帖子
            fragment.newInstance("tiezi", userId);
            changeFragment(fragment);
        } else if ("个人简介".equals(title)) {
            Bundle bundle = getIntent().getBundleExtra("user");
            UserIntroFragment fragment = new UserIntroFragment();
            fragment.setArguments(bundle);
            changeFragment(fragment);
        } else if ("网页编辑".equals(title)) {
            // Both this branch and the next show ScanLoginResultFragment, but only the next one
            // passes a message text.
            changeFragment(new ScanLoginResultFragment());
        } else if ("机构后台登录".equals(title)) {
            ScanLoginResultFragment fragment = new ScanLoginResultFragment();
            fragment.newInstance("机构后台已登录");
            changeFragment(fragment);
        } else if ("我的比赛".equals(title)) {
            changeFragment(new MineMatchNewFragment());
        } else if ("我的活动".equals(title)) {
            MineMatchActivityFragment fragment = new MineMatchActivityFragment();
            fragment.newInstance("activity");
            changeFragment(fragment);
        } else if ("我的收藏".equals(title)) {
            MineDetailTabFragment fragment = new MineDetailTabFragment();
            fragment.newInstance(MineDetailTabFragment.TYPE_COLLECTION);
            changeFragment(fragment);
        } else if ("我的关注".equals(title)) {
            MineDetailTabFragment fragment = new MineDetailTabFragment();
            fragment.newInstance(MineDetailTabFragment.TYPE_FOCUS);
            changeFragment(fragment);
        } else if ("我的发表".equals(title)) {
            // This title opens no fragment and closes the screen at once.
            finish();
        } else if ("课程管理".equals(title)) {
            changeFragment(CourseManageFragment.newInstance());
        } else if ("我的积分".equals(title)) {
            changeFragment(new MineScoreFragment());
        } else if ("邀请中心".equals(title)) {
            String code = getIntent().getStringExtra("inviteCode");
            // needInvite defaults to true when the extra is absent; url and shareUrl are passed on
            // as given.
            boolean needInvite = getIntent().getBooleanExtra("needInvite", true);
            String url = getIntent().getStringExtra("url");
            String shareUrl = getIntent().getStringExtra("shareUrl");
            NewInviteCenterFragment fragment = new NewInviteCenterFragment();
            fragment.newInstance(url, needInvite, shareUrl);
            changeFragment(fragment);
        } else if ("任务中心".equals(title)) {
            String inviteCode = getIntent().getStringExtra("inviteCode");
            String shareUrl = getIntent().getStringExtra("shareUrl");
            // haveTask defaults to false when the extra is absent.
            boolean haveTask = getIntent().getBooleanExtra("haveTask", false);
            TaskFragment fragment = new TaskFragment();
            fragment.newInstance(haveTask, inviteCode, shareUrl);
            changeFragment(fragment);
        } else if ("我的商品".equals(title)) {
            changeFragment(new MineCommodityFragment());
        } else if ("报名列表".equals(title)) {
            MatchApplyFragment matchApplyFragment = new MatchApplyFragment();
            // A missing EvaluateId arrives as -1.
            matchApplyFragment.newInstance(getIntent().getLongExtra("EvaluateId", -1));
            changeFragment(matchApplyFragment);
        } else if ("作品".equals(title)) {
            changeFragment(new MatchContentWorksFragment());
        } else if ("我的点赞".equals(title)) {
            changeFragment(new MyHeartedFragment());
        } else if ("我的比赛报名".equals(title)) {
            changeFragment(new MineApplyMatchFragment());
        } else if ("奖状".equals(title) || "我的证书".equals(title)) {
            // Both titles open the same certificate list for the given userId.
            String userId = getIntent().getStringExtra("userId");
            DiplomaListFragment diplomaListFragment = new DiplomaListFragment();
            diplomaListFragment.newInstance(userId);
            changeFragment(diplomaListFragment);
        } else if ("我的订单".equals(title)) {

        }
    }

    public void changeFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace removes any fragment already in fr_mine_container before adding the new one, and
        // commit schedules the change instead of applying it immediately.
        fragmentTransaction.replace(R.id.fr_mine_container, fragment);
        fragmentTransaction.commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each analytics onResume here is paired with the matching onPause below, which both
        // libraries need to track the page visit.
        MobclickAgent.onResume(this);
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        StatService.onPause(this);
    }
}
