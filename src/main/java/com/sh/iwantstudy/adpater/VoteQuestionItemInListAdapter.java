/*
 * Shows the options of a vote question inside a list, each with a radio or checkbox icon and,
 * after voting, the option's count and ratio. Selection lives in each bean's boolean isVote flag.
 * Every bind installs a new click listener on the holder, and before the user has voted that
 * listener flips the flags in the caller's list and calls notifyDataSetChanged so all icons are
 * redrawn from them. After voting, a tap opens the vote detail screen through IntentUtil when the
 * id is nonzero. The ratio is read from the bean rather than computed from totals.
 */
package com.sh.iwantstudy.adpater;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.adpater.common.FatherViewHolder;
import com.sh.iwantstudy.bean.VoteQuestionItemInListBean;
import com.sh.iwantstudy.listener.IRecyclerItemListener;
import com.sh.iwantstudy.utils.IntentUtil;
import com.sh.iwantstudy.view.NumberProgressBar;

import java.util.List;

public class VoteQuestionItemInListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<VoteQuestionItemInListBean> list;
    private Context context;
    private String type;//radio、checkbox
    private boolean isVote;//是否已经投票
    /**
     * Vote id passed to the detail screen; 0 turns off that navigation.
     */
    private long id;
    /**
     * Holds the last tapped row in radio mode and is read while binding before the user has voted.
     */
    private int clickPosition = -1;//单选点击位置
    public VoteQuestionItemInListAdapter(Context context, List<VoteQuestionItemInListBean> list, String type, boolean isVote, long id) {
        this.context = context;
        this.list = list;
        this.type = type;
        this.isVote = isVote;
        this.id = id;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_vote_radio, parent, false);
        return new VoteQuestionItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof VoteQuestionItemViewHolder) {
            VoteQuestionItemViewHolder mHolder = (VoteQuestionItemViewHolder) holder;
            // The listener is replaced on each bind and uses the position it is passed, not the
            // position being bound here.
            mHolder.setOnRecyclerItemClickListener(new IRecyclerItemListener() {
                @Override
                public void onItemClick(View view,int position) {
                    if (!isVote){
                        if (type.equals("radio")) {
                            // A radio tap selects the tapped item and clears all others, or clears
                            // the tapped item if it was already selected; clickPosition is updated
                            // either way.
                            clickPosition = position;
                            if (!list.get(position).isIsVote()){
                                list.get(position).setIsVote(true);
                                for (int i = 0; i < list.size(); i++) {
                                    if(i != clickPosition){
                                        list.get(i).setIsVote(false);
                                    }
                                }
                            }else {
                                list.get(position).setIsVote(false);
                            }
                            // Rebinds every row so each icon follows the new flags.
                            notifyDataSetChanged();
                        }else if (type.equals("checkbox")){
                            if (!list.get(position).isIsVote()){
                                list.get(position).setIsVote(true);
                            }else {
                                list.get(position).setIsVote(false);
                            }
                            notifyDataSetChanged();
                        }
                    }else {
                        // Opens the detail screen only when the vote state is true and the id is
                        // nonzero.
                        if (id != 0){
                            IntentUtil.getInstance().intentToVoteDetail(context,id);
                        }
                    }
                }
            });
            // If the list or the item is null, the row keeps whatever it showed when last bound.
            if (list != null && list.get(position) != null && list.size() > 0) {
                VoteQuestionItemInListBean data = list.get(position);
                if (!isVote){
                    if (type.equals("radio")) {
                        // The type block below runs afterwards and sets the icon again from the
                        // bean's flag, so that flag decides what is finally shown.
                        if (position == clickPosition) {
                            mHolder.ivVoteRadio.setBackgroundResource(R.mipmap.radio_on);
                        } else {
                            mHolder.ivVoteRadio.setBackgroundResource(R.mipmap.radio_off);
                        }
                    }
                }else if (isVote){
                    // Both branches set the background and the text colours so a recycled holder
                    // does not carry over another row's styling.
                    if (data.isIsVote()){
                        mHolder.rlVoteChooseItem.setBackgroundResource(R.color.color_fff3ee);
                        mHolder.tvVoteItemTitle.setTextColor(context.getResources().getColor(R.color.color_f74d00));
                        mHolder.tvVoteRate.setTextColor(context.getResources().getColor(R.color.color_f74d00));
                        mHolder.tvVoteTotal.setTextColor(context.getResources().getColor(R.color.color_f74d00));
                    }else if(!data.isIsVote()){
                        mHolder.tvVoteItemTitle.setTextColor(context.getResources().getColor(R.color.color_323232));
                        mHolder.tvVoteRate.setTextColor(context.getResources().getColor(R.color.color_323232));
                        mHolder.tvVoteTotal.setTextColor(context.getResources().getColor(R.color.color_323232));
                        mHolder.rlVoteChooseItem.setBackgroundResource(R.color.color_fafafa);
                    }
                    // Count and ratio come straight from the bean: 5 and 25 show as "5票" and
                    // "25%".
                    mHolder.tvVoteTotal.setText(data.getVoteCount() + "票");
                    mHolder.tvVoteRate.setText(data.getVoteRatio() + "%");
                }
                // Runs in both vote states, so after voting the icon also marks the options the
                // user chose.
                if (type.equals("radio")) {
                    if (!data.isIsVote()){
                        mHolder.ivVoteRadio.setBackgroundResource(R.mipmap.radio_off);
                    } else {
                        mHolder.ivVoteRadio.setBackgroundResource(R.mipmap.radio_on);
                    }
                } else if (type.equals("checkbox")){
                    if (!data.isIsVote()){
                        mHolder.ivVoteRadio.setBackgroundResource(R.mipmap.checkbox_off);
                    } else {
                        mHolder.ivVoteRadio.setBackgroundResource(R.mipmap.checkbox_on);
                    }
                }
                // The title is set for every handled row, whatever the vote state.
                mHolder.tvVoteItemTitle.setText(list.get(position).getName());
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * 投票选项的ViewHolder
     */
    class VoteQuestionItemViewHolder extends FatherViewHolder {
        ImageView ivVoteRadio;//单选或多选图标
        TextView tvVoteItemTitle;//单选或多选内容
        TextView tvVoteTotal;//投票总数
        TextView tvVoteRate;//投票比率
        NumberProgressBar pbVoteDeatail;//显示投票比率的进度条
        RelativeLayout rlVoteChooseItem;

        public VoteQuestionItemViewHolder(View view) {
            super(view);
        }
    }
}
