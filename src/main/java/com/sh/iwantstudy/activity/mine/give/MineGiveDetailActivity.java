/*
 * Shows one gift's detail screen and lets the owner share it. init reads the gift id and a display
 * state from the intent, then asks the presenter for the detail. setGiveDetail fills the views.
 * Depending on the bean's state, it also sets the share button to open UMShareHelper, and a
 * successful share posts the state "WLQ". The presenter's reply reaches setUpdateGiveState, which
 * fetches the detail again, so the screen is redrawn from fresh server data. Separately, the
 * intent's state decides whether the share area or the receiver row is shown.
 */
package com.sh.iwantstudy.activity.mine.give;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.bean.ColumnCatalogBean;
import com.sh.iwantstudy.bean.GiveDetailBean;
import com.sh.iwantstudy.bean.MapData;
import com.sh.iwantstudy.contract.mine.MineGiveContract;
import com.sh.iwantstudy.contract.mine.MineGiveModel;
import com.sh.iwantstudy.contract.mine.MineGivePresenter;
import com.sh.iwantstudy.senior.SeniorBaseActivity;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.PicassoUtil;
import com.sh.iwantstudy.utils.UrlFactory;
import com.sh.iwantstudy.utils.share.UMShareHelper;
import com.sh.iwantstudy.view.ConfirmBar;
import com.sh.iwantstudy.view.NavigationBar;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * The widget fields have package access so the binder class in this package can assign them. They
 * are null until binding runs.
 */
public class MineGiveDetailActivity extends SeniorBaseActivity<MineGivePresenter, MineGiveModel> implements MineGiveContract.View {

    NavigationBar navbar;
    ImageView ivMineGiveDetailIcon;
    TextView tvMineGiveDetailDescription;
    ConfirmBar cbMineGiveDetailShare;
    TextView tvMineGiveDetailTitle;
    TextView tvMineGiveDetailPrice;
    ImageView ivMineGiveReceiveIcon;
    TextView tvMineGiveReceiveName;
    LinearLayout llMineGiveReceiveFrom;
    View tvmineGiveDetailCut;
    TextView tvMineGiveReceiveStart;

    /**
     * The gift id is kept so that setUpdateGiveState can reload the same gift.
     */
    private long id;
    /**
     * Read once from the intent and never updated. It can therefore differ from the bean's own
     * state after a share changes it on the server.
     */
    private String mState;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_give_detail;
    }

    @Override
    protected void init() {
        navbar.setTitle("我的赠送");
        navbar.setOnBackListener(v -> finish());
        // When the "id" extra is absent, the id defaults to 0 and the request is still sent with
        // that id.
        id = getIntent().getLongExtra("id", 0);
        mState = getIntent().getStringExtra("state");
        mPresenter.getGiveDetail(id, PersonalHelper.getInstance(this).getUserToken());
        // A placeholder listener with an empty action, so the button does nothing until
        // setGiveDetail installs the real share action.
        cbMineGiveDetailShare.setOnConfirmClickListener("赠送好友", v -> {

        });
    }

    @Override
    public void setErrorData(int resultCode, Object data) {

    }

    @Override
    public void setGiveList(List<ColumnCatalogBean> giveList) {

    }

    @Override
    public void setGiveDetail(GiveDetailBean bean) {
        PicassoUtil.loadImageCenterInside(bean.getVideoCoverUrl(), ivMineGiveDetailIcon);
        tvMineGiveDetailTitle.setText(bean.getTitle());
        // Adding the price to an empty string makes a String, so setText shows the value as text.
        tvMineGiveDetailPrice.setText("" + bean.getPrice());
        // Only "WZS" and "WLQ" install a share action. Any other state keeps the placeholder
        // listener and the layout's default description.
        if ("WZS".equals(bean.getState())) {
            tvMineGiveDetailDescription.setText("点击分享到微信，好友确认在分享页面确认领取后，即可得到该赠送。");
            cbMineGiveDetailShare.setOnConfirmClickListener("赠送好友", v -> UMShareHelper.getInstance().shareGiveDetail(this, bean.getId(), bean.getUserName(), bean.getTitle(), bean.getCoverUrl(), new UMShareHelper.ShareSuccessCallback() {
                @Override
                public void onSuccess() {
                    // A successful share marks the gift "WLQ", and the presenter's reply then
                    // triggers a reload through setUpdateGiveState.
                    mPresenter.updateGiveState(bean.getId(), "WLQ", PersonalHelper.getInstance(MineGiveDetailActivity.this).getUserToken());
                }

                @Override
                public void onCopySuccess() {

                }
            }));
        } else if ("WLQ".equals(bean.getState())) {
            tvMineGiveDetailDescription.setText("该付费内容已经分享，还未被好友领取，可继续分享。最先接受赠送的好友得到该赠送。");
            cbMineGiveDetailShare.setOnConfirmClickListener("继续分享", v -> UMShareHelper.getInstance().shareGiveDetail(this, bean.getId(), bean.getUserName(), bean.getTitle(), bean.getCoverUrl(), new UMShareHelper.ShareSuccessCallback() {
                @Override
                public void onSuccess() {
                    // Sharing again posts the same "WLQ" state. The effect is another update call
                    // followed by a reload.
                    mPresenter.updateGiveState(bean.getId(), "WLQ", PersonalHelper.getInstance(MineGiveDetailActivity.this).getUserToken());
                }

                @Override
                public void onCopySuccess() {

                }
            }));
        }
        // This check uses the intent's mState, not bean.getState(). Both "WLQ" and "YLQ" hide the
        // description, divider and share bar and show the receiver row.
        if (mState.equals("WLQ")) {
            tvMineGiveDetailDescription.setVisibility(View.GONE);
            tvmineGiveDetailCut.setVisibility(View.GONE);
            cbMineGiveDetailShare.setVisibility(View.GONE);
            llMineGiveReceiveFrom.setVisibility(View.VISIBLE);
            // The icon and name are set only when present. Otherwise those views keep whatever the
            // layout gave them.
            if (!TextUtils.isEmpty(bean.getReceiveUserNumber()))
                PicassoUtil.loadUserIcon(UrlFactory.getUserIcon(this, bean.getReceiveUserNumber()), "女", ivMineGiveReceiveIcon);
            if (!TextUtils.isEmpty(bean.getReceiveUserName()))
                tvMineGiveReceiveName.setText(bean.getReceiveUserName());
        } else if (mState.equals("YLQ")) {
            tvMineGiveDetailDescription.setVisibility(View.GONE);
            tvmineGiveDetailCut.setVisibility(View.GONE);
            cbMineGiveDetailShare.setVisibility(View.GONE);
            llMineGiveReceiveFrom.setVisibility(View.VISIBLE);
            // The "YLQ" case differs from "WLQ" only in the lead-in text and the suffix added
            // after the name.
            tvMineGiveReceiveStart.setText("你接受了来自");
            if (!TextUtils.isEmpty(bean.getReceiveUserNumber()))
                PicassoUtil.loadUserIcon(UrlFactory.getUserIcon(this, bean.getReceiveUserNumber()), "女", ivMineGiveReceiveIcon);
            if (!TextUtils.isEmpty(bean.getReceiveUserName()))
                tvMineGiveReceiveName.setText(bean.getReceiveUserName() + "的慷慨赠送");
        }

    }

    @Override
    public void setUpdateGiveState(MapData bean) {
        // The returned MapData is not read. The whole detail is fetched again so that every view
        // shows the server's new state.
        mPresenter.getGiveDetail(id, PersonalHelper.getInstance(this).getUserToken());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The analytics resume and pause calls are paired across onResume and onPause.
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
