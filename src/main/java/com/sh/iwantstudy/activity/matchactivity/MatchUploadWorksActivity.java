/*
 * Screen where a user submits a work for one evaluate application, either as a new upload or by
 * picking one of their earlier works. init reads the application id and display extras, then asks
 * the base-class presenter for the verification state and the history of works. Their answers
 * arrive in setMatchVerifyState and getHistoryWorks, which set verifyState, the history fragment,
 * the title, the notice bar and a fresh upload fragment. onClick uses that state: the upload
 * confirm hands off to the registered media listener, and the history confirm posts the chosen
 * earlier work through a second presenter. Each exit path shown sets RESULT_OK before finishing.
 */
package com.sh.iwantstudy.activity.matchactivity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.bean.EvaluateApplyWorkBean;
import com.sh.iwantstudy.bean.MatchVerifyBean;
import com.sh.iwantstudy.bean.MineMatchBean;
import com.sh.iwantstudy.contract.matchuploadwork.MatchUploadWorkContract;
import com.sh.iwantstudy.contract.matchuploadwork.MatchUploadWorkModel;
import com.sh.iwantstudy.contract.matchuploadwork.MatchUploadWorkPresenter;
import com.sh.iwantstudy.iview.IMatchSignUpView;
import com.sh.iwantstudy.listener.IMediaFinishListener;
import com.sh.iwantstudy.presenter.MatchPresenter;
import com.sh.iwantstudy.senior.SeniorBaseActivity;
import com.sh.iwantstudy.utils.BtnCheckManager;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.view.ColorBar;
import com.sh.iwantstudy.view.NavigationBar;
import com.sh.iwantstudy.view.SlideNestedScrollView;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;

public class MatchUploadWorksActivity extends SeniorBaseActivity<MatchUploadWorkPresenter,MatchUploadWorkModel> implements IMatchSignUpView,MatchUploadWorkContract.View {
    NavigationBar navbar;
    ColorBar colorbar;
    FrameLayout frMatchcurContainer;
    LinearLayout llMatchHistory;
    TextView tvMatchMore;
    ImageView ivMatchMore;
    RelativeLayout rlMatchMore;
    Button btnMatchConfirm;
    LinearLayout llMatchConfirm;
    LinearLayout llContainerType1;
    RelativeLayout rlMatchhistoryNew;
    FrameLayout frMatchhistoryContainer;
    LinearLayout llMatchhistoryContainer;
    Button btnMatchhistoryConfirm;
    LinearLayout llMatchhistoryConfirm;
    LinearLayout llContainerType2;
    SlideNestedScrollView svPostdetailAll;
    /**
     * Comes from the intent and stays 0 when the extra is absent. It is still sent to both
     * presenter requests in that case.
     */
    private long evaluateApplyId;
    private String uploadType,bigNotice,eType;
     private MatchSignUpFragment matchSignUpFragment;
    private MatchPreviousWorkFragment previousWorkFragment;
    /**
     * A second presenter alongside the base class's mPresenter, used only to post an earlier work.
     */
    private MatchPresenter presenter;
    /**
     * Stays 0 unless the history answer carries an EvaluateApplyWork.
     */
    private long evaluateApplyWorkId;
    private EvaluateApplyWorkBean evaluateApplyWork;
    /**
     * Null until setMatchVerifyState gets a non-null bean. "Pass".equals treats null as not
     * passed, so both confirm buttons work before the answer arrives.
     */
    private String verifyState;
    /**
     * Set only through setMediaFinishListener. While it is null, the upload confirm does nothing
     * after the repeat-tap check.
     */
    private IMediaFinishListener mediaFinishListener;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_match_uploadworks;
    }

    @Override
    protected void init() {
        presenter = new MatchPresenter(this);
        evaluateApplyId = getIntent().getLongExtra("evaluateApplyId", 0L);
        uploadType = getIntent().getStringExtra("uploadType");
        bigNotice = getIntent().getStringExtra("bigNotice");
        eType = getIntent().getStringExtra("eType");
        // The fragment built here from the extra is later replaced in getHistoryWorks by one built
        // from the server's uploadType.
        if(!TextUtils.isEmpty(uploadType)) {
            matchSignUpFragment = new MatchSignUpFragment();
            Bundle bundle = new Bundle();
            bundle.putString("uploadType", uploadType);
            matchSignUpFragment.setArguments(bundle);
            changeFragment(matchSignUpFragment, R.id.fr_matchcur_container);
        }
        if(!TextUtils.isEmpty(bigNotice)){
            colorbar.setLeftText(bigNotice);
            colorbar.setVisibility(View.VISIBLE);
        }else {
            colorbar.setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(eType)){
            if("BiSai".equals(eType)){
                navbar.setTitle("参赛作品");
            }else if("PingJi".equals(eType)){
                navbar.setTitle("我的考级作品");
            }
        }
        Log.e("evaluateApplyId",""+evaluateApplyId);
        Log.e("evaluateApplyWorkId",""+evaluateApplyWorkId);
        Log.e("uploadType",""+uploadType);
        setTheme(R.style.ActionSheetStyleIOS7);
        // Clearing the title and hiding the notice bar here undoes the choices just made from the
        // extras, so what shows depends on getHistoryWorks.
        navbar.setTitle("");
        colorbar.setVisibility(View.GONE);
        navbar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK);
                MatchUploadWorksActivity.this.finish();
            }
        });
        // The two requests are independent, and onClick can run before either answer comes back.
        mPresenter.getMatchVerifyState(evaluateApplyId,PersonalHelper.getInstance(this).getUserToken());
        mPresenter.getHistoryWorks(evaluateApplyId,PersonalHelper.getInstance(this).getUserToken());
    }


    /**
     * Replaces whatever fragment is in the container. It may run from a server answer after the
     * activity has saved its state, so the commit allows state loss.
     */
    private void changeFragment(Fragment fragment,int layoutResId){
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(layoutResId,fragment);
        transaction.commitAllowingStateLoss();
    }

    public void onClick(View view){
        switch (view.getId()){
            case R.id.btn_match_confirm:
                if("Pass".equals(verifyState)){
                    ToastMgr.show("您已晋级，不能上传和修改本阶段比赛作品~");
                }else {
                    // Sets the window BtnCheckManager uses before asking whether this tap counts
                    // as a fast repeat.
                    BtnCheckManager.getInstance().setDELAY_TIME(5 * 1000);
                    if (!BtnCheckManager.getInstance().isFastDoubleClick()) {
                        if (mediaFinishListener != null) {
                            // The string tells the listener which screen sent the commit.
                            // uploadType is the intent extra, not the server value.
                            mediaFinishListener.onMediaCommitResult("MatchUploadWorksActivity",uploadType);
                        }
                    } else {
                        ToastMgr.show("请不要频繁点击确认按钮");
                    }
                }
                break;
            case R.id.btn_matchhistory_confirm:{
                if("Pass".equals(verifyState)){
                    ToastMgr.show("您已晋级，不能上传和修改本阶段比赛作品~");
                }else {
                    // evaluateApplyWorkId is 0 until getHistoryWorks sees an EvaluateApplyWork.
                    // Nothing is posted while previousWorkFragment is null, which lasts until the
                    // history answer arrives.
                    presenter.setEvaluateWorkApplyId(evaluateApplyWorkId);
                    if (previousWorkFragment != null) {
                        presenter.setBlogId(previousWorkFragment.getCurrentSelectBlogId());
                        presenter.setToken(PersonalHelper.getInstance(this).getUserToken());
                        presenter.performAction("POST_MATCH_HISTORY");
                    }
                }
                break;
            }
            // Switches from the upload panel to the history panel by hiding the first container
            // and the scroll view and showing the second container. previousWorkFragment is
            // assigned only in getHistoryWorks.
            case R.id.rl_match_more:
                llContainerType1.setVisibility(View.GONE);
                svPostdetailAll.setVisibility(View.GONE);
                llContainerType2.setVisibility(View.VISIBLE);
                changeFragment(previousWorkFragment,R.id.fr_matchhistory_container);
                break;
            // Reverses the switch above and puts the current upload fragment back in its
            // container.
            case R.id.rl_matchhistory_new:
                llContainerType1.setVisibility(View.VISIBLE);
                svPostdetailAll.setVisibility(View.VISIBLE);
                llContainerType2.setVisibility(View.GONE);
                changeFragment(matchSignUpFragment,R.id.fr_matchcur_container);
                break;
        }
    }

    @Override
    public void setErrorData(Object data) {
        // The cast throws ClassCastException for anything other than a String. One exact server
        // message counts as an expired session and goes to showTokenInvalid, while any other text
        // is shown as a toast.
        String msg=(String)data;
        if("用户Session已过期，请您重新登录".equals(msg)){
            showTokenInvalid();
        }else {
            ToastMgr.show(msg);
        }
    }

    @Override
    public void setPostHistoryResult(Object data) {
        // Finishing with RESULT_OK after a successful post matches both back paths, so the caller
        // gets the same code on every exit shown.
        setResult(RESULT_OK);
        MatchUploadWorksActivity.this.finish();
    }

    @Override
    public void setData(Object data) {
    }

    @Override
    public void setPostEvaluateResult(Object data) {

    }

    @Override
    public void setEvaluateResultWithToken(Object data) {

    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back is handled on key up and consumed, so the default back handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_OK);
            MatchUploadWorksActivity.this.finish();
            return true;
        } else {
            return super.onKeyUp(keyCode, event);
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // These analytics sessions are paired with the calls in onPause below.
        MobclickAgent.onResume(this);//友盟统计
        StatService.onResume(this);//腾讯Mta
    }
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        StatService.onPause(this);
    }

    @Override
    public void setMatchVerifyState(Object data) {
        MatchVerifyBean matchVerifyBean = (MatchVerifyBean) data;
        if(matchVerifyBean != null){
            verifyState = matchVerifyBean.getVerifyState();
        }
    }

    @Override
    public void getHistoryWorks(MineMatchBean blocks) {
        previousWorkFragment = new MatchPreviousWorkFragment();
        previousWorkFragment.newInstance(evaluateApplyId);
        // The link to earlier works shows only when the list is non-null and non-empty.
        if(blocks.getBlogs() != null && blocks.getBlogs().size() >0)
            rlMatchMore.setVisibility(View.VISIBLE);
        else rlMatchMore.setVisibility(View.GONE);
        if (blocks.getEvaluateApplyWork() != null)
            evaluateApplyWorkId = blocks.getEvaluateApplyWork().getId();
        // The notice bar and title follow the same rules as in init, now using the server's
        // evaluate data. A type matching neither value leaves the empty title set in init.
        if(!TextUtils.isEmpty(blocks.getEvaluate().getBigNotice())){
            colorbar.setLeftText(blocks.getEvaluate().getBigNotice());
            colorbar.setVisibility(View.VISIBLE);
        }else {
            colorbar.setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(blocks.getEvaluate().getType())){
            if("BiSai".equals(blocks.getEvaluate().getType())){
                navbar.setTitle("参赛作品");
            }else if("PingJi".equals(blocks.getEvaluate().getType())){
                navbar.setTitle("我的考级作品");
            }
        }
        // Each answer builds a new upload fragment and replaces the current one in the container,
        // so any earlier instance and its state are dropped.
        matchSignUpFragment = new MatchSignUpFragment();
        Bundle bundle = new Bundle();
        bundle.putString("uploadType", blocks.getEvaluate().getUploadType());
        matchSignUpFragment.setArguments(bundle);
        changeFragment(matchSignUpFragment, R.id.fr_matchcur_container);
    }

    @Override
    public void setErrorData(int tag, Object data) {
        // Unlike the one-argument version, this ignores tag and never checks for an expired
        // session.
        String msg=(String)data;
        ToastMgr.show(msg);
    }
    //设置上传作品完成的监听
    public void setMediaFinishListener(IMediaFinishListener mediaFinishListener){
        this.mediaFinishListener=mediaFinishListener;
    }
}
