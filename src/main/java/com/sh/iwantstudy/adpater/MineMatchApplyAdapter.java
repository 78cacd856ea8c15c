/*
 * Shows match sign-up records in a RecyclerView, one row per MineMatchApplyBean, and opens a
 * result screen when a row is tapped. onCreateViewHolder inflates the row layout, and the holder
 * binds its views through ButterKnife. onBindViewHolder then fills the row from the bean at that
 * position, switching labels and visibility between individual ("USER") and group entries. The
 * evaluate id given at construction is passed to IntentUtil together with the tapped record's id.
 */
package com.sh.iwantstudy.adpater;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.bean.MineMatchApplyBean;
import com.sh.iwantstudy.utils.AlignedTextUtil;
import com.sh.iwantstudy.utils.CalendarUtil;
import com.sh.iwantstudy.utils.IntentUtil;

import java.util.List;

public class MineMatchApplyAdapter extends RecyclerView.Adapter<MineMatchApplyAdapter.MatchApplyHolder> {

    private Activity mContext;
    private List<MineMatchApplyBean> mData;
    private final Html.ImageGetter mImageGetter;

    /**
     * Passed unchanged into every navigation call as the first id argument.
     */
    private long mEvaluateId;

    public MineMatchApplyAdapter(Activity context, List<MineMatchApplyBean> data, long evaluateId) {
        mContext = context;
        mData = data;
        mEvaluateId = evaluateId;
        // Treats each image source string as a numeric drawable resource id; a non-numeric source
        // makes Integer.parseInt throw NumberFormatException.
        mImageGetter = source -> ContextCompat.getDrawable(mContext,
                Integer.parseInt(source));
    }

    @Override
    public MatchApplyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_match_apply_detail, parent, false);
        return new MatchApplyHolder(view);
    }

    @Override
    public void onBindViewHolder(MatchApplyHolder holder, int position) {
        // With a null list the row is left unbound; getItemCount returns 0 in that case, so this
        // is normally not reached.
        if (mData != null) {
            final MineMatchApplyBean bean = mData.get(position);
            holder.mTvMatchApplyTime.setText(CalendarUtil.getTime(bean.getCreatedAt(), "yyyy.MM.dd HH:mm"));
            // Only the exact type "USER" uses the individual layout, where the program row and the
            // badge are hidden. Any other type, including null, gets the group layout, with the
            // program name, contact labels and a visible badge.
            if ("USER".equals(bean.getType())) {
                holder.mLlMatchApplyItem.setVisibility(View.GONE);
                holder.mTvMatchApplyTagUser.setText("姓名：");
                holder.mTvMatchApplyUser.setText(bean.getFullName());
                holder.mTvMatchApplyTagPhone.setText("电话：");
                holder.mTvMatchApplyPhone.setText(bean.getPhone());
                holder.mTvMatchApplyTag.setText("独立报名");
                holder.mTvMatchApplyTag.setVisibility(View.GONE);
            } else {
                holder.mLlMatchApplyItem.setVisibility(View.VISIBLE);
                holder.mTvMatchApplyTagItem.setText("参赛节目：");
                holder.mTvMatchApplyItem.setText(bean.getItemName());
                // The contact label is formatted by AlignedTextUtil with width 4 before the colon
                // is appended, so the colon follows the formatted text rather than being passed
                // through it.
                holder.mTvMatchApplyTagUser.setText(AlignedTextUtil.formatText("联系人", 4));
                holder.mTvMatchApplyTagUser.append("：");
                holder.mTvMatchApplyUser.setText(bean.getFullName());
                holder.mTvMatchApplyTagPhone.setText("联系电话：");
                holder.mTvMatchApplyPhone.setText(bean.getPhone());
                holder.mTvMatchApplyTag.setText("团体报名");
                holder.mTvMatchApplyTag.setVisibility(View.VISIBLE);
            }

            // Rows are recycled, so the listener is replaced on every bind and captures this row's
            // bean and position.
            holder.mLlMatchApplyContainer.setOnClickListener(view -> {
                // The range is checked again at tap time because the list may have shrunk since
                // binding. The id is read from the list at tap time, while the type comes from the
                // bean captured at bind.
                if (mData != null && position < mData.size()) {
                    // Only "TEAM" navigates as a team. Every other type navigates with "USER",
                    // including types that got the group layout above.
                    if ("TEAM".equals(bean.getType())) {
                        IntentUtil.getInstance().intentToGroupResult(mContext, mEvaluateId,
                                mData.get(position).getId(), "TEAM");
                    } else {
                        IntentUtil.getInstance().intentToGroupResult(mContext, mEvaluateId,
                                mData.get(position).getId(), "USER");
                    }
                }
            });
        }
    }

    class MatchApplyHolder extends RecyclerView.ViewHolder {

        TextView mTvMatchApplyTime;
        TextView mTvMatchApplyTagItem;
        TextView mTvMatchApplyItem;
        LinearLayout mLlMatchApplyItem;
        TextView mTvMatchApplyTagUser;
        TextView mTvMatchApplyUser;
        TextView mTvMatchApplyTagPhone;
        TextView mTvMatchApplyPhone;
        TextView mTvMatchApplyDetail;
        TextView mTvMatchApplyTag;
        LinearLayout mLlMatchApplyContainer;

        public MatchApplyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Appends two spaces and a "$", then lays an ImageSpan over that last character so the team
     * icon is drawn in its place. For "Dance" the string becomes "Dance  $" of length 8, and the
     * span covers index 7 to 8.
     */
    private SpannableString getText(String textMessage) {
        String html = textMessage + "  $";
        SpannableString spannableString = new SpannableString(html);
        ImageSpan imageSpan = new ImageSpan(mContext, R.mipmap.icon_team_evaluate_tag, ImageSpan.ALIGN_BASELINE);
        spannableString.setSpan(imageSpan, spannableString.length() - 1, spannableString.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list, which keeps onBindViewHolder from being asked for rows.
        return mData != null ? mData.size() : 0;
    }
}
