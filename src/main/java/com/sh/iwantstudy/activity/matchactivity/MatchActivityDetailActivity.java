/*
 * Reads a "catch" path string from the launching intent, picks one of four display modes from the
 * path prefix it contains, and extracts the id that follows the "=". init then creates a
 * MatchActivityDetailPresenter, gives it that id and asks for either the "activity" list or the
 * "evaluate" data while a progress dialog shows. Results are handled in setActivityAttendList and
 * setMatchShowData. Each closes the dialog and swaps a MatchActivityDetailFragment, set up for the
 * current mode, into the container. setErrorData closes the dialog and reports failures.
 */
package com.sh.iwantstudy.activity.matchactivity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.BaseActivity;
import com.sh.iwantstudy.bean.MatchShowBean;
import com.sh.iwantstudy.bean.UserBean;
import com.sh.iwantstudy.iview.IMatchActivityDetailView;
import com.sh.iwantstudy.presenter.MatchActivityDetailPresenter;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.view.CustomProgressDialog;
import com.sh.iwantstudy.view.NavigationBar;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class MatchActivityDetailActivity extends BaseActivity implements IMatchActivityDetailView {
    /**
     * Left package-visible so the ViewBinder in this package can assign it directly.
     */
    NavigationBar mNavbar;

    private String catchContent;
    /**
     * Chosen in init from the catch path. It stays null when no prefix matches; id is then never
     * set either, so no request is made.
     */
    private Type mType;
    private String id;
    private MatchActivityDetailPresenter mPresenter;
    private CustomProgressDialog mDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_matchactivitydetail;
    }

    @Override
    protected void init() {
        mDialog = new CustomProgressDialog(this);
        if (getIntent() != null) {
            catchContent = getIntent().getStringExtra("catch");
            if (catchContent != null) {
                // Each branch splits on '=' and keeps the id only when there are exactly two
                // parts. For example, "/catch/contest/detail?contestid=42" gives
                // ["/catch/contest/detail?contestid", "42"], so id is "42". A second '=' gives
                // three parts, and an empty value after '=' gives one part; id stays null in both
                // cases.
                if (catchContent.contains("/catch/contest/detail?contestid=")) {
                    mNavbar.setTitle("比赛详情");
                    String[] split = catchContent.split("[=]");
                    if (split.length == 2) {
                        id = split[1];
                    }
                    mType = Type.MATCH_CONTENT_DETAIL;
                } else if (catchContent.contains("/catch/contest/notice?contestid=")) {
                    mNavbar.setTitle("公告");
                    String[] split = catchContent.split("[=]");
                    if (split.length == 2) {
                        id = split[1];
                    }
                    mType = Type.MATCH_CONTENT_NOTICE;
                } else if (catchContent.contains("/catch/contest/judgelist?contestid=")) {
                    mNavbar.setTitle("评委老师");
                    String[] split = catchContent.split("[=]");
                    if (split.length == 2) {
                        id = split[1];
                    }
                    mType = Type.MATCH_LIST;
                } else if (catchContent.contains("/catch/activity/userlist?activityid=")) {
                    mNavbar.setTitle("已报名");
                    String[] split = catchContent.split("[=]");
                    if (split.length == 2) {
                        id = split[1];
                    }
                    mType = Type.ACTIVITY_LIST;
                }
                // Set whatever the mode, so the back button closes the screen even when nothing
                // will load.
                mNavbar.setOnBackListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                mPresenter = new MatchActivityDetailPresenter(this);
                mPresenter.setId(id);
                // Without an id nothing is requested and the dialog is not shown, so the container
                // stays empty.
                if (id != null) {
                    mPresenter.setId(id);
                    // The attend list starts at page 0 with 10 rows per page. The fragment that
                    // later shows it pages onward with its own presenter.
                    if (mType == Type.ACTIVITY_LIST) {
                        mDialog.show();
                        mPresenter.setPage(0);
                        mPresenter.setSize(10);
                        mPresenter.performAction("activity");
                    } else if (mType == Type.MATCH_CONTENT_DETAIL
                            || mType == Type.MATCH_CONTENT_NOTICE
                            || mType == Type.MATCH_LIST) {
                        // The three contest modes share one "evaluate" request. setMatchShowData
                        // then uses mType to choose which part of the returned bean to show.
                        mDialog.show();
                        mPresenter.performAction("evaluate");
                    }
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics hooks for two SDKs, paired with the matching calls in onPause.
        MobclickAgent.onResume(this);
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        StatService.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinds the views, then releases the presenter. The presenter stays null when the intent
        // carried no catch string.
        ButterKnife.unbind(this);
        if (mPresenter != null) {
            mPresenter.destroy();
        }
    }

    /**
     * Replaces whatever fragment is in fl_container, so each result callback leaves only its
     * latest fragment on screen.
     */
    public void changeFragment(Fragment fragment) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.fl_container, fragment);
        transaction.commit();
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void setActivityAttendList(List<UserBean> attendPersons) {
        // The dialog is closed before the result is checked, so a null list still ends the spinner
        // but shows nothing.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        if (attendPersons != null) {
            MatchActivityDetailFragment fragment = new MatchActivityDetailFragment();
            // Passes the first page, the activity id and no banner. The fragment copies the list
            // and continues paging from there.
            fragment.newInstance(attendPersons, MatchActivityDetailFragment.TYPE_ATTEND_ACTIVITY, id, null);
            changeFragment(fragment);
        }
    }

    @Override
    public void setMatchShowData(MatchShowBean bean) {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        if (bean != null) {
            MatchActivityDetailFragment fragment = new MatchActivityDetailFragment();
            // mType decides which field of the same bean is shown: the detail or the notice as
            // HTML text, or the judge list with its banner.
            if (mType == Type.MATCH_CONTENT_DETAIL) {
                // A bean of type "PingJi" gets a different title; other types keep the title set
                // in init.
                if ("PingJi".equals(bean.getType())) {
                    mNavbar.setTitle("考级详情");
                }
                // A null or empty detail becomes "", so the fragment's WebView is given a string
                // either way; the notice branch below does the same.
                fragment.newInstance(TextUtils.isEmpty(bean.getDetail()) ? "" : bean.getDetail(),
                        MatchActivityDetailFragment.TYPE_MESSAGE);
                changeFragment(fragment);
            } else if (mType == Type.MATCH_CONTENT_NOTICE) {
                fragment.newInstance(TextUtils.isEmpty(bean.getNotice()) ? "" : bean.getNotice(),
                        MatchActivityDetailFragment.TYPE_MESSAGE);
                changeFragment(fragment);
            } else if (mType == Type.MATCH_LIST) {
                // No fragment is shown when the bean carries no teacher list.
                if (bean.getTeachers() != null) {
                    fragment.newInstance(bean.getTeachers(), MatchActivityDetailFragment.TYPE_ATTEND_MATCH, id, bean.getTeacherBanner());
                    changeFragment(fragment);
                }
            }
        }
    }

    @Override
    public void setErrorData(Object errMsg) {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        // errMsg is cast to String, and a null or empty message shows nothing. The one
        // session-expired server message calls showTokenInvalid; any other text is shown as a
        // toast.
        String message = (String) errMsg;
        if (!TextUtils.isEmpty(message)) {
            if ("用户Session已过期，请您重新登录".equals(message)) {
                showTokenInvalid();
            } else {
                ToastMgr.show(message);
            }
        }
    }

    /**
     * Display modes chosen in init, one for each recognised catch path prefix.
     */
    public enum Type {
        MATCH_CONTENT_DETAIL,
        MATCH_CONTENT_NOTICE,
        MATCH_LIST,
        ACTIVITY_LIST
    }
}
