/*
 * Shows one vote and submits the user's choices through the presenter. init reads the vote id and
 * requests the content. setContentData fills the question list, sets the submit button from
 * ifVoted, and posts a MsgEvent with the title, time, text and first media URL for registered
 * subscribers such as SpecialDetailFragment.onEvent. onClick gathers the selected item ids and
 * posts them, and setVoteResult then requests the content again so the page shows the voted state.
 */
package com.sh.iwantstudy.activity.homepage;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.adpater.VoteQuestionAdapter;
import com.sh.iwantstudy.bean.HomeCommonBean;
import com.sh.iwantstudy.bean.MsgEvent;
import com.sh.iwantstudy.bean.VoteQuestionBean;
import com.sh.iwantstudy.bean.VoteQuestionItemBean;
import com.sh.iwantstudy.contract.homepage.HomePageProContract;
import com.sh.iwantstudy.contract.homepage.VoteProModel;
import com.sh.iwantstudy.contract.homepage.VoteProPresenter;
import com.sh.iwantstudy.senior.SeniorBaseActivity;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.view.NavigationBar;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class VoteDetailActivity extends SeniorBaseActivity<VoteProPresenter, VoteProModel> implements HomePageProContract.VoteView {

    NavigationBar navbar;
    RecyclerView rvVotedetail;
    Button btnVotedetailSubmit;

    /**
     * Vote id from the intent, with 0 when absent. setVoteResult reuses it to reload the page.
     */
    private long id;
    /**
     * The last content loaded. It is null until setContentData runs, so onClick does nothing
     * before then.
     */
    private HomeCommonBean homeCommonBean;

    @Override
    protected void init() {
        navbar.setTitle("投票");
        navbar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        id = getIntent().getLongExtra("id", 0);

        // 初始化请求数据
        loadingDialog.show();
        // The dialog shown here is dismissed by setContentData on success or by setErrorData on
        // failure.
        loadingDialog.setMessage("数据加载中...");
        mPresenter.getContentData(id, PersonalHelper.getInstance(this).getUserToken());

    }

    /**
     * 投票提交成功后调用此方法
     */
    @Override
    public void setVoteResult(Object data) {
        ToastMgr.show("投票成功");
        //投票成功，重新获取数据刷新页面
        mPresenter.getContentData(id, PersonalHelper.getInstance(this).getUserToken());
    }

    /**
     * 获取投票页面数据
     */
    @Override
    public void setContentData(Object data) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        homeCommonBean = ((HomeCommonBean) data);
        if (homeCommonBean.getVote() != null) {
            // Only YES disables the button. Any other value keeps it enabled with the confirm
            // background.
            if (homeCommonBean.getVote().getIfVoted().equals("YES")) {
                //已投票状态(不可再次投票)
                btnVotedetailSubmit.setEnabled(false);
                // Resource 0 removes the background.
                btnVotedetailSubmit.setBackgroundResource(0);
                btnVotedetailSubmit.setText("您已投票");
                btnVotedetailSubmit.setTextColor(getResources().getColor(R.color.mine_head));
            } else {
                btnVotedetailSubmit.setBackgroundResource(R.drawable.btn_confirm_bg);
            }
            // A new adapter is built on every load, so after a vote the reloaded questions and
            // ifVoted replace the old list.
            VoteQuestionAdapter adapter = new VoteQuestionAdapter(this, homeCommonBean.getVote().getQuestions(), homeCommonBean.getVote().getIfVoted(), "voteDetail", 0L);
            rvVotedetail.setLayoutManager(new LinearLayoutManager(this));
            rvVotedetail.setAdapter(adapter);
            rvVotedetail.setNestedScrollingEnabled(false);
        }
        // 获取第一个媒体资源的url
        String url = "";
        // url stays the empty string when there is no media or the first entry is null.
        if (homeCommonBean.getMedias() != null && homeCommonBean.getMedias().size() > 0 && homeCommonBean.getMedias().get(0) != null) {
            url = homeCommonBean.getMedias().get(0).getUrl();
        }
        EventBus.getDefault().post(
                new MsgEvent(homeCommonBean.getTitle().toString(), homeCommonBean.getCreatedAt(), homeCommonBean.getText(), url)
        );
    }

    @Override
    public void setErrorData(int errorCode, Object data) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (data != null) {
            ToastMgr.show((String) data);
        }
    }

    //处理投票页面提交数据
    public void onClick() {
        if (homeCommonBean != null && homeCommonBean.getVote() != null) {
            List<VoteQuestionBean> questions = homeCommonBean.getVote().getQuestions();
            List<Long> isSelectAnswers = new ArrayList<>();
            // Collects the ids of items whose ifSelected is YES across all questions. For example,
            // two questions with one ticked item each give a list of two ids.
            for (VoteQuestionBean question : questions) {
                List<VoteQuestionItemBean> questionItems = question.getItems();
                for (VoteQuestionItemBean voteQuestionItemBean : questionItems) {
                    Log.e("voteQuestionItemBean", voteQuestionItemBean.getIfSelected());
                    if (voteQuestionItemBean.getIfSelected().equals("YES")) {
                        isSelectAnswers.add(voteQuestionItemBean.getId());
                    }
                }
            }
            // An empty selection sends nothing and asks the user to choose an answer.
            if (isSelectAnswers.size() > 0) {
                mPresenter.postVoteResult(PersonalHelper.getInstance(this).getUserToken(), homeCommonBean.getVote().getId(), isSelectAnswers);
            } else {
                ToastMgr.show("请选择答案");
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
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
    protected int getLayoutId() {
        return R.layout.activity_votedetail;
    }

}
