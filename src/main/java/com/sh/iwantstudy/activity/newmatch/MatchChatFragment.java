/*
 * Shows a paged chat list for one evaluation whose id comes from the host activity's intent.
 * initData sets up the list and loads page 0. Pull-to-refresh and onFinish both clear the list and
 * reload from page 0, while load-more asks for the next page. Results arrive through getChatList
 * and errors through setErrorData.
 */
package com.sh.iwantstudy.activity.newmatch;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.newmatch.contract.MatchChatContract;
import com.sh.iwantstudy.activity.newmatch.contract.MatchChatModel;
import com.sh.iwantstudy.activity.newmatch.contract.MatchChatPresenter;
import com.sh.iwantstudy.adpater.MatchChatAdapter;
import com.sh.iwantstudy.bean.MatchChatBean;
import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.listener.IFinishListener;
import com.sh.iwantstudy.senior.SeniorBaseFragment;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.ToastMgr;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:聊天活动Fragment
 */
public class MatchChatFragment extends SeniorBaseFragment<MatchChatPresenter,MatchChatModel> implements MatchChatContract.View,IFinishListener {


    XRecyclerView mXrvMatchChat;
    private List<MatchChatBean> mData = new ArrayList<>();

    private MatchChatAdapter mAdapter;
    private long mEvaluateId;
    /**
     * page is the next page to request; each doRequest sends it and then advances it, asking for
     * 15 items per page.
     */
    private int page = 0,size = 15;


    @Override
    protected void initData() {

        //评选id
        mEvaluateId = getActivity().getIntent().getLongExtra("evaluateId", 0);


        mXrvMatchChat.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mXrvMatchChat.setRefreshProgressStyle(22);
        mXrvMatchChat.setLoadingMoreProgressStyle(7);
        mXrvMatchChat.setArrowImageView(R.drawable.iconfont_downgrey);
        mAdapter = new MatchChatAdapter(getContext(),mData);
        mXrvMatchChat.setAdapter(mAdapter);

        mXrvMatchChat.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Clearing and notifying first empties the screen at once; page is reset before
                // doRequest, which sends page 0 and leaves page at 1.
                mData.clear();
                mAdapter.notifyDataSetChanged();
                page = 0;
                doRequest();
            }

            @Override
            public void onLoadMore() {
                doRequest();
            }
        });

        doRequest();
    }

    private void doRequest(){
        mPresenter.getChatList(String.valueOf(mEvaluateId), PersonalHelper.getInstance(getContext()).getUserToken(),page++,size);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_match_chat;
    }

    @Override
    public void getChatList(List<MatchChatBean> data) {
        if(mXrvMatchChat != null) {
            mXrvMatchChat.refreshComplete();
            mXrvMatchChat.loadMoreComplete();
        }
        if(data != null && data.size() > 0) {
            mData.addAll(data);
            // The whole accumulated list is passed to the adapter's refresh; an empty or null page
            // changes nothing and shows no message.
            mAdapter.refresh(getContext(), mData);
        }
    }

    @Override
    public void setErrorData(int code, Object data) {
        // Steps back past the failed page so the next load-more asks for it again; after the first
        // load fails, page goes from 1 back to 0.
        page--;
        if(mXrvMatchChat != null) {
            mXrvMatchChat.refreshComplete();
            mXrvMatchChat.loadMoreComplete();
        }
        String str = (String) data;
        // A null or empty message shows nothing, even for the token-invalid code.
        if(!TextUtils.isEmpty(str)) {
            // 1444: token invalid
            if(code == Config.CODE_TOKEN_INVALID){
                showTokenInvalid();
            }else{
                ToastMgr.show((String)data);
            }
        }
    }

    /**
     * Callback from IFinishListener: it reloads the chat from page 0 the same way as
     * pull-to-refresh.
     */
    @Override
    public void onFinish(String tag) {
        Log.d("TAG", "onFinish: chat");
        mData.clear();
        mAdapter.notifyDataSetChanged();
        page = 0;
        doRequest();
    }
}
