/*
 * Lists the questions of one vote topic. Each question is a row with a title and a nested
 * RecyclerView of its options, driven by VoteQuestionItemAdapter. The constructor fixes the
 * voted-state string, the page context and the topic id, and every row passes these down to its
 * options adapter. The same values also control the voted flag on the first row and the logo on
 * each row. Tapping any row opens VoteDetailActivity for the topic id through the holder's click
 * listener.
 */
package com.sh.iwantstudy.adpater;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.homepage.VoteDetailActivity;
import com.sh.iwantstudy.bean.VoteQuestionBean;
import com.sh.iwantstudy.listener.IRecyclerItemListener;
import com.sh.iwantstudy.view.RecyclerImageView;

import java.util.List;

public class VoteQuestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<VoteQuestionBean> list;
    /**
     * Compared with "YES" and "NO" when the first row is bound, and passed unchanged to each
     * options adapter.
     */
    private String ifVoted;
    /**
     * The value "voteDetail" hides the voted flag and every row's logo; any other value leaves
     * them to ifVoted and the layout.
     */
    private String pageContent;
    private long id;//投票主题id
    /**
     * Reassigned to the options adapter of whichever row was bound last; each row's RecyclerView
     * keeps its own adapter.
     */
    private VoteQuestionItemAdapter voteItemAdapter;

    public VoteQuestionAdapter(Context mContext, List<VoteQuestionBean> list, String ifVoted, String pageContent, long id) {
        this.context = mContext;
        this.list = list;
        this.ifVoted = ifVoted;
        this.pageContent = pageContent;
        this.id = id;
    }

    /**
     * Every row uses layout_vote, so there is a single view type.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_vote, parent, false);
        return new VoteQuestionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VoteQuestionViewHolder) {
            VoteQuestionViewHolder voteHolder = (VoteQuestionViewHolder) holder;
            // A row whose bean is null gets no changes to its views.
            if (list != null && list.get(position) != null && list.size() > 0) {
                VoteQuestionBean voteBean = list.get(position);
                voteHolder.tvVoteTitle.setText(voteBean.getName());

                // Questions with no item list do not get a new options adapter.
                if(list.get(position).getItems() != null) {
                    // The options adapter receives the question's items, type and answered count,
                    // along with the topic-wide ifVoted, pageContent and id.
                    voteItemAdapter = new VoteQuestionItemAdapter(context, voteBean.getItems(),
                            voteBean.getType(),
                            list.get(position).getQuestionAnsweredCount(),
                            ifVoted,
                            pageContent,
                            id);
                    // Each bind sets a new LinearLayoutManager and adapter on the nested list;
                    // turning off nested scrolling keeps the inner list from scrolling on its own
                    // inside the outer one.
                    voteHolder.nfVoteRadio.setLayoutManager(new LinearLayoutManager(context));
                    voteHolder.nfVoteRadio.setAdapter(voteItemAdapter);
                    voteHolder.nfVoteRadio.setNestedScrollingEnabled(false);
                }

                // The flag is handled only on the first row: "YES" shows it and "NO" hides it. The
                // voteDetail check runs afterwards and wins, so "YES" on the voteDetail page ends
                // as GONE.
                if (position == 0) {
                    if (ifVoted.equals("YES")) {
                        voteHolder.ivVoteFlag.setVisibility(View.VISIBLE);
                    } else if (ifVoted.equals("NO")) {
                        voteHolder.ivVoteFlag.setVisibility(View.GONE);
                    }
                    if (pageContent.equals("voteDetail")) {
                        voteHolder.ivVoteFlag.setVisibility(View.GONE);
                    }
                }
                // On the voteDetail page the logo is hidden on every row, not only the first.
                if (pageContent.equals("voteDetail")) {
                    voteHolder.ivVoteLogo.setVisibility(View.GONE);
                }
            }
        }
    }


    /**
     * Row count is the size of the question list.
     */
    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Holder whose view fields are set by ButterKnife.bind in its constructor, using
     * VoteQuestionAdapter$VoteQuestionViewHolder$$ViewBinder.
     */
    class VoteQuestionViewHolder extends RecyclerView.ViewHolder {
        TextView tvVoteTitle;
        RecyclerView nfVoteRadio;
        LinearLayout llVoteContainer;
        RecyclerImageView ivVoteFlag;
        ImageView ivVoteLogo;

        private IRecyclerItemListener mItemClickListener;

        public VoteQuestionViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // A tap anywhere on the row forwards the row's position to mItemClickListener, if one
            // is set.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mItemClickListener) {
                        mItemClickListener.onItemClick(v, getPosition());
                    }
                }
            });
            // Every holder gets an OnRecyclerItemClickEvent when created, so rows are clickable
            // without the adapter setting a listener.
            setOnRecyclerItemClickListener(new OnRecyclerItemClickEvent());

        }

        public void setOnRecyclerItemClickListener(IRecyclerItemListener listener) {
            this.mItemClickListener = listener;
        }
    }

    /**
     * Ignores the view and position: every row opens VoteDetailActivity with the topic id as the
     * long extra "id", and nothing happens when id is 0.
     */
    class OnRecyclerItemClickEvent implements IRecyclerItemListener {
        @Override
        public void onItemClick(View view, int position) {
            if(id!=0){
                Intent intent = new Intent(context, VoteDetailActivity.class);
                intent.putExtra("id", id);
                context.startActivity(intent);
            }

        }
    }

    public String getIfVoted() {
        return ifVoted;
    }

    /**
     * Affects only rows bound afterwards; rows already shown keep their flag until they are
     * rebound.
     */
    public void setIfVoted(String ifVoted) {
        this.ifVoted = ifVoted;
    }
}
