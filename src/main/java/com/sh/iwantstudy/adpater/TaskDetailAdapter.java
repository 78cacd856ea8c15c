/*
 * Shows a task's reward levels in a RecyclerView, one row per entry of the content list, followed
 * by one extra row that renders the task description as HTML in a WebView. onBindViewHolder
 * decides which of a row's three containers is visible. Level rows get their title, award text,
 * step image and two picture progress bars, filled through setCurrentProgress and setRedbagState.
 * The last bound description WebView is kept so the host can forward onResume and onPause to it. A
 * tap on a claimable red bag goes to the WantCashingListener with the user task id and level, and
 * refresh swaps the data and redraws every row.
 */
package com.sh.iwantstudy.adpater;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.bean.TaskDetailBean;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.view.PicProgressBar;

public class TaskDetailAdapter extends RecyclerView.Adapter<TaskDetailAdapter.TaskViewHolder>{
    private static final String TAG = "TaskDetailAdapter";
    private Context mContext;
    private WantCashingListener mListener;
    /**
     * Task being shown; while null the list has no rows and nothing is bound.
     */
    private TaskDetailBean mData;

    /**
     * Description WebView from the last bind of the rule row, kept so onResume and onPause can
     * reach it; null until that row has been bound once.
     */
    private WebView mWvRule;

    public TaskDetailAdapter(Context context, TaskDetailBean data) {
        mContext = context;
        mData = data;
    }

    /**
     * Swaps in a new context and task and rebinds all rows at once, since no finer change
     * notification is sent.
     */
    public void refresh(Context context, TaskDetailBean data){
        mContext = context;
        mData = data;
        notifyDataSetChanged();
    }

    /**
     * The listener is read only when a red bag is tapped, so setting it after rows are bound still
     * takes effect.
     */
    public void setWantCashingListener(WantCashingListener listener){
        mListener = listener;
    }

    @Override
    public TaskViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row RecyclerView layout params
        // while leaving the attaching to RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_task, parent, false);
        return new TaskViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TaskViewHolder holder, final int position) {
        if(mData != null) {
            // With a null or empty level list getItemCount still reports one row, which the else
            // branch below turns into the plain mLlContainer view.
            if (mData.getContent() != null && mData.getContent().size() > 0) {
                // the extra item after the task levels shows the rule description
                if (mData.getContent().size() != position) {
                    // Every branch sets all three containers because a recycled holder may last
                    // have shown the description or empty row. With three levels, positions 0 to 2
                    // land here and position 3 is the description row.
                    holder.mLlItemContainer.setVisibility(View.VISIBLE);
                    holder.mLlContainer.setVisibility(View.GONE);
                    holder.mLlWvContainer.setVisibility(View.GONE);
                    // TextUtils.isEmpty is true for null as well as "", so the title falls back to
                    // an empty string instead of null.
                    holder.mTvTaskTitle.setText(TextUtils.isEmpty(mData.getContent().get(position).getAwardName()) ?
                            "" : mData.getContent().get(position).getAwardName());
                    holder.mTvAwardContent.setText(!TextUtils.isEmpty(mData.getContent().get(position).getAwardWord()) ?
                            mData.getContent().get(position).getAwardWord() : "");
                    // The level picks the step badge, bar fill colour, animal picture and
                    // end-marker image for both bars. A level outside 1 to 3 also skips progress
                    // and red-bag setup, so those views keep what the recycled holder last showed.
                    switch (mData.getContent().get(position).getLevel()) {
                        case 1:
                            holder.mIvTaskStep.setImageResource(R.mipmap.icon_step_first);
                            setCurrentProgress(holder, position);
                            setRedbagState(holder, position);
                            holder.mPpbLeft.setFillColor(ContextCompat.getColor(mContext, R.color.color_fdde02));
                            holder.mPpbLeft.setPic(R.mipmap.icon_deer);
                            holder.mIvTerminalLeft.setImageResource(R.mipmap.icon_terminal_tree);
                            holder.mPpbRight.setFillColor(ContextCompat.getColor(mContext, R.color.color_fdde02));
                            holder.mPpbRight.setPic(R.mipmap.icon_deer);
                            holder.mIvTerminalRight.setImageResource(R.mipmap.icon_terminal_tree);
                            holder.mTvAwardContent.setText(mData.getContent().get(position).getAwardWord());
                            break;
                        case 2:
                            holder.mIvTaskStep.setImageResource(R.mipmap.icon_step_second);
                            setCurrentProgress(holder, position);
                            setRedbagState(holder, position);
                            holder.mPpbLeft.setFillColor(ContextCompat.getColor(mContext, R.color.color_cdff56));
                            holder.mPpbLeft.setPic(R.mipmap.icon_turtle);
                            holder.mIvTerminalLeft.setImageResource(R.mipmap.icon_terminal_flag);
                            holder.mPpbRight.setFillColor(ContextCompat.getColor(mContext, R.color.color_cdff56));
                            holder.mPpbRight.setPic(R.mipmap.icon_turtle);
                            holder.mIvTerminalRight.setImageResource(R.mipmap.icon_terminal_flag);
                            holder.mTvAwardContent.setText(mData.getContent().get(position).getAwardWord());
                            break;
                        case 3:
                            holder.mIvTaskStep.setImageResource(R.mipmap.icon_step_third);
                            setCurrentProgress(holder, position);
                            setRedbagState(holder, position);
                            holder.mPpbLeft.setFillColor(ContextCompat.getColor(mContext, R.color.color_acebff));
                            holder.mPpbLeft.setPic(R.mipmap.icon_cow);
                            holder.mIvTerminalLeft.setImageResource(R.mipmap.icon_terminal_grass);
                            holder.mPpbRight.setFillColor(ContextCompat.getColor(mContext, R.color.color_acebff));
                            holder.mPpbRight.setPic(R.mipmap.icon_cow);
                            holder.mIvTerminalRight.setImageResource(R.mipmap.icon_terminal_grass);
                            holder.mTvAwardContent.setText(mData.getContent().get(position).getAwardWord());
                            break;
                        default:
                            break;
                    }
                } else {
                    holder.mLlItemContainer.setVisibility(View.GONE);
                    holder.mLlContainer.setVisibility(View.GONE);
                    holder.mLlWvContainer.setVisibility(View.VISIBLE);
                    holder.mWvRule.setVisibility(View.VISIBLE);
                    // The description is HTML text from the task, loaded with JavaScript enabled,
                    // UTF-8 as default encoding and no base or history URL.
                    holder.mWvRule.getSettings().setJavaScriptEnabled(true);
                    holder.mWvRule.getSettings().setDefaultTextEncodingName("UTF-8");
                    holder.mWvRule.loadDataWithBaseURL(null, mData.getDescript(), "text/html", "utf-8",
                            null);
                    // Only the most recently bound description WebView is remembered; an earlier
                    // one is no longer reached by onResume or onPause.
                    mWvRule = holder.mWvRule;
                }
            } else {
                // No levels: the single remaining row shows only the plain container.
                holder.mLlItemContainer.setVisibility(View.GONE);
                holder.mLlContainer.setVisibility(View.VISIBLE);
                holder.mLlWvContainer.setVisibility(View.GONE);
            }
        }
    }

    public void onResume(){
        // Does nothing until the description row has been bound.
        if (mWvRule != null)
            mWvRule.onResume();
    }

    public void onPause(){
        if (mWvRule != null)
            mWvRule.onPause();
    }

    /**
     * Chooses the red-bag image and click action for a level row. The progress compared depends on
     * the invite type, STUDY or TEACHER. Any other type leaves currentNum at -1, and the red bag is
     * then left untouched.
     */
    private void setRedbagState(TaskViewHolder holder, final int position) {
        // Without an award list or a result the red bag shows the locked image and its click
        // handler is cleared.
        if (mData.getAward() != null && mData.getResult() != null) {
            int currentNum = -1;
            String inviteUserType = mData.getContent().get(position).getInviteUserType();
            // The count strings are parsed with Integer.parseInt, which throws
            // NumberFormatException for null or non-numeric text.
            if ("STUDY".equals(inviteUserType))
                currentNum = Integer.parseInt(mData.getResult().getInviteStudyNumber());
            else if ("TEACHER".equals(inviteUserType))
                currentNum = Integer.parseInt(mData.getResult().getInviteTeacherNumber());
            if (currentNum != -1) {
                // A level is unlocked only when both targets are met; for example 5 invites
                // against a target of 5 with 2 comments against 3 still shows the locked image.
                if (currentNum >= mData.getContent().get(position).getInviteNumber()
                        && Integer.parseInt(mData.getResult().getCommentNumber())
                        >= mData.getContent().get(position).getCommentNumber()) {
                    // Every award whose level equals the row's level is applied in turn, so the
                    // last match wins. With no match the red bag keeps the image and listener of
                    // the recycled holder.
                    for (int i = 0; i < mData.getAward().size(); i++) {
                        if (mData.getAward().get(i).getLevel() == mData.getContent().get(position).getLevel()) {
                            // IfWantCashing "Y" means a claim already exists; IfCashing "Y" then
                            // shows it paid, anything else shows it pending, and both remove the
                            // click handler.
                            if ("Y".equals(mData.getAward().get(i).getIfWantCashing())) {
                                if ("Y".equals(mData.getAward().get(i).getIfCashing())) {
                                    holder.mIvRedBag.setImageResource(R.mipmap.icon_redbag_exchanged);
                                    holder.mIvRedBag.setOnClickListener(null);
                                } else {
                                    holder.mIvRedBag.setImageResource(R.mipmap.icon_redbag_exchanging);
                                    holder.mIvRedBag.setOnClickListener(null);
                                }
                            } else {
                                // Unlocked but unclaimed: the tap reports the user task id and
                                // this row's level to the listener.
                                holder.mIvRedBag.setImageResource(R.mipmap.icon_redbag_exchangable);
                                holder.mIvRedBag.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if(mListener != null){
                                            // position is the value captured when this row was
                                            // bound.
                                            mListener.onWantCashingPost(mData.getUserTaskId(),
                                                    mData.getContent().get(position).getLevel());
                                        }
                                    }
                                });
                            }
                        }
                    }
                } else {
                    holder.mIvRedBag.setImageResource(R.mipmap.icon_redbag_unexchange);
                    holder.mIvRedBag.setOnClickListener(null);
                }
            }
        } else {
            holder.mIvRedBag.setImageResource(R.mipmap.icon_redbag_unexchange);
            holder.mIvRedBag.setOnClickListener(null);
        }
    }

    /**
     * The right bar shows invite progress and the left bar comment progress, each as a percentage
     * capped at 100, with captions showing the raw count text.
     */
    private void setCurrentProgress(TaskViewHolder holder, int position) {
        if (mData.getResult() != null) {
            if ("STUDY".equals(mData.getContent().get(position).getInviteUserType())) {
                // Meeting or passing the target gives 100 directly; otherwise integer division
                // rounds down, e.g. 3 of 7 invites gives 300 / 7 = 42. Because the >= test comes
                // first, a target of 0 with a non-negative count never reaches the division.
                if(Integer.parseInt(mData.getResult().getInviteStudyNumber()) >=
                        mData.getContent().get(position).getInviteNumber())
                    holder.mPpbRight.setProgress(100);
                else
                    holder.mPpbRight.setProgress(
                            Integer.parseInt(mData.getResult().getInviteStudyNumber()) * 100 /
                                    mData.getContent().get(position).getInviteNumber());
                holder.mTvProgressRight.setText(String.format("邀请了%s名学生",
                        mData.getResult().getInviteStudyNumber()));
            } else if ("TEACHER".equals(mData.getContent().get(position).getInviteUserType())) {
                if(Integer.parseInt(mData.getResult().getInviteTeacherNumber()) >=
                        mData.getContent().get(position).getInviteNumber())
                    holder.mPpbRight.setProgress(100);
                else
                    holder.mPpbRight.setProgress(
                            Integer.parseInt(mData.getResult().getInviteTeacherNumber()) * 100 /
                                    mData.getContent().get(position).getInviteNumber());
                holder.mTvProgressRight.setText(String.format("邀请了%s名老师",
                        mData.getResult().getInviteTeacherNumber()));
            }

            // Comment progress follows the same rule, e.g. 1 of 4 comments gives 100 / 4 = 25.
            if (Integer.parseInt(mData.getResult().getCommentNumber()) >=
                    mData.getContent().get(position).getCommentNumber())
                holder.mPpbLeft.setProgress(100);
            else
                holder.mPpbLeft.setProgress(
                        Integer.parseInt(mData.getResult().getCommentNumber()) * 100 /
                                mData.getContent().get(position).getCommentNumber());
            // The left caption depends on the logged-in user's type from PersonalHelper, not on
            // the row's invite type; any other user type leaves the caption as it was.
            if (PersonalHelper.getInstance(mContext).getUserType().equals("STUDY"))
                holder.mTvProgressLeft.setText(String.format("已连续%s天发帖",
                        mData.getResult().getCommentNumber()));
            else if (PersonalHelper.getInstance(mContext).getUserType().equals("TEACHER"))
                holder.mTvProgressLeft.setText(String.format("已完成%s条评论",
                        mData.getResult().getCommentNumber()));
        } else {
            // Without a result all counts are treated as zero, and a target of 0 is shown as
            // complete.
            if ("STUDY".equals(mData.getContent().get(position).getInviteUserType())) {
                holder.mPpbRight.setProgress(0);
                holder.mTvProgressRight.setText("邀请了0名学生");
            } else if ("TEACHER".equals(mData.getContent().get(position).getInviteUserType())) {
                holder.mPpbRight.setProgress(0);
                holder.mTvProgressRight.setText("邀请了0名老师");
            }
            // This check runs whatever the invite type, so a zero invite target fills the right
            // bar even for types not handled above.
            if (mData.getContent().get(position).getInviteNumber() == 0) {
                holder.mPpbRight.setProgress(100);
            }

            holder.mPpbLeft.setProgress(0);
            if (PersonalHelper.getInstance(mContext).getUserType().equals("STUDY"))
                holder.mTvProgressLeft.setText("已连续0天发帖");
            else if (PersonalHelper.getInstance(mContext).getUserType().equals("TEACHER"))
                holder.mTvProgressLeft.setText("已完成0条评论");
            if (mData.getContent().get(position).getCommentNumber() == 0) {
                holder.mPpbLeft.setProgress(100);
            }
        }
    }

    @Override
    public int getItemCount() {
        // One row per level plus the trailing description or empty row: 3 levels give 4 rows, and
        // a null task gives 0.
        int count = 0;
        if (mData != null){
            count += 1;
            if(mData.getContent() != null){
                count += mData.getContent().size();
            }
        }
        return count;
    }

    public interface WantCashingListener{
        /**
         * type receives the level number of the row whose red bag was tapped.
         */
        void onWantCashingPost(long usertaskId, int type);
    }

    /**
     * Fields are package-private so the generated ViewBinder can assign them.
     */
    public static class TaskViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvTaskStep;
        TextView mTvTaskTitle;
        ImageView mIvRedBag;
        TextView mTvAwardContent;
        PicProgressBar mPpbLeft;
        PicProgressBar mPpbRight;
        ImageView mIvTerminalLeft;
        ImageView mIvTerminalRight;
        TextView mTvProgressLeft;
        TextView mTvProgressRight;
        LinearLayout mLlItemContainer;
        LinearLayout mLlContainer;
        LinearLayout mLlWvContainer;
        WebView mWvRule;

        public TaskViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor fills every field before onBindViewHolder first uses the
            // holder.
            ButterKnife.bind(this, itemView);
        }
    }
}
