/*
 * Shows the user's entry in one match: a header with the match title and a link to the match page,
 * plus a list holding the submitted work. onCreate reads the values that newInstance stored.
 * initView does its setup only when an apply id was given, and it asks MatchWorkPresenter for the
 * work. getMatchWorkSuccess then fills the list, or setErrorData reports the error, and either one
 * closes the progress dialog.
 */
package com.sh.iwantstudy.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.BaseFragment;
import com.sh.iwantstudy.activity.matchactivity.MatchADetailActivity;
import com.sh.iwantstudy.activity.newmatch.MatchDetailVersion2Activity;
import com.sh.iwantstudy.adpater.common.HomeDelegateImplAdapter;
import com.sh.iwantstudy.bean.HomeCommonBean;
import com.sh.iwantstudy.iview.IMatchWorkView;
import com.sh.iwantstudy.presenter.MatchWorkPresenter;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.view.ColorBar;
import com.sh.iwantstudy.view.CustomProgressDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的参赛
 */
public class MineMatchFragment extends BaseFragment implements IMatchWorkView {

    ColorBar mColorbar;
    TextView mTvTitle;
    XRecyclerView mPlvMineMatch;

    //比赛作品id
    private long mEvaluateApplyId=-1;
    private MatchWorkPresenter mPresenter;//比赛作品
    private CustomProgressDialog mDialog;
    private String mMatchTitle;
    private String mShareUrl;//新老页面跳转分辨

    private HomeDelegateImplAdapter mAdapter;
    private List<HomeCommonBean> mData=new ArrayList<>();

    private long mId=-1;//比赛Id(跳转至比赛详情)
    /**
     * Set only through getBoolean, so it is non-null whenever arguments exist. newInstance needs a
     * non-null value, because putBoolean unboxes it.
     */
    private Boolean mIfNewEvaluate;//分辨新旧比赛详情页

    public void newInstance(long evaluateApplyId,String matchTitle,String shareUrl,long id,Boolean ifNewEvaluate){
        Bundle bundle=new Bundle();
        bundle.putLong("evaluateApplyId",evaluateApplyId);
        bundle.putString("matchTitle",matchTitle);
        bundle.putString("shareUrl",shareUrl);
        bundle.putLong("id",id);
        bundle.putBoolean("ifNewEvaluate",ifNewEvaluate);
        setArguments(bundle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(getArguments()!=null){
            mEvaluateApplyId=getArguments().getLong("evaluateApplyId");
            mMatchTitle=getArguments().getString("matchTitle");
            mShareUrl=getArguments().getString("shareUrl");
            mId=getArguments().getLong("id");
            mIfNewEvaluate=getArguments().getBoolean("ifNewEvaluate");
        }
    }

    @Override
    protected void initView(View view) {

        if(mEvaluateApplyId!=-1){
            mDialog=new CustomProgressDialog(getContext());
            mDialog.show();
            mDialog.setMessage("数据加载中...");

            mColorbar.setLeftText(mMatchTitle);
            mColorbar.setRightTextEnableUnderLine(true);
            // The link does nothing until both a share URL and a match id are known. The new
            // detail page gets only the id; the old one also gets the share URL.
            mColorbar.setRightText("查看比赛",v -> {
                if(mShareUrl!=null&&mId!=-1){
                    if(mIfNewEvaluate){
                        Intent intent=new Intent(getContext(), MatchDetailVersion2Activity.class);
                        intent.putExtra("evaluateId",mId);
                        startActivity(intent);
                    }else{
                        Intent intent=new Intent(getContext(), MatchADetailActivity.class);
                        intent.putExtra("shareUrl",mShareUrl);
                        intent.putExtra("evaluateId",mId);
                        startActivity(intent);
                    }
                }
            });

            mPresenter=new MatchWorkPresenter(this);
            // The presenter is keyed by the apply id, not mId; mId is used only to open the match
            // page.
            mPresenter.setEvaluateId(mEvaluateApplyId);
            mPresenter.setToken(PersonalHelper.getInstance(getContext()).getUserToken());
            mPresenter.performAction("matchWork");

            //设置适配器与列表
            mAdapter=new HomeDelegateImplAdapter(getActivity(),mData,HomeDelegateImplAdapter.WITH_HEADVIEW);
            mPlvMineMatch.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,false));
            mPlvMineMatch.setAdapter(mAdapter);

            // Both paging gestures are turned off, since the list only ever holds the single work
            // returned.
            mPlvMineMatch.setLoadingMoreEnabled(false);
            mPlvMineMatch.setPullRefreshEnabled(false);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_minematch;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);//解除视图绑定

        // The presenter is null here when no apply id was given, because initView then never
        // created it.
        if(mPresenter!=null){
            mPresenter.destroy();
        }
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void setErrorData(Object data) {

        if(mDialog!=null&&mDialog.isShowing()){
            mDialog.dismiss();
        }

        // A null or empty message only closes the dialog; the session-expired text leads to
        // showTokenInvalid, and any other text becomes a toast.
        String errorValue=(String) data;
        if(!TextUtils.isEmpty(errorValue)){
            if("用户Session已过期，请您重新登录".equals(errorValue)){
                showTokenInvalid();
            }else{
                ToastMgr.show(errorValue);
            }
        }
    }

    @Override
    public void getPreviousWork(List<HomeCommonBean> result) {

    }

    @Override
    public void getMatchWorkSuccess(HomeCommonBean homeCommonBean) {

        if(mDialog!=null&&mDialog.isShowing()){
            mDialog.dismiss();
        }

        // A non-null result replaces the whole list with that one item. A null result leaves any
        // earlier list content in place and changes only the title text.
        if(homeCommonBean!=null){
            mData.clear();
            mData.add(homeCommonBean);
            mAdapter.notifyDataSetChanged();
            mTvTitle.setText("参赛作品");
        }else{
            mTvTitle.setText("暂未上传参赛作品");
        }
    }
}
