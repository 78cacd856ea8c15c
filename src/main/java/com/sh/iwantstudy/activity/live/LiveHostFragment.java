/*
 * Shows the profile of the organisation hosting a live session and lets the viewer follow or
 * unfollow it. The owner hands in a LiveCommonBean through setHostData, which fills the bound
 * views, loads the optional HTML description and picks the follow icon from the bean's
 * relationship flag. Tapping the icon asks the presenter to add or remove the follow. postFollow
 * and deleteFollow are the presenter's callbacks: they flip the stored flag and the icon, so the
 * next tap sends the opposite request.
 */
package com.sh.iwantstudy.activity.live;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.live.contract.LiveHostContract;
import com.sh.iwantstudy.activity.live.contract.LiveHostModel;
import com.sh.iwantstudy.activity.live.contract.LiveHostPresenter;
import com.sh.iwantstudy.bean.LiveCommonBean;
import com.sh.iwantstudy.bean.RelationshipBean;
import com.sh.iwantstudy.senior.SeniorBaseFragment;
import com.sh.iwantstudy.utils.IntentUtil;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.PicassoUtil;
import com.sh.iwantstudy.utils.UrlFactory;

import java.util.List;

public class LiveHostFragment extends SeniorBaseFragment<LiveHostPresenter, LiveHostModel>  implements LiveHostContract.View {


    ImageView mIvFindOrgIcon;
    ImageView mIvFindOrgFollow;
    LinearLayout mLlFindOrgFollow;
    TextView mTvFindOrgName;
    TextView mTvFindOrgDescription;
    TextView mTvFindOrgAddress;
    WebView mWvLiveDesc;
    LinearLayout mLlHostContainer;

    /**
     * Last bean passed to setHostData; the click listeners read it at tap time, so they see
     * relationship changes made by the follow callbacks.
     */
    private LiveCommonBean mHostData;

    @Override
    protected void initData() {

    }

    @Override
    public void setErrorData(int code, Object o) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_host;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Must be called after the views are bound, since it writes to them directly; a null bean is
     * ignored and leaves the panel as it was.
     */
    public void setHostData(LiveCommonBean data) {
        if (null != data) {
            mHostData = data;
            mLlHostContainer.setVisibility(View.VISIBLE);
            mTvFindOrgDescription.setVisibility(View.VISIBLE);
            mTvFindOrgName.setText(data.getUserName());
            mTvFindOrgDescription.setText(data.getAutograph());
            mTvFindOrgAddress.setText(data.getAddress());
            PicassoUtil.loadUserIconDefaultM(UrlFactory.getUserIcon(getContext(), String.valueOf(data.getUserNumber())), "", mIvFindOrgIcon);
            if (!TextUtils.isEmpty(data.getLiveDesc())) {
                mWvLiveDesc.setVisibility(View.VISIBLE);
                // A null base URL makes the WebView render the description as an HTML string; an
                // empty or null description leaves the WebView's visibility untouched.
                mWvLiveDesc.loadDataWithBaseURL(null, data.getLiveDesc(), "text/html", "UTF-8", null);
            }
            // A null relationship counts as not following, so the follow icon is shown.
            if (data.getRelationShip() != null && data.getRelationShip()) {
                mIvFindOrgFollow.setBackgroundResource(R.mipmap.icon_org_unfollow);
            } else {
                mIvFindOrgFollow.setBackgroundResource(R.mipmap.icon_org_follow);
            }
            mIvFindOrgFollow.setClickable(true);
            mIvFindOrgFollow.setOnClickListener(v -> {
                if(mHostData != null) {
                    if (mHostData.getRelationShip() != null && mHostData.getRelationShip()) {
                        mPresenter.deleteFollow(String.valueOf(mHostData.getUserNumber()), PersonalHelper.getInstance(getContext()).getUserToken());
                    } else {
                        mPresenter.postFollow(String.valueOf(mHostData.getUserNumber()), PersonalHelper.getInstance(getContext()).getUserToken());
                    }
                }
            });
            mLlHostContainer.setOnClickListener(v -> {
                IntentUtil.getInstance().intentToHomepage(getContext(), "ORG", String.valueOf(mHostData.getUserNumber()));
            });
        }
    }

    /**
     * Only the stored flag and the icon change here; data and msg are not read.
     */
    @Override
    public void postFollow(List<RelationshipBean> data, String msg) {
        if (mHostData != null) {
            mHostData.setRelationShip(true);
            mIvFindOrgFollow.setBackgroundResource(R.mipmap.icon_org_unfollow);
        }
    }

    @Override
    public void deleteFollow(RelationshipBean data, String msg) {
        if (mHostData != null) {
            mHostData.setRelationShip(false);
            mIvFindOrgFollow.setBackgroundResource(R.mipmap.icon_org_follow);
        }
    }
}
