/*
 * Shows the signed-in user's own page: a four-column menu grid below a profile and task header,
 * with each menu tap routed by its icon id to a detail screen or a presenter request. Data goes
 * through the presenter and comes back through the MineContract.View callbacks. loadData asks for
 * the user detail, and getUserDetail rebuilds the menu for the account type and fills the header.
 * For non-ORG users it then asks for task data, and the ifShowTask callback ends the refresh. The
 * last user detail received is kept in bean, and several menu and header actions do nothing until
 * it arrives.
 */
package com.sh.iwantstudy.activity.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.MainActivity;
import com.sh.iwantstudy.activity.mine.certification.CertificationOrgVerifyActivity;
import com.sh.iwantstudy.activity.mine.certification.CertificationVerifyStateActivity;
import com.sh.iwantstudy.activity.mine.contract.MineContract;
import com.sh.iwantstudy.activity.mine.contract.MineModel;
import com.sh.iwantstudy.activity.mine.contract.MinePresenter;
import com.sh.iwantstudy.activity.mine.give.MineGiveListActivity;
import com.sh.iwantstudy.activity.mine.setting.SettingActivity;
import com.sh.iwantstudy.adpater.MineAdapter;
import com.sh.iwantstudy.bean.LoginBean;
import com.sh.iwantstudy.bean.MineItemBean;
import com.sh.iwantstudy.bean.OrgNoticeBean;
import com.sh.iwantstudy.bean.TaskAwardBean;
import com.sh.iwantstudy.bean.TaskContentBean;
import com.sh.iwantstudy.bean.TaskResultBean;
import com.sh.iwantstudy.bean.UserBean;
import com.sh.iwantstudy.bean.UserDetailBean;
import com.sh.iwantstudy.bean.VerifyBean;
import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.senior.SeniorBaseFragment;
import com.sh.iwantstudy.utils.IntentUtil;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.PicassoUtil;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.utils.UrlFactory;
import com.sh.iwantstudy.utils.permission.PermissionUtil;
import com.sh.iwantstudy.view.GridItemDecoration;
import com.sh.iwantstudy.view.PicProgressBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class MineFragment extends SeniorBaseFragment<MinePresenter, MineModel> implements MineContract.View {
    private static final String TAG = "MineFragment";
    /**
     * Bound by MineFragment$$ViewBinder and set back to null by ButterKnife.unbind in
     * onDestroyView.
     */
    XRecyclerView mXrvMine;
    private MineAdapter mAdapter;
    /**
     * Wraps the header view inflated in initData; every header update goes through it.
     */
    private ViewHolder mHolder;
    /**
     * Menu items shown in the grid; refilled from a Config list on every getUserDetail.
     */
    private List<MineItemBean> mData = new ArrayList<>();
    /**
     * Latest user detail from getUserDetail; null until the first response, and several click
     * paths check it before starting a page.
     */
    private UserDetailBean bean;
    /**
     * Icon url rebuilt from the user id on each detail load or tab callback, and handed to the
     * profile page.
     */
    private String iconUrl;
    /**
     * The host activity, set in onAttach and notified after a successful identity switch.
     */
    private TransCompleteListener mCompleteListener;
    /**
     * Whether the last task response contained a task; passed to the task center as haveTask.
     */
    private boolean mHaveTask = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_new;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast below needs the host to implement TransCompleteListener, so any other activity
        // is rejected here with IllegalArgumentException.
        if (!(activity instanceof TransCompleteListener)) {
            throw new IllegalArgumentException("activity must implements FragmentInteraction");
        }
        mCompleteListener = (TransCompleteListener) activity;
    }

    @Override
    protected void initData() {
        // Four columns, vertical; only pull-to-refresh is used, and load-more is switched off on
        // the next line.
        mXrvMine.setLayoutManager(new GridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false));
        mXrvMine.setLoadingMoreEnabled(false);
        mXrvMine.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mXrvMine.setArrowImageView(R.drawable.iconfont_downgrey);
        mAdapter = new MineAdapter(getContext(), mData);
        // Items report their icon resource id, which goToDetail switches on.
        mAdapter.setOnItemClickListener(this::goToDetail);
        mXrvMine.addItemDecoration(new GridItemDecoration(getActivity(), 2, ContextCompat.getColor(getContext(), R.color.color_EBEBEB)));
        // The header is inflated with no parent and added as an XRecyclerView header, so it
        // scrolls above the grid; ViewHolder binds its views and click handlers.
        View headView = LayoutInflater.from(getContext())
                .inflate(R.layout.layout_mine_head, null);
        mHolder = new ViewHolder(headView);
        mXrvMine.addHeaderView(headView);
        // A pull-to-refresh shows the loading dialog and reloads. The dialog and spinner are
        // closed later by getUserDetail, ifShowTask or setErrorData.
        mXrvMine.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                showLoadingDialog(getContext(), "数据加载中...   ");
                loadData();
            }

            @Override
            public void onLoadMore() {

            }
        });
        mXrvMine.setAdapter(mAdapter);

        ((MainActivity) getActivity()).setMineFinish((screenWidth, screenHeight) -> {
            mXrvMine.scrollToPosition(0);
            mHolder.mTvMyName.setText(PersonalHelper.getInstance(getContext()).getUserName());
            //头像
            iconUrl = UrlFactory.getUserIcon(getContext(), PersonalHelper.getInstance(getContext()).getUserId());
            Log.d(TAG, "iconUrl: " + iconUrl);
            // Gender falls back to an empty string while no detail has been loaded.
            PicassoUtil.loadUserIcon(iconUrl, bean != null ? bean.getGender() : "", mHolder.mIvMyIcon);
        });
    }

    /**
     * Routes a menu tap by the tapped item's icon resource id. Most cases start a page directly,
     * while the teacher and customer-service cases ask the presenter and continue in
     * getVerifyState and getWYXCustomerService. An id with no case is ignored.
     */
    private void goToDetail(int icon) {
        Intent intent;
        switch (icon) {
            case R.mipmap.icon_my_homepage://主页
                IntentUtil.getInstance().intentToHomepage(getContext(), PersonalHelper.getInstance(getContext()).getUserType(), PersonalHelper.getInstance(getContext()).getUserId());
                break;
            case R.mipmap.icon_my_opt://我的点赞
                intent = new Intent(getContext(), MineDetailActivity.class);
                // The TAG extra names the section for MineDetailActivity, which serves most menu
                // entries with different TAG values.
                intent.putExtra("TAG", "我的点赞");
                startActivity(intent);
                break;
            case R.mipmap.icon_my_collection://我的收藏
                intent = new Intent(getContext(), MineDetailActivity.class);
                intent.putExtra("TAG", "我的收藏");
                startActivity(intent);
                break;
            case R.mipmap.icon_my_focus://我的关注
                intent = new Intent(getContext(), MineDetailActivity.class);
                intent.putExtra("TAG", "我的关注");
                startActivity(intent);
                break;
            case R.mipmap.icon_my_give:
                startActivity(new Intent(getActivity(), MineGiveListActivity.class));
                break;
            case R.mipmap.icon_my_publish://我的发布
                intent = new Intent(getContext(), MineDetailActivity.class);
                intent.putExtra("TAG", "我的发布");
                startActivity(intent);
                break;
            case R.mipmap.icon_my_match://我的比赛
                intent = new Intent(getContext(), MineDetailActivity.class);
                intent.putExtra("TAG", "我的比赛");
                startActivity(intent);
                break;
            case R.mipmap.icon_my_match_apply://我的比赛报名
                intent = new Intent(getContext(), MineDetailActivity.class);
                intent.putExtra("TAG", "我的比赛报名");
                startActivity(intent);
                break;
            case R.mipmap.icon_my_honor://我的证书
                intent = new Intent(getContext(), MineDetailActivity.class);
                intent.putExtra("TAG", "我的证书");
                // The user id is sent as a string, built by concatenation with an empty string.
                intent.putExtra("userId", "" + PersonalHelper.getInstance(getActivity()).getUserId());
                startActivity(intent);
                break;
            case R.mipmap.icon_my_teacher://认证成为老师
                // The answer arrives in getVerifyState, which chooses between the status page and
                // the application page.
                mPresenter.getVerifyState(PersonalHelper.getInstance(getContext()).getUserId());
                break;
            case R.mipmap.icon_my_org://认证成为机构
                // With no detail loaded yet the tap does nothing. A Waiting or Disagree org state
                // shows the status page. Otherwise an ORG account goes to org verification, and
                // any other account gets the apply page with the detail bundle.
                if (bean != null) {
                    if ("Waiting".equals(bean.getOrgVerifyState()) || "Disagree".equals(bean.getOrgVerifyState())) {//等待认证
                        intent = new Intent(getContext(), CertificationVerifyStateActivity.class);
                        intent.putExtra("TITLE", "机构认证");
                        startActivity(intent);
                    } else {
                        if ("ORG".equals(PersonalHelper.getInstance(getContext()).getUserType())) {//机构未认证
                            Intent intent1 = new Intent(getContext(), CertificationOrgVerifyActivity.class);
                            startActivity(intent1);
                        } else {
                            intent = new Intent(getContext(), MineDetailActivity.class);
                            intent.putExtra("TAG", "认证成为机构");
                            if (bean != null) {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("userDetail", bean);
                                intent.putExtra("userDetail", bundle);
                                startActivity(intent);
                            }
                        }
                    }
                }
                break;
            case R.mipmap.icon_my_service://客服
                // Continues in getWYXCustomerService, which opens a private chat with the returned
                // account.
                mPresenter.getWYXCustomerService();
                break;
            case R.mipmap.icon_my_signin://我的积分
                intent = new Intent(getContext(), MineDetailActivity.class);
                intent.putExtra("TAG", "我的积分");
                startActivity(intent);
                break;
            case R.mipmap.icon_my_setting://设置
                startActivity(new Intent(getContext(), SettingActivity.class));
                break;
            case R.mipmap.icon_my_commodity://我的商品
                intent = new Intent(getContext(), MineDetailActivity.class);
                intent.putExtra("TAG", "我的商品");
                startActivity(intent);
                break;
            case R.mipmap.icon_my_order:
                startActivity(new Intent(getActivity(), MineOrderListActivity.class));
                break;
            case R.mipmap.icon_my_invite://邀请中心
                intent = new Intent(getContext(), MineDetailActivity.class);
                intent.putExtra("TAG", "邀请中心");
                // The page opens only when the detail has a non-empty invite code; the invite flag
                // and both urls come from the same detail.
                if (bean != null && !TextUtils.isEmpty(bean.getInviteCode())) {
                    intent.putExtra("inviteCode", bean.getInviteCode());
                    intent.putExtra("needInvite", bean.isIfShowTuiJian());
                    intent.putExtra("url", bean.getCatchInviteUrl());
                    intent.putExtra("shareUrl", bean.getAppShareInviteUrl());
                    startActivity(intent);

                }
                break;
            case R.mipmap.icon_my_manage://管理
                // Scanning starts only once the camera permission is granted. forSupportFragment
                // sends the result to this fragment's onActivityResult, which passes the code on
                // to scanLogin.
                PermissionUtil.getInstance().requestPermission(getActivity(), () -> {
                    IntentIntegrator.forSupportFragment(this)
                            .setCaptureActivity(ScanCaptureActivity.class)
                            .setPrompt("")
                            .setOrientationLocked(false)
                            .setBeepEnabled(false)
                            .addExtra("URL", "portal.example")
                            .initiateScan();
                }, null, Manifest.permission.CAMERA);
                break;
            case R.mipmap.icon_my_certification://认证设置
                // Like the org apply page, this needs the detail bundle and is skipped while bean
                // is null.
                Intent intent2 = new Intent(getContext(), MineDetailActivity.class);
                intent2.putExtra("TAG", "认证设置");
                if (bean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("userDetail", bean);
                    intent2.putExtra("userDetail", bundle);
                    startActivity(intent2);
                }
                break;
        }
    }

    @Override
    public void onResume() {
        // Reloads on every resume, so returning from any page refreshes the header and menu.
        super.onResume();
        loadData();
    }

    /**
     * Sets the header for the account type at once and then requests data: the user detail always,
     * and the org notice as well for ORG accounts. Only ORG hides the task container here; for
     * other types its visibility is set later in ifShowTask.
     */
    private void loadData() {
        if ("ORG".equals(PersonalHelper.getInstance(getContext()).getUserType())) {
            mHolder.mLlTaskContainer.setVisibility(View.GONE);
            mHolder.mRlMyTask.setVisibility(View.GONE);
            mHolder.mTvMyOrgTishi.setVisibility(View.VISIBLE);
            mHolder.mBtnMyInfo.setText("机构资料");
        } else {
            mHolder.mRlMyTask.setVisibility(View.VISIBLE);
            mHolder.mTvMyOrgTishi.setVisibility(View.GONE);
            mHolder.mBtnMyInfo.setText("个人资料");
        }

        // The type and id are read from PersonalHelper on each call, so values stored by
        // transAccount take effect on the next load.
        mPresenter.getUserDetail(PersonalHelper.getInstance(getContext()).getUserId());
        if ("ORG".equals(PersonalHelper.getInstance(getContext()).getUserType())) {
            mPresenter.getOrgNotice(PersonalHelper.getInstance(getContext()).getUserToken());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls mXrvMine, so setErrorData checks it before use.
        ButterKnife.unbind(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // parseActivityResult returns null for results that did not come from the scanner, so the
        // else branch handles the other request codes.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            // Null contents means the scan was cancelled, and nothing is sent.
            if (result.getContents() == null) {
                Log.d("MainActivity", "Cancelled scan");
            } else {
                Log.d("MainActivity", "Scanned" + result.getContents());
                // The scanned text goes to the presenter together with the user's token.
                mPresenter.scanLogin(result.getContents(), PersonalHelper.getInstance(getContext()).getUserToken());
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
            // Request code 0 comes from the profile and task pages started in ViewHolder.onClick.
            // When they return with RESULT_CANCELED, as after the back key, the page reloads.
            if (resultCode == Activity.RESULT_CANCELED && requestCode == 0) {
                showLoadingDialog(getContext(), "数据加载中...   ");
                loadData();
            }
        }
    }

    @Override
    public void getUserDetail(UserDetailBean bean) {
        // Clearing and refreshing first empties the grid before the new list is built.
        mData.clear();
        mAdapter.refresh(getContext(), mData);
        if ("ORG".equals(PersonalHelper.getInstance(getContext()).getUserType())) {
            mData.addAll(Config.LIST_MINE_ORG);
            if ("Agree".equals(bean.getOrgVerifyState())) {
                // An approved org no longer needs 认证机构 (index 7 of LIST_MINE_ORG). This relies on
                // that list's order.
                mData.remove(7);
            }
        } else if ("TEACHER".equals(PersonalHelper.getInstance(getContext()).getUserType())) {
            mData.addAll(Config.LIST_MINE_TEACHER);
        } else if ("STUDY".equals(PersonalHelper.getInstance(getContext()).getUserType())) {
            mData.addAll(Config.LIST_MINE_STUDENT);
        }
        mAdapter.refresh(getContext(), mData);

        // Stored before the header is filled, so later clicks see this detail.
        this.bean = bean;
        //头像
        iconUrl = UrlFactory.getUserIcon(getContext(), PersonalHelper.getInstance(getContext()).getUserId());
        Log.d(TAG, "iconUrl: " + iconUrl);
        PicassoUtil.loadUserIcon(iconUrl, bean != null ? bean.getGender() : "", mHolder.mIvMyIcon);

        //名字
        if (mHolder.mTvMyName != null) {
            String type = "用户";
            if ("ORG".equals(PersonalHelper.getInstance(getContext()).getUserType())) {
                type = "机构";
            } else if ("TEACHER".equals(PersonalHelper.getInstance(getContext()).getUserType())) {
                type = "老师";
            }
            mHolder.mTvMyName.setText(TextUtils.isEmpty(bean.getShowName()) ? type + PersonalHelper.getInstance(getContext()).getUserPhone() : bean.getShowName());
        }

        //vip
        if (bean.getMember() > 0) {
            mHolder.ivMyVipTag.setVisibility(View.VISIBLE);
        } else {
            mHolder.ivMyVipTag.setVisibility(View.GONE);
        }
        //签名
        if (mHolder.mTvMyAutograph != null) {
            mHolder.mTvMyAutograph.setText(TextUtils.isEmpty(bean.getAutograph()) ? "未设置签名" : bean.getAutograph());
        }
        //id
        mHolder.mTvMyId.setText(String.format("ID:%s", PersonalHelper.getInstance(getContext()).getUserId()));
        //切换按钮
        if ("ORG".equals(PersonalHelper.getInstance(getContext()).getUserType()) && bean.isIfHasRegUser()) {
            mHolder.mBtnMyTrans.setVisibility(View.VISIBLE);
            if ("TEACHER".equals(bean.getRegUserType())) {
                mHolder.mBtnMyTrans.setText("切换为老师身份");
            } else if ("STUDY".equals(bean.getRegUserType())) {
                mHolder.mBtnMyTrans.setText("切换为学生身份");
                mHolder.mBtnMyTrans.setVisibility(View.GONE);
            }
        } else if (bean.isIfHasOrg()) {
            mHolder.mBtnMyTrans.setVisibility(View.VISIBLE);
            mHolder.mBtnMyTrans.setText("切换为机构身份");
        } else {
            mHolder.mBtnMyTrans.setVisibility(View.GONE);
        }
        //任务
        if ("ORG".equals(PersonalHelper.getInstance(getContext()).getUserType())) {
            dismissDialog();
            mXrvMine.refreshComplete();
        } else {
            mPresenter.ifShowTask(PersonalHelper.getInstance(getContext()).getUserToken());
        }

    }

    @Override
    public void getVerifyState(List<VerifyBean> list) {
        for (VerifyBean b : list) {
            if ("TeacherPersonID".equals(b.getType())) {
                Intent intent = new Intent(getActivity(), CertificationVerifyStateActivity.class);
                intent.putExtra("TITLE", "老师认证");
                intent.putExtra("verifyData", b);
                intent.putExtra("userDetail", bean);
                startActivity(intent);

                return;
            }
        }
        Intent intent = new Intent(getContext(), MineDetailActivity.class);
        intent.putExtra("TAG", "认证成为老师");
        if (bean != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("userDetail", bean);
            intent.putExtra("userDetail", bundle);
            startActivity(intent);
        }
    }

    @Override
    public void ifShowTask(TaskContentBean bean, TaskResultBean result, TaskAwardBean award) {
        //是否有任务
        if (bean != null) {
            mHaveTask = true;
            //设置任务公共数据
            setTaskCommonData(bean);
            //设置当前任务进度
            setCurrentProgress(bean, result);
            //设置红包状态
            setRedbagState(bean, result, award);
            mHolder.mLlTaskContainer.setVisibility(View.VISIBLE);
        } else {
            mHaveTask = false;
            mHolder.mLlTaskContainer.setVisibility(View.GONE);
        }
        dismissDialog();
        mXrvMine.refreshComplete();
    }

    /**
     * Host activities implement this, and onAttach rejects any other host.
     */
    public interface TransCompleteListener {
        void transComplete();
    }

    @Override
    public void transAccount(LoginBean loginBean) {
        // A null result means the switch failed. Otherwise the new identity replaces the stored
        // one: the IM token is cleared and the id, token, type and name are overwritten. The phone
        // is overwritten only when a non-empty one came back, so the old one is kept otherwise.
        // loadData then starts reloading for the new type before the activity is told.
        if (loginBean != null) {
            PersonalHelper.getInstance(getContext()).setRongImToken("");
            PersonalHelper.getInstance(getContext()).setUserId(String.valueOf(loginBean.getNumber()));
            PersonalHelper.getInstance(getContext()).setUserToken(loginBean.getToken());
            PersonalHelper.getInstance(getContext()).setUserType(loginBean.getType());
            PersonalHelper.getInstance(getContext()).setUserName(loginBean.getName());
            if (!TextUtils.isEmpty(loginBean.getPhone())) {
                PersonalHelper.getInstance(getContext()).setUserPhone(loginBean.getPhone());
            }
            showLoadingDialog(getContext(), "身份切换中...   ");
            loadData();
            if (mCompleteListener != null) {
                mCompleteListener.transComplete();
            }
        } else {
            ToastMgr.show("身份切换失败，请稍后再试！");
        }
    }

    @Override
    public void getWYXCustomerService(UserBean bean) {
        String nickName = bean.getName();
        // The chat target is the returned account's number as text, with its name as the nickname.
        String accid = String.valueOf(bean.getNumber());
        IntentUtil.getInstance().intentToChatPrivate(getContext(), accid, nickName);
    }

    @Override
    public void getOrgNotice(List<OrgNoticeBean> bean) {
        // Only the first notice is used, and a blank title falls back to the welcome text. A null
        // or empty list leaves the current text.
        if (bean != null && bean.size() > 0) {
            mHolder.mTvMyOrgTishi.setText(!TextUtils.isEmpty(bean.get(0).getTitle()) ? bean.get(0).getTitle() : "欢迎入驻我要学!");
        }
    }

    @Override
    public void setErrorData(int code, Object mDataStr) {
        if (mXrvMine != null) {
            mXrvMine.refreshComplete();
        }
        dismissDialog();
        String str = (String) mDataStr;
        if (!TextUtils.isEmpty(str)) {
            if (Config.CODE_TOKEN_INVALID == code) {
                showTokenInvalid();
            } else {
                ToastMgr.show(str);
            }
        }
    }

    /**
     * Holds the header views, bound in the constructor through ButterKnife. As an inner class it
     * reads the fragment's bean, iconUrl and presenter.
     */
    class ViewHolder {
        CircleImageView mIvMyIcon;
        TextView mTvMyName;
        ImageView ivMyVipTag;
        TextView mTvMyAutograph;
        TextView mTvMyId;
        Button mBtnMyTrans;
        Button mBtnMyInfo;
        TextView mTvMyMoreTask;
        RelativeLayout mRlMyTask;
        TextView mTvMyOrgTishi;
        ImageView mIvTaskStep;
        ImageView mIvRedBag;
        TextView mTvAwardContent;
        LinearLayout mLlRedbagContainer;
        TextView mTvTaskTitle;
        ImageView mIvTerminalLeft;
        PicProgressBar mPpbLeft;
        TextView mTvProgressLeft;
        ImageView mIvTerminalRight;
        PicProgressBar mPpbRight;
        TextView mTvProgressRight;
        LinearLayout mLlTaskContainer;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * Receives clicks from the four views that the binder gave listeners to, and tells them
         * apart by id.
         */
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.btn_my_info:
                    Intent intent = new Intent(getContext(), MineDetailActivity.class);
                    // The profile page opens only with a loaded detail. It gets the detail and
                    // icon url in one bundle, a TAG that matches the account type, and request
                    // code 0 so that onActivityResult can reload on return.
                    if (bean != null) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("userDetail", bean);
                        bundle.putString("iconUrl", iconUrl);
                        intent.putExtra("userDetail", bundle);
                        if ("ORG".equals(PersonalHelper.getInstance(getContext()).getUserType())) {
                            intent.putExtra("TAG", "机构资料");
                        } else {
                            intent.putExtra("TAG", "个人资料");
                        }
                        startActivityForResult(intent, 0);
                    }
                    break;
                case R.id.btn_my_trans://切换身份
                    // The result comes back in transAccount.
                    mPresenter.transAccount(PersonalHelper.getInstance(getContext()).getUserToken());
                    break;
                case R.id.tv_my_more_task:
                case R.id.ll_task_container:
                    Intent intent2 = new Intent(getContext(), MineDetailActivity.class);
                    intent2.putExtra("TAG", "任务中心");
                    // Needs a loaded detail with an invite code. needInvite is true when
                    // getYinjian is null, unlike the invite center, which uses isIfShowTuiJian;
                    // haveTask carries the last task state.
                    if (bean != null && !TextUtils.isEmpty(bean.getInviteCode())) {
                        intent2.putExtra("inviteCode", bean.getInviteCode());
                        intent2.putExtra("needInvite", bean.getYinjian() == null);
                        intent2.putExtra("shareUrl", bean.getAppShareInviteUrl());
                        intent2.putExtra("haveTask", mHaveTask);
                        startActivityForResult(intent2, 0);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Styles the task card for levels 1 to 3. Each level sets the step image, one fill colour and
     * moving picture for both progress bars, and a matching end image; the title and award text
     * come from the task, and a blank title shows as empty. Any other level leaves the card as it
     * was.
     */
    private void setTaskCommonData(TaskContentBean bean) {
        switch (bean.getLevel()) {
            case 1:
                mHolder.mTvTaskTitle.setText(!TextUtils.isEmpty(bean.getAwardName()) ? bean.getAwardName() : "");
                mHolder.mIvTaskStep.setImageResource(R.mipmap.icon_step_first);
                mHolder.mPpbLeft.setFillColor(ContextCompat.getColor(getContext(), R.color.color_fdde02));
                mHolder.mPpbLeft.setPic(R.mipmap.icon_deer);
                mHolder.mIvTerminalLeft.setImageResource(R.mipmap.icon_terminal_tree);

                mHolder.mPpbRight.setFillColor(ContextCompat.getColor(getContext(), R.color.color_fdde02));
                mHolder.mPpbRight.setPic(R.mipmap.icon_deer);
                mHolder.mIvTerminalRight.setImageResource(R.mipmap.icon_terminal_tree);
                mHolder.mTvAwardContent.setText(bean.getAwardWord());
                break;
            case 2:
                mHolder.mTvTaskTitle.setText(!TextUtils.isEmpty(bean.getAwardName()) ? bean.getAwardName() : "");
                mHolder.mIvTaskStep.setImageResource(R.mipmap.icon_step_second);
                mHolder.mPpbLeft.setFillColor(ContextCompat.getColor(getContext(), R.color.color_cdff56));
                mHolder.mPpbLeft.setPic(R.mipmap.icon_turtle);
                mHolder.mIvTerminalLeft.setImageResource(R.mipmap.icon_terminal_flag);

                mHolder.mPpbRight.setFillColor(ContextCompat.getColor(getContext(), R.color.color_cdff56));
                mHolder.mPpbRight.setPic(R.mipmap.icon_turtle);
                mHolder.mIvTerminalRight.setImageResource(R.mipmap.icon_terminal_flag);
                mHolder.mTvAwardContent.setText(bean.getAwardWord());
                break;
            case 3:
                mHolder.mTvTaskTitle.setText(!TextUtils.isEmpty(bean.getAwardName()) ? bean.getAwardName() : "");
                mHolder.mIvTaskStep.setImageResource(R.mipmap.icon_step_third);
                mHolder.mPpbLeft.setFillColor(ContextCompat.getColor(getContext(), R.color.color_acebff));
                mHolder.mPpbLeft.setPic(R.mipmap.icon_cow);
                mHolder.mIvTerminalLeft.setImageResource(R.mipmap.icon_terminal_grass);

                mHolder.mPpbRight.setFillColor(ContextCompat.getColor(getContext(), R.color.color_acebff));
                mHolder.mPpbRight.setPic(R.mipmap.icon_cow);
                mHolder.mIvTerminalRight.setImageResource(R.mipmap.icon_terminal_grass);
                mHolder.mTvAwardContent.setText(bean.getAwardWord());
                break;
        }
    }


    /**
     * Fills both bars as percentages of the task targets: the right bar for invites of the task's
     * invite type and the left bar for comments. A count at or above its target shows 100, so the
     * division only runs when the count is below the target. For example, 3 invites against a
     * target of 5 gives 3 * 100 / 5 = 60, and integer division rounds down. Counts arrive as
     * strings and go through Integer.parseInt.
     */
    private void setCurrentProgress(TaskContentBean bean, TaskResultBean result) {
        if (result != null) {
            if ("STUDY".equals(bean.getInviteUserType())) {
                if (Integer.parseInt(result.getInviteStudyNumber()) >= bean.getInviteNumber()) {
                    mHolder.mPpbRight.setProgress(100);
                } else {
                    mHolder.mPpbRight.setProgress(Integer.parseInt(result.getInviteStudyNumber()) * 100 / bean.getInviteNumber());
                }
                mHolder.mTvProgressRight.setText(String.format("邀请了%s名学生", result.getInviteStudyNumber()));
            } else if ("TEACHER".equals(bean.getInviteUserType())) {
                if (Integer.parseInt(result.getInviteTeacherNumber()) >= bean.getInviteNumber()) {
                    mHolder.mPpbRight.setProgress(100);
                } else {
                    mHolder.mPpbRight.setProgress(Integer.parseInt(result.getInviteTeacherNumber()) * 100 / bean.getInviteNumber());
                }
                mHolder.mTvProgressRight.setText(String.format("邀请了%s名老师", result.getInviteTeacherNumber()));
            }
            // The left label depends on the account type: days of posting for STUDY and comments
            // for TEACHER; other types keep their old text.
            if (Integer.parseInt(result.getCommentNumber()) >= bean.getCommentNumber()) {
                mHolder.mPpbLeft.setProgress(100);
            } else {
                mHolder.mPpbLeft.setProgress(Integer.parseInt(result.getCommentNumber()) * 100 / bean.getCommentNumber());
            }
            if (PersonalHelper.getInstance(getContext()).getUserType().equals("STUDY")) {
                mHolder.mTvProgressLeft.setText(String.format("已连续%s天发帖", result.getCommentNumber()));
            } else if (PersonalHelper.getInstance(getContext()).getUserType().equals("TEACHER")) {
                mHolder.mTvProgressLeft.setText(String.format("已完成%s条评论", result.getCommentNumber()));
            }
        } else {
            // With no result yet both bars start at 0, except that a target of 0 counts as already
            // met and shows 100.
            if ("STUDY".equals(bean.getInviteUserType())) {
                mHolder.mPpbRight.setProgress(0);
                mHolder.mTvProgressRight.setText("邀请了0名学生");
            } else if ("TEACHER".equals(bean.getInviteUserType())) {
                mHolder.mPpbRight.setProgress(0);
                mHolder.mTvProgressRight.setText("邀请了0名老师");
            }
            if (bean.getInviteNumber() == 0) {
                mHolder.mPpbRight.setProgress(100);
            }
            mHolder.mPpbLeft.setProgress(0);
            if (PersonalHelper.getInstance(getContext()).getUserType().equals("STUDY")) {
                mHolder.mTvProgressLeft.setText("已连续0天发帖");
            } else if (PersonalHelper.getInstance(getContext()).getUserType().equals("TEACHER")) {
                mHolder.mTvProgressLeft.setText("已完成0条评论");
            }
            if (bean.getCommentNumber() == 0) {
                mHolder.mPpbLeft.setProgress(100);
            }
        }
    }

    /**
     * Picks the red-packet image from the task's completion and the award state. Both targets must
     * be reached to count as done, so 5 of 5 invites with only 2 of 3 comments stays unexchanged.
     * A missing result or award also shows unexchanged.
     */
    private void setRedbagState(TaskContentBean bean, TaskResultBean result, TaskAwardBean award) {
        if (result != null && award != null) {
            // -1 marks an invite type that is neither STUDY nor TEACHER, and then the image is
            // left unchanged.
            int currentNum = -1;
            if ("STUDY".equals(bean.getInviteUserType())) {
                currentNum = Integer.parseInt(result.getInviteStudyNumber());
            } else if ("TEACHER".equals(bean.getInviteUserType())) {
                currentNum = Integer.parseInt(result.getInviteTeacherNumber());
            }
            if (currentNum != -1) {
                //未完成
                if (currentNum < bean.getInviteNumber() || Integer.parseInt(result.getCommentNumber()) < bean.getCommentNumber()) {
                    mHolder.mIvRedBag.setImageResource(R.mipmap.icon_redbag_unexchange);
                } else {
                    //完成了
                    if (award.getLevel() == bean.getLevel()) {
                        if ("Y".equals(award.getIfWantCashing())) {
                            //已兑换
                            if ("Y".equals(award.getIfCashing())) {
                                mHolder.mIvRedBag.setImageResource(R.mipmap.icon_redbag_exchanged);
                            } else {
                                //兑换中
                                mHolder.mIvRedBag.setImageResource(R.mipmap.icon_redbag_exchanging);
                            }
                        } else {
                            //可兑换
                            mHolder.mIvRedBag.setImageResource(R.mipmap.icon_redbag_exchangable);
                        }
                    }
                }
            }

        } else {
            mHolder.mIvRedBag.setImageResource(R.mipmap.icon_redbag_unexchange);
        }
    }

    @Override
    public void scanLogin() {
        Intent intent = new Intent(getContext(), MineDetailActivity.class);
        intent.putExtra("TAG", "网页编辑");
        startActivity(intent);
    }
}
