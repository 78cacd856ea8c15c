/*
 * Shows the stages or divisions of a match that the user can sign up for, as a vertical list, and
 * opens the tapped one through IntentUtil. init reads the launch extras and picks one of three
 * data sources: the previous stages inside an EvaluateNewBean, a ready-made
 * EvaluateSectionListBean list, or a presenter request whose answer comes back through
 * getFirstEvaluates. The view fields must already be bound when init runs, because it uses them at
 * once. The binder's unbind clears them again, which is why the callback checks them for null.
 */
package com.sh.iwantstudy.activity.newmatch;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.newmatch.contract.MatchSectionListContract;
import com.sh.iwantstudy.activity.newmatch.contract.MatchSectionListModel;
import com.sh.iwantstudy.activity.newmatch.contract.MatchSectionListPresenter;
import com.sh.iwantstudy.adpater.MineApplyMatchAdapter;
import com.sh.iwantstudy.bean.EvaluateNewBean;
import com.sh.iwantstudy.bean.EvaluateSectionListBean;
import com.sh.iwantstudy.bean.MineMatchNewBean;
import com.sh.iwantstudy.senior.SeniorBaseActivity;
import com.sh.iwantstudy.utils.DensityUtil;
import com.sh.iwantstudy.utils.IntentUtil;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.view.ColorBar;
import com.sh.iwantstudy.view.NavigationBar;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MatchSectionListActivity extends SeniorBaseActivity<MatchSectionListPresenter, MatchSectionListModel> implements MatchSectionListContract.View {
    /**
     * Left package-private so the view binder can assign and clear these fields directly.
     */
    NavigationBar mNavbar;
    ColorBar mColorCommon;
    XRecyclerView mXrvCommonList;
    private LinearLayout mLlEslHeadContainer;
    private TextView mTvEslHeadTitle;
    private long mEvaluateId;
    private String mEvaluateName;
    private long mSpecialAreaId;
    /**
     * Backs the adapter in the normal and EvaluateNewBean modes; entries are only ever appended to
     * it, never removed.
     */
    private List<MineMatchNewBean> mData = new ArrayList<>();
    private MineApplyMatchAdapter mAdapter;
    private EvaluateNewBean mEvaluateBean;
    /**
     * Non-null only when the caller passed a section list; this one check decides which list the
     * adapter shows and which list a click is resolved against.
     */
    private List<EvaluateSectionListBean> evaluateSectionListBeanList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_list_with_bar;
    }

    @Override
    protected void init() {
        mNavbar.setTitle("比赛报名");
        mNavbar.setOnBackListener(v -> finish());

        mEvaluateId = getIntent().getLongExtra("evaluateId", 0);
        mSpecialAreaId = getIntent().getLongExtra("specialAreaId", 0);
        mEvaluateName = getIntent().getStringExtra("evaluateName");
        mEvaluateBean = (EvaluateNewBean) getIntent().getSerializableExtra("evaluateBean");
        evaluateSectionListBeanList = (List<EvaluateSectionListBean>) getIntent().getSerializableExtra("evaluateSectionListBeanList");
        if (mEvaluateBean != null) {
            mColorCommon.setLeftText("此比赛不支持越级报名，请从以下列表中选择可报名的阶段。");
        } else {
            mColorCommon.setLeftText("请从以下列表中选择相应的赛区或阶段报名。");
        }
        mXrvCommonList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mXrvCommonList.setRefreshProgressStyle(22);
        mXrvCommonList.setLoadingMoreProgressStyle(7);
        mXrvCommonList.setArrowImageView(R.drawable.iconfont_downgrey);

        // The adapter is built over whichever list will hold the rows, so the click listener below
        // must read the position from that same list.
        if (evaluateSectionListBeanList == null) {
            //普通报名
            mAdapter = new MineApplyMatchAdapter(this, mData, false, 2);
        } else {
            //二级比赛
            mAdapter = new MineApplyMatchAdapter( this, evaluateSectionListBeanList, false, 2 );
        }
        mXrvCommonList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(pos -> {
            if (evaluateSectionListBeanList == null) {
                IntentUtil.getInstance().intentToEvaluateOrEvaluateGroup(this, mData.get(pos).getId(), "AdminEvaluate");
            } else {
                //二级比赛
                IntentUtil.getInstance().intentToEvaluateOrEvaluateGroup(this, evaluateSectionListBeanList.get(pos).getId(), "AdminEvaluate");
            }
        });
        // Refresh and load-more are turned off because every mode fills the list once and there is
        // no paging.
        mXrvCommonList.setLoadingMoreEnabled(false);
        mXrvCommonList.setPullRefreshEnabled(false);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_msl_head, null);
        mLlEslHeadContainer = (LinearLayout) view.findViewById(R.id.ll_esl_head_container);
        mTvEslHeadTitle = (TextView) view.findViewById(R.id.tv_esl_head_title);
        ViewGroup.LayoutParams layoutParams = mLlEslHeadContainer.getLayoutParams();
        layoutParams.width = DensityUtil.getWindowWidth(this);
        mLlEslHeadContainer.setLayoutParams(layoutParams);
        mXrvCommonList.addHeaderView(view);

        // The title row is hidden when evaluateName is missing or empty, so no blank line is
        // shown.
        if (TextUtils.isEmpty(mEvaluateName)) {
            mTvEslHeadTitle.setVisibility(View.GONE);
        } else {
            mTvEslHeadTitle.setText(mEvaluateName);
            mTvEslHeadTitle.setVisibility(View.VISIBLE);

        }
        // Mode order: an EvaluateNewBean wins, and its previous stages are shown without a
        // request. Otherwise a section list needs no request, because the adapter already holds
        // it. Only when neither was passed is the server asked.
        if (mEvaluateBean != null) {
            mXrvCommonList.setPullRefreshEnabled(false);
            mXrvCommonList.setLoadingMoreEnabled(false);
            mData.addAll(mEvaluateBean.getPrevEvaluates());
            mAdapter.notifyDataSetChanged();
        } else if( evaluateSectionListBeanList == null ) {
            doRequest();
        }
    }

    private void doRequest() {
        Map<String, String> params = new HashMap<>();
        // evaluateId takes precedence over specialAreaId, and zero means the extra was absent. For
        // example, evaluateId 0 and specialAreaId 8 send specialAreaId=8 plus the token; with both
        // zero only the token is sent.
        if (mEvaluateId != 0) {
            params.put("evaluateId", String.valueOf(mEvaluateId));
        } else if (mSpecialAreaId != 0) {
            params.put("specialAreaId", String.valueOf(mSpecialAreaId));
        }
        params.put("token", PersonalHelper.getInstance(this).getUserToken());
        mPresenter.getFirstEvaluates(params);
    }

    @Override
    public void setErrorData(int offset, Object errorData) {

    }

    @Override
    public void getFirstEvaluates(List<MineMatchNewBean> mineEvaluates) {
        // Results are appended to mData rather than replacing it, and the adapter is then told to
        // redraw.
        if (mData != null && mAdapter != null) {
            mData.addAll(mineEvaluates);
            mAdapter.notifyDataSetChanged();
        }
        // The null check covers the case where the binder's unbind cleared the list view before
        // the response arrived; the two calls reset the list's loading indicators.
        if (mXrvCommonList != null) {
            mXrvCommonList.refreshComplete();
            mXrvCommonList.loadMoreComplete();
        }
    }

    @Override
    protected void onResume() {
        // Each analytics onResume call here is paired with the matching call in onPause, so each
        // visit to this screen is tracked from start to end.
        super.onResume();
        //友盟
        MobclickAgent.onResume(this);
        //腾讯
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //友盟
        MobclickAgent.onPause(this);
        //腾讯
        StatService.onPause(this);
    }
}
