/*
 * Lists score changes in a RecyclerView, one row per ScoreCommonBean, with its description, a
 * signed point amount and the date of the change. onCreateViewHolder inflates the row, and
 * onBindViewHolder fills it from the bean at that position. The list is kept as the same object
 * that was passed in, and rows have no tap handling.
 */
package com.sh.iwantstudy.adpater;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.bean.ScoreCommonBean;
import com.sh.iwantstudy.utils.CalendarUtil;

import java.util.List;

public class ScoreDetailAdapter extends RecyclerView.Adapter<ScoreDetailAdapter.ScoreDetailViewHolder> {

    private Context mContext;
    private List<ScoreCommonBean> mData;

    public ScoreDetailAdapter(Context context, List<ScoreCommonBean> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public ScoreDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the layout params declared on the layout's root are not
        // applied to the row.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_score_detail, null);
        ScoreDetailViewHolder holder = new ScoreDetailViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ScoreDetailViewHolder holder, int position) {
        // A null or empty list leaves the row untouched; getItemCount already reports zero rows
        // for a null list.
        if (mData != null && mData.size() > 0) {
            holder.mTvScoreDes.setText(TextUtils.isEmpty(mData.get(position).getDetail()) ? "" : mData.get(position).getDetail());
            // The sign is written first and the number is appended after it: a PLUS entry with
            // operatePoint 5 shows +5, and a DECREASE entry with 5 shows -5.
            if ("PLUS".equals(mData.get(position).getType())) {
                holder.mTvScoreDetail.setText("+");
            } else if ("DECREASE".equals(mData.get(position).getType())) {
                holder.mTvScoreDetail.setText("-");
            }
            // The %d conversion needs getOperatePoint to return an integer type; String.format
            // formats the digits with the default locale.
            holder.mTvScoreDetail.append(String.format("%d", mData.get(position).getOperatePoint()));
            // The modification time is passed through CalendarUtil.getYYYYMMDD, and the text it
            // returns is shown as the row's date.
            holder.mTvScoreTime.setText(CalendarUtil.getYYYYMMDD(mData.get(position).getModifiedAt()));
        }
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    /**
     * Static, so it holds no reference to the adapter; its fields are package-visible so the
     * matching ViewBinder can assign them.
     */
    public static class ScoreDetailViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_score_des)
        TextView mTvScoreDes;
        @Bind(R.id.tv_score_time)
        TextView mTvScoreTime;
        @Bind(R.id.tv_score_detail)
        TextView mTvScoreDetail;

        public ScoreDetailViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
