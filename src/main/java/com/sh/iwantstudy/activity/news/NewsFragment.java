/*
 * Shows notification counts above the private chats. NewsCountPresenter fetches the counts and
 * returns them as a MapData through setData. The conversation list is rebuilt from RongIM on every
 * resume, every reveal and every pull-to-refresh. Row names are fetched lazily: the adapter calls
 * getUserName, NewsProPresenter looks the user up, and setUserDetail writes the name and icon into
 * the row at that position. Tapping a count row zeroes its badge at once, posts the MsgEvent and
 * opens the detail screen.
 */
package com.sh.iwantstudy.activity.news;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.common.RongYunRecyclerAdapter;
import com.sh.iwantstudy.adpater.common.CustomRongYunConversation;
import com.sh.iwantstudy.bean.GetUserDetail;
import com.sh.iwantstudy.bean.MapData;
import com.sh.iwantstudy.bean.MsgEvent;
import com.sh.iwantstudy.contract.news.NewsProContract;
import com.sh.iwantstudy.contract.news.NewsProModel;
import com.sh.iwantstudy.contract.news.NewsProPresenter;
import com.sh.iwantstudy.iview.IBaseView;
import com.sh.iwantstudy.presenter.NewsCountPresenter;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.UrlFactory;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

/**
 * The Messages tab of MainActivity. It lists the
 * notification kinds (系统通知, 评论, 点赞, 访客, 回复) with their new counts; a tap opens
 * NewsDetailActivity with that TAG and tells MainActivity (MsgEvent "NewsFragment" with the row
 * id) to clear that part of the badge. Below the rows, the private IM conversations that RongIM
 * holds (RongYunRecyclerAdapter, under the list's refresh header): a row's name is looked up as
 * the user's details (NewsProPresenter), and a tap opens that chat through RongIM.
 */
public class NewsFragment extends Fragment implements IBaseView, View.OnClickListener, NewsProContract.View,
        RongYunRecyclerAdapter.IRongYunGetUserInfoListener {

    /**
     * Badges for the five notification rows. setData fills them, and setCount hides any whose
     * count is not positive.
     */
    private TextView tvSysBroadCount;
    private TextView tvCommentCount;
    private TextView tvIsGoodCount;
    private TextView tvVisitorCount;
    private TextView tvReplyCount;

    /**
     * Fetches the five counts with the user token. It is destroyed in onDestroyView.
     */
    private NewsCountPresenter newsCountPresenter;

    private XRecyclerView xrvConversation;
    private RongYunRecyclerAdapter rongYunRecyclerAdapter;
    /**
     * This one list object is shared with the adapter and is cleared and refilled in place, so
     * notifyDataSetChanged sees the new rows.
     */
    private List<CustomRongYunConversation> conversationList = new ArrayList<>();
    private NewsProPresenter newsProPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news, container, false);
        tvSysBroadCount = (TextView) view.findViewById(R.id.tv_news_sysbroad_count);
        tvCommentCount = (TextView) view.findViewById(R.id.tv_news_syscomment_count);
        tvIsGoodCount = (TextView) view.findViewById(R.id.tv_news_isgood_count);
        tvVisitorCount = (TextView) view.findViewById(R.id.tv_news_visitor_count);
        tvReplyCount = (TextView) view.findViewById(R.id.tv_news_reply_count);
        view.findViewById(R.id.ll_news_sysbroad).setOnClickListener(this);
        view.findViewById(R.id.ll_news_syscomment).setOnClickListener(this);
        view.findViewById(R.id.ll_news_isgood).setOnClickListener(this);
        view.findViewById(R.id.ll_news_visitor).setOnClickListener(this);
        view.findViewById(R.id.ll_news_reply).setOnClickListener(this);
        // Built with this fragment as its IBaseView, so its results arrive in setData and
        // setErrorData(Object).
        newsCountPresenter = new NewsCountPresenter(this);
        xrvConversation = (XRecyclerView) view.findViewById(R.id.xrv_news_conversation);
        rongYunRecyclerAdapter = new RongYunRecyclerAdapter(getActivity(), conversationList, RongYunRecyclerAdapter.WITH_HEADVIEW);
        rongYunRecyclerAdapter.setiRongYunGetUserInfoListener(this);
        xrvConversation.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Only pull-to-refresh is used. The whole conversation list comes back in one call, so
        // there is no paging.
        xrvConversation.setLoadingMoreEnabled(false);
        xrvConversation.setAdapter(rongYunRecyclerAdapter);
        xrvConversation.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loadConversations();
            }

            // Load-more is turned off above, so the list never triggers this.
            @Override
            public void onLoadMore() {

            }
        });
        newsProPresenter = new NewsProPresenter();
        // setVM binds this view to a fresh model. The presenter is released in onDestroyView.
        newsProPresenter.setVM(this, new NewsProModel());
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both lists are reloaded each time the fragment is shown again, so counts and chats are
        // current after returning from a detail or chat screen.
        loadCount();
        loadConversations();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The tab host hides and shows the fragment instead of recreating it.
        if (!hidden) {
            loadCount();
            loadConversations();
        }
    }

    private void loadCount() {
        String token = PersonalHelper.getInstance(getActivity()).getUserToken();
        // With an empty token, no count request is made and the badges keep whatever they last
        // showed.
        if (!TextUtils.isEmpty(token)) {
            newsCountPresenter.setToken(token);
            newsCountPresenter.performAction();
        }
    }

    private void loadConversations() {
        RongIM.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                // The list is cleared only on success. On error the old rows stay and only the
                // refresh spinner stops.
                conversationList.clear();
                // A null result leaves the list empty.
                if (conversations != null) {
                    for (Conversation conversation : conversations) {
                        // Only the target id, object name, latest message and received time are
                        // copied. The name and portrait are filled in later by setUserDetail.
                        CustomRongYunConversation item = new CustomRongYunConversation();
                        item.setTargetId(conversation.getTargetId());
                        item.setObjectName(conversation.getObjectName());
                        item.setLatestMessage(conversation.getLatestMessage());
                        item.setReceivedTime(conversation.getReceivedTime());
                        conversationList.add(item);
                    }
                }
                rongYunRecyclerAdapter.notifyDataSetChanged();
                // Runs on every load, whichever path started it, so the pull-to-refresh header
                // always closes.
                xrvConversation.refreshComplete();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                xrvConversation.refreshComplete();
            }
        }, Conversation.ConversationType.PRIVATE);
    }

    /**
     * The adapter calls this once per row. The position goes along with the request so the reply
     * can find its row.
     */
    @Override
    public String getUserName(String targetId, int position) {
        // The name arrives in setUserDetail, which rebinds the row.
        newsProPresenter.getUserDetail(targetId, position);
        return null;
    }

    @Override
    public String startPrivateChat(String targetId, String name, int position) {
        // Passes the target id and the row's name to RongIM, which opens its own chat screen.
        RongIM.getInstance().startPrivateChat(getActivity(), targetId, name);
        return null;
    }

    @Override
    public void setUserDetail(Object bean, int position) {
        // The size check drops a reply for a row that no longer exists after a reload. For
        // example, a reply for position 5 is ignored when only 3 rows remain.
        if (bean instanceof GetUserDetail.DataBean && position < conversationList.size()) {
            CustomRongYunConversation conversation = conversationList.get(position);
            conversation.setPortraitName(((GetUserDetail.DataBean) bean).getNickName());
            // The icon URL is built from the conversation's target id, not from the returned bean.
            conversation.setPortraitIconUrl(UrlFactory.getUserIcon(getActivity(), conversation.getTargetId()));
            rongYunRecyclerAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void setUserDetail(Object bean) {

    }

    @Override
    public void setErrorData(int errCode, Object e) {

    }

    @Override
    public void onClick(View v) {
        String tag;
        switch (v.getId()) {
            case R.id.ll_news_sysbroad:
                tag = "系统通知";
                // The badge is zeroed locally before the detail screen opens. The server count is
                // fetched again when this fragment resumes.
                setCount(tvSysBroadCount, 0);
                break;
            case R.id.ll_news_syscomment:
                tag = "评论";
                setCount(tvCommentCount, 0);
                break;
            case R.id.ll_news_isgood:
                tag = "点赞";
                setCount(tvIsGoodCount, 0);
                break;
            case R.id.ll_news_visitor:
                tag = "访客";
                setCount(tvVisitorCount, 0);
                break;
            case R.id.ll_news_reply:
                tag = "回复";
                setCount(tvReplyCount, 0);
                break;
            // Any other view id does nothing: no event is posted and no screen opens.
            default:
                return;
        }
        EventBus.getDefault().post(new MsgEvent(v.getId(), "NewsFragment"));
        Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
        intent.putExtra("TAG", tag);
        startActivity(intent);
    }

    /**
     * A zero or negative count hides the badge instead of showing 0. For example, 3 shows "3" and
     * 0 hides the badge.
     */
    private void setCount(TextView textView, int count) {
        if (count > 0) {
            textView.setText(String.valueOf(count));
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setData(Object object) {
        // Anything other than a MapData is ignored, as is a result that arrives while the badges
        // are not bound.
        if (object instanceof MapData && tvSysBroadCount != null) {
            MapData mapData = (MapData) object;
            setCount(tvSysBroadCount, mapData.NewSysInfoNumber);
            setCount(tvCommentCount, mapData.NewCommentNumber);
            setCount(tvIsGoodCount, mapData.NewLikeNumber);
            setCount(tvVisitorCount, mapData.NewVisitorNumber);
            // The 回复 badge shows the NewCommentCommentNumber count.
            setCount(tvReplyCount, mapData.NewCommentCommentNumber);
        }
    }

    @Override
    public void setErrorData(Object object) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both presenters are released together with the view, and a new pair is made in the next
        // onCreateView.
        newsCountPresenter.destroy();
        newsProPresenter.onDestroy();
    }
}
