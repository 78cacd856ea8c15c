/*
 * Shows the options of one vote question as rows, each with a radio or checkbox icon, a title and,
 * after voting, a count, a rate and optionally a progress bar. Selection lives in each bean's
 * ifSelected string, "YES" or "NO". Before the user has voted, a tap goes from the holder's row
 * listener to VoteClickEvent, which rewrites those flags in the list passed to the constructor and
 * calls notifyDataSetChanged so onBindViewHolder repaints every icon from them. Once ifVoted is
 * "YES", rows show results and taps open VoteDetailActivity for the vote id. pageContent picks the
 * colour scheme and whether the progress bar is used.
 */
package com.sh.iwantstudy.adpater;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.homepage.VoteDetailActivity;
import com.sh.iwantstudy.bean.VoteQuestionItemBean;
import com.sh.iwantstudy.listener.IRecyclerItemListener;
import com.sh.iwantstudy.utils.MathUtils;
import com.sh.iwantstudy.view.NumberProgressBar;

import java.util.List;

public class VoteQuestionItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Beans are held by reference, so the ifSelected changes made by taps are visible to whoever
     * owns this list.
     */
    private List<VoteQuestionItemBean> list;
    private Context context;
    private String type;//radio、checkbox
    private String ifVoted;//是否已经投票
    /**
     * Denominator for every row's rate and progress value.
     */
    private int questionAnsweredCount;//该问题被投票的总次数
    /**
     * Compared with "voteDetail" and "recyclerView" while binding. Any other value gets the tinted
     * colours for chosen rows and leaves the progress bar as the layout defines it.
     */
    private String pageContent;//页面内容
    /**
     * A value of 0 turns off opening the detail screen on taps after voting.
     */
    private long id;//投票活动ID
    private int clickPosition = -1;//单选点击位置

    /**
     * ifVoted, type and pageContent are compared with equals on every bind and tap, so none of
     * them may be null.
     */
    public VoteQuestionItemAdapter(Context context, List<VoteQuestionItemBean> list, String type, int questionAnsweredCount, String ifVoted, String pageContent, long id) {
        this.context = context;
        this.list = list;
        this.type = type;
        this.questionAnsweredCount = questionAnsweredCount;
        this.ifVoted = ifVoted;
        this.pageContent = pageContent;
        this.id = id;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout whatever the viewType or question type; the icon resource
        // set while binding is what makes a row look like a radio or a checkbox.
        View view = LayoutInflater.from(context).inflate(R.layout.item_vote_radio, parent, false);
        return new VoteQuestionItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof VoteQuestionItemViewHolder) {
            VoteQuestionItemViewHolder mHolder = (VoteQuestionItemViewHolder) holder;
            // If the list or the item is null, the row is not updated and keeps whatever a
            // recycled holder last showed.
            if (list != null && list.get(position) != null && list.size() > 0) {
                // Only the exact strings "NO" and "YES" are handled. Any other value skips both
                // the icon and the result styling, but the title is still set.
                if (ifVoted.equals("NO")) {//当前用户没有投过票
                    if (type.equals("radio")) {
                        //单选
                        if (list.get(position).getIfSelected().equals("NO")){
                            mHolder.ivVoteRadio.setBackgroundResource(R.mipmap.radio_off);
                        } else {
                            mHolder.ivVoteRadio.setBackgroundResource(R.mipmap.radio_on);
                        }
                        // Before voting, a radio row shows as on only when its item is selected,
                        // so a preselected item shows on and a deselected one shows off.
                        if (list.get(position).getIfSelected().equals("YES")) {
                            mHolder.ivVoteRadio.setBackgroundResource(R.mipmap.radio_on);
                        } else {
                            mHolder.ivVoteRadio.setBackgroundResource(R.mipmap.radio_off);
                        }
                    } else if (type.equals("checkbox")){
                        //多选
                        if (list.get(position).getIfSelected().equals("NO")){
                            mHolder.ivVoteRadio.setBackgroundResource(R.mipmap.checkbox_off);
                        } else {
                            mHolder.ivVoteRadio.setBackgroundResource(R.mipmap.checkbox_on);
                        }
                    }
                } else if(ifVoted.equals("YES")) {
                    // Both branches set the background and all three text colours, because holders
                    // are recycled and would otherwise keep the colours of a row bound earlier.
                    if (list.get(position).getIfSelected().equals("YES")) {
                        // On the detail page a chosen row keeps the neutral colours and is marked
                        // by the progress bar colour set further down. On other pages the chosen
                        // row itself is tinted.
                        if (pageContent.equals("voteDetail")) {
                            mHolder.rlVoteChooseItem.setBackgroundResource(R.color.color_fafafa);
                            mHolder.tvVoteItemTitle.setTextColor(context.getResources().getColor(R.color.color_323232));
                            mHolder.tvVoteRate.setTextColor(context.getResources().getColor(R.color.color_323232));
                            mHolder.tvVoteTotal.setTextColor(context.getResources().getColor(R.color.color_323232));
                        } else {
                            mHolder.rlVoteChooseItem.setBackgroundResource(R.color.color_fff3ee);
                            mHolder.tvVoteItemTitle.setTextColor(context.getResources().getColor(R.color.color_f74d00));
                            mHolder.tvVoteRate.setTextColor(context.getResources().getColor(R.color.color_f74d00));
                            mHolder.tvVoteTotal.setTextColor(context.getResources().getColor(R.color.color_f74d00));
                        }

                    }else if(list.get(position).getIfSelected().equals("NO")){
                        mHolder.tvVoteItemTitle.setTextColor(context.getResources().getColor(R.color.color_323232));
                        mHolder.tvVoteRate.setTextColor(context.getResources().getColor(R.color.color_323232));
                        mHolder.tvVoteTotal.setTextColor(context.getResources().getColor(R.color.color_323232));
                        mHolder.rlVoteChooseItem.setBackgroundResource(R.color.color_fafafa);
                    }
                    // For example, an item with 12 answers shows "12票".
                    mHolder.tvVoteTotal.setText(list.get(position).getItemAnsweredCount() + "票");
                    // The item's count, the question total and 0 are passed to MathUtils.accuracy,
                    // and its string is shown unchanged as the rate.
                    mHolder.tvVoteRate.setText(MathUtils.accuracy(list.get(position).getItemAnsweredCount(), questionAnsweredCount, 0));
                    if (type.equals("radio")) {
                        //单选
                        if (list.get(position).getIfSelected().equals("NO")){
                            mHolder.ivVoteRadio.setBackgroundResource(R.mipmap.radio_off);
                        } else {
                            mHolder.ivVoteRadio.setBackgroundResource(R.mipmap.radio_on);
                        }

                    } else if (type.equals("checkbox")) {
                        //多选
                        if (list.get(position).getIfSelected().equals("NO")){
                            mHolder.ivVoteRadio.setBackgroundResource(R.mipmap.checkbox_off);
                        } else {
                            mHolder.ivVoteRadio.setBackgroundResource(R.mipmap.checkbox_on);
                        }
                    }
                }
                // The bar is shown or hidden only on the "voteDetail" page; for "recyclerView" and
                // any other page its visibility is not changed here.
                if (!pageContent.equals("recyclerView")) {
                    if (pageContent.equals("voteDetail")) {
                        if (ifVoted.equals("YES")){
                            mHolder.pbVoteDeatail.setVisibility(View.VISIBLE);
                            // The cast truncates to a whole percentage: 3 of 8 votes gives 0.375,
                            // times 100 is 37.5, and the bar gets 37.
                            mHolder.pbVoteDeatail.setProgress((int) (list.get(position).getItemAnsweredCount() * 1.0 / questionAnsweredCount * 1.0 * 100));
                            if (list.get(position).getIfSelected().equals("YES")){
                                mHolder.pbVoteDeatail.setReachedBarColor(context.getResources().getColor(R.color.mine_head));
                            } else if(list.get(position).getIfSelected().equals("NO")){
                                mHolder.pbVoteDeatail.setReachedBarColor(context.getResources().getColor((R.color.color_868b95)));
                            }
                        } else {
                            mHolder.pbVoteDeatail.setVisibility(View.GONE);
                        }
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
    class VoteQuestionItemViewHolder extends RecyclerView.ViewHolder {
        ImageView ivVoteRadio;//单选或多选图标
        TextView tvVoteItemTitle;//单选或多选内容
        TextView tvVoteTotal;//投票总数
        TextView tvVoteRate;//投票比率
        NumberProgressBar pbVoteDeatail;//显示投票比率的进度条
        RelativeLayout rlVoteChooseItem;
        /**
         * Receives clicks on the row view; the constructor sets it once to a VoteClickEvent.
         */
        private IRecyclerItemListener mItemClickListener;

        public VoteQuestionItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Clicks anywhere on the row are forwarded with getPosition() read at tap time, so the
            // tap maps to the item bound then, not when the holder was created.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mItemClickListener) {
                        mItemClickListener.onItemClick(v, getPosition());
                    }
                }
            });
            // Each holder gets its own VoteClickEvent, but as an inner class it works on this
            // adapter's shared list and flags.
            setOnRecyclerItemClickListener(new VoteClickEvent());
        }

        public void setOnRecyclerItemClickListener(
                IRecyclerItemListener recyclerItemClickListener) {
            mItemClickListener = recyclerItemClickListener;
        }
    }

    /**
     * Handles row taps: before voting it changes selection flags, after voting it navigates.
     */
    class VoteClickEvent implements IRecyclerItemListener {

        @Override
        public void onItemClick(View view, int position) {
            if (ifVoted.equals("NO")){
                if (type.equals("radio")) {
                    // Set even when the tap deselects the item.
                    clickPosition = position;
                    // Selecting an item clears every other one, so at most one item is "YES"
                    // afterwards. With A, B and C and B selected, tapping C sets C to "YES" and A
                    // and B to "NO".
                    if (list.get(position).getIfSelected().equals("NO")){
                        list.get(position).setIfSelected("YES");
                        for (int i = 0; i < list.size(); i++) {
                            if(i != clickPosition){
                                list.get(i).setIfSelected("NO");
                            }
                        }
                    }else {
                        list.get(position).setIfSelected("NO");
                    }
                    // Rebinds every row, since one tap can change icons other than the tapped one.
                    notifyDataSetChanged();
                }else if (type.equals("checkbox")){
                    // Checkbox taps toggle only the tapped item, so any number of items may be
                    // "YES".
                    if (list.get(position).getIfSelected().equals("NO")){
                        list.get(position).setIfSelected("YES");
                    }else {
                        list.get(position).setIfSelected("NO");
                    }
                    notifyDataSetChanged();
                }
            }else {
                // When ifVoted is anything other than "NO", the tap opens VoteDetailActivity with
                // the id under the "id" extra, unless the id is 0.
                if (!(id == 0)) {
                    Intent intent = new Intent(context, VoteDetailActivity.class);
                    intent.putExtra("id", id);
                    context.startActivity(intent);
                }
            }
        }
    }
}
