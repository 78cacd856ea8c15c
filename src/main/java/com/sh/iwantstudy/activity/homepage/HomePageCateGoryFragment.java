/*
 * Hosts the home-page category screen as a fragment implementing the home view and vote view
 * contracts. Of their callbacks, only setVoteResult and setErrorData(int, Object) act, and each
 * shows a toast. The rest are empty. Tearing down the view unbinds injected views and releases
 * MediaManager.
 */
package com.sh.iwantstudy.activity.homepage;

import android.os.Bundle;
import android.util.Log;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.constant.Constant;
import com.sh.iwantstudy.contract.homepage.HomePageProContract;
import com.sh.iwantstudy.contract.homepage.VoteProModel;
import com.sh.iwantstudy.contract.homepage.VoteProPresenter;
import com.sh.iwantstudy.iview.IHomeView;
import com.sh.iwantstudy.manager.MediaManager;
import com.sh.iwantstudy.presenter.HomePresenter;
import com.sh.iwantstudy.senior.SeniorBaseFragment;
import com.sh.iwantstudy.utils.ToastMgr;

public class HomePageCateGoryFragment extends SeniorBaseFragment<VoteProPresenter,VoteProModel>  implements IHomeView, HomePageProContract.VoteView {
    private String positiontags = "";
    /**
     * Nothing in this class assigns mcurPosition, so getMcurPosition returns 0.
     */
    private int mcurPosition = 0;
    public static final String tags = "HomeTags";
    private HomePresenter iBasePresenter;
    private String mineType = "https://api.learnapp.example/blogs/myFollows";
    private Constant.HomeStatus curstaus = Constant.HomeStatus.Study;

    public int getMcurPosition() {
        return mcurPosition;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("onCreate", "HomePageCateGoryFragment Create");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_homepage_category;
    }

    @Override
    public void initData() {

    }

    //用于判断fragment是否销毁成功
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.e("destroy", "homepagecategoryfragment destroy");
        // Unbinding together with the view drops view references while the fragment instance
        // itself may still be kept.
        ButterKnife.unbind(this);
        // MediaManager is released through a static call, so its state goes away with this view
        // rather than with any particular player.
        MediaManager.release();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void setContentData(Object data) {

    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void setTagData(Object data) {

    }

    @Override
    public void setHomePageData(Object data) {

    }

    @Override
    public void setTeacherData(Object data) {

    }

    @Override
    public void setVoteResult(Object voteResult) {
        ToastMgr.show("投票成功");
    }


    @Override
    public void setErrorData(Object net) {

    }

    @Override
    public void setUserDetailData(Object data) {

    }

    @Override
    public void setErrorData(int status, Object errorMsg) {
        // errorMsg must be a String or null, otherwise the cast throws. For status 404 and "x",
        // the toast reads "404x".
        ToastMgr.show(status+(String)errorMsg);
    }
}
