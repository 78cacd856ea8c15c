/*
 * Lists the questions of one vote topic on a list screen. Each row shows the question title and a
 * nested RecyclerView of its options, driven by VoteQuestionItemInListAdapter. The voted state
 * isVote and the topic id given to the constructor are passed to every options adapter, and isVote
 * also sets the voted flag on the first row. Each bind installs a click listener that opens the
 * vote detail for the topic id through IntentUtil.
 */
package com.sh.iwantstudy.adpater;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.adpater.common.FatherViewHolder;
import com.sh.iwantstudy.bean.VoteQuestionInListBean;
import com.sh.iwantstudy.listener.IRecyclerItemListener;
import com.sh.iwantstudy.utils.IntentUtil;
import com.sh.iwantstudy.view.RecyclerImageView;

import java.util.List;

public class VoteQuestionInListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<VoteQuestionInListBean> list;
    private boolean isVote;//是否已经投票
    private long id;//投票主题id

    /**
     * The list, isVote and id stay fixed for the adapter's life, since no setters change them.
     */
    public VoteQuestionInListAdapter(Context mContext, List<VoteQuestionInListBean> list, boolean isVote, long id) {
        this.context = mContext;
        this.list = list;
        this.isVote = isVote;
        this.id = id;
    }

    /**
     * All rows use layout_vote and a VoteQuestionViewHolder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_vote, parent, false);
        return new VoteQuestionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof VoteQuestionViewHolder) {
            VoteQuestionViewHolder voteHolder = (VoteQuestionViewHolder) holder;
            // A new listener is installed on every bind. It ignores the view and position, and for
            // a nonzero id asks IntentUtil to open the vote detail for that id, so each row leads
            // to the same topic.
            voteHolder.setOnRecyclerItemClickListener(new IRecyclerItemListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if(id != 0) {
                        IntentUtil.getInstance().intentToVoteDetail(context, id);
                    }
                }
            });
            if (list != null && list.get(position) != null && list.size() > 0) {
                VoteQuestionInListBean voteBean = list.get(position);
                voteHolder.tvVoteTitle.setText(voteBean.getName());
                // Questions without an item list get no new options adapter. Those with one get a
                // new LinearLayoutManager and a VoteQuestionItemInListAdapter carrying the
                // question's items and type plus isVote and id.
                if(list.get(position).getItems() != null) {
                    VoteQuestionItemInListAdapter voteItemAdapter = new VoteQuestionItemInListAdapter(context, voteBean.getItems(), voteBean.getType(), isVote, id);
                    voteHolder.nfVoteRadio.setLayoutManager(new LinearLayoutManager(context));
                    voteHolder.nfVoteRadio.setAdapter(voteItemAdapter);
                }
                // Only the first row's flag is set: shown when isVote is true and hidden
                // otherwise; other rows leave the flag as it is.
                if (position == 0) {
                    if (isVote) {
                        voteHolder.ivVoteFlag.setVisibility(View.VISIBLE);
                    } else if (!isVote) {
                        voteHolder.ivVoteFlag.setVisibility(View.GONE);
                    }
                }
            }
        }
    }


    /**
     * Row count is the size of the question list given to the constructor.
     */
    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Holder whose five view fields VoteQuestionInListAdapter$VoteQuestionViewHolder$$ViewBinder
     * fills when ButterKnife binds it; setOnRecyclerItemClickListener comes from FatherViewHolder.
     */
    class VoteQuestionViewHolder extends FatherViewHolder {
        TextView tvVoteTitle;
        RecyclerView nfVoteRadio;
        LinearLayout llVoteContainer;
        RecyclerImageView ivVoteFlag;
        ImageView ivVoteLogo;


        public VoteQuestionViewHolder(View view) {
            super(view);
        }

    }


}
