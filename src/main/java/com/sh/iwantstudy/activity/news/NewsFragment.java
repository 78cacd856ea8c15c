package com.sh.iwantstudy.activity.news;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.bean.MapData;
import com.sh.iwantstudy.bean.MsgEvent;
import com.sh.iwantstudy.iview.IBaseView;
import com.sh.iwantstudy.presenter.NewsCountPresenter;
import com.sh.iwantstudy.utils.PersonalHelper;

import de.greenrobot.event.EventBus;

/**
 * Written from its callers (missing class): the Messages tab of MainActivity. It lists the
 * notification kinds (系统通知, 评论, 点赞, 访客, 回复) with their new counts; a tap opens
 * NewsDetailActivity with that TAG and tells MainActivity (MsgEvent "NewsFragment" with the row
 * id) to clear that part of the badge.
 */
public class NewsFragment extends Fragment implements IBaseView, View.OnClickListener {

    private TextView tvSysBroadCount;
    private TextView tvCommentCount;
    private TextView tvIsGoodCount;
    private TextView tvVisitorCount;
    private TextView tvReplyCount;

    private NewsCountPresenter newsCountPresenter;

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
        newsCountPresenter = new NewsCountPresenter(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadCount();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The tab host hides and shows the fragment instead of recreating it.
        if (!hidden) {
            loadCount();
        }
    }

    private void loadCount() {
        String token = PersonalHelper.getInstance(getActivity()).getUserToken();
        if (!TextUtils.isEmpty(token)) {
            newsCountPresenter.setToken(token);
            newsCountPresenter.performAction();
        }
    }

    @Override
    public void onClick(View v) {
        String tag;
        switch (v.getId()) {
            case R.id.ll_news_sysbroad:
                tag = "系统通知";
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
            default:
                return;
        }
        EventBus.getDefault().post(new MsgEvent(v.getId(), "NewsFragment"));
        Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
        intent.putExtra("TAG", tag);
        startActivity(intent);
    }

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
        if (object instanceof MapData && tvSysBroadCount != null) {
            MapData mapData = (MapData) object;
            setCount(tvSysBroadCount, mapData.NewSysInfoNumber);
            setCount(tvCommentCount, mapData.NewCommentNumber);
            setCount(tvIsGoodCount, mapData.NewLikeNumber);
            setCount(tvVisitorCount, mapData.NewVisitorNumber);
            setCount(tvReplyCount, mapData.NewCommentCommentNumber);
        }
    }

    @Override
    public void setErrorData(Object object) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        newsCountPresenter.destroy();
    }
}
