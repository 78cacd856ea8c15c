/*
 * Shows a list of contests as RecyclerView rows, each with a poster, title, running or ended
 * state, time text, an optional prize line and an optional grid of works. onBindViewHolder reads
 * one MatchNewBean per position and fills the holder, whose views ButterKnife binds in its
 * constructor. Taps go out through two callbacks that are set together with setOnEvaluateAward: a
 * tap on the row reports the item id and type, and a tap on a grid cell reports that work's id.
 * Both callbacks are optional; with none set, taps do nothing.
 */
package com.sh.iwantstudy.adpater;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.bean.MatchNewBean;
import com.sh.iwantstudy.utils.PicassoUtil;
import com.sh.iwantstudy.view.NoScrollingBlankGridView;

import java.util.List;

public class EvaluateAwardAdapter extends RecyclerView.Adapter<EvaluateAwardAdapter.AwardHolder>{

    private Context mContext;
    private List<MatchNewBean> mData;

    /**
     * Sets both callbacks at once; passing null for either one turns that kind of tap off, because
     * the click handlers check for null.
     */
    public void setOnEvaluateAward(OnMatchClickListener mOnMatchClickListener,OnWorkClickListener mOnWorkClickListener) {
        this.mOnMatchClickListener = mOnMatchClickListener;
        this.mOnWorkClickListener = mOnWorkClickListener;
    }

    private OnMatchClickListener mOnMatchClickListener;
    private OnWorkClickListener mOnWorkClickListener;

    public interface OnMatchClickListener{
        void onItemClick(long itemId,String type);
    }
    public interface OnWorkClickListener{
        void onWorkClick(Long id);
    }

    public EvaluateAwardAdapter(Context mContext, List<MatchNewBean> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    @Override
    public AwardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_evaluate_with_prize,parent,false);
        return new AwardHolder(view);
    }

    @Override
    public void onBindViewHolder(final AwardHolder holder, final int position) {

        // Position must be within mData. The list is kept by reference, so the caller must call a
        // notify method after changing it.
        final MatchNewBean bean = mData.get(position);

        Log.d("TAG", "onBindViewHolder: "+bean.getType());

        ViewGroup.LayoutParams layoutParams = holder.mIvMatchPost.getLayoutParams();
        // Keeps the poster at a 10:14 ratio based on its current width, using integer arithmetic;
        // for a width of 300 the height becomes 300*14/10 = 420.
        layoutParams.height = layoutParams.width*14/10;
        //设置view的布局参数
        holder.mIvMatchPost.setLayoutParams(layoutParams);
        // The requested 800 by 1120 size has the same 10:14 ratio as the view.
        PicassoUtil.loadImageResizeCenterInside(bean.getUrl(),800,1120,holder.mIvMatchPost);

        holder.mTvMatchTitle.setText(TextUtils.isEmpty(bean.getTitle())?"":bean.getTitle());

        // getEndAt is compared with the current time in milliseconds, so an end time exactly equal
        // to now still shows as running.
        if (System.currentTimeMillis()-bean.getEndAt()>0){
            holder.mIvMatchState.setBackgroundResource(R.mipmap.icon_nmatch_end);
            holder.mTvMatchProgress.setText("已结束");
        }else {
            holder.mIvMatchState.setBackgroundResource(R.mipmap.icon_nmatch_run);
            holder.mTvMatchProgress.setText("进行中");
        }
        holder.mTvMatchTime.setText(bean.getShowTime());

        if (bean.getPrize() != null && !TextUtils.isEmpty(bean.getPrize())) {
            holder.mTvWorkPrize.setText(bean.getPrize());
            holder.mTvWorkPrize.setVisibility(View.VISIBLE);
        } else {
            holder.mTvWorkPrize.setVisibility(View.GONE);
        }

        // A new EvaluateWorkAdapter is built on each bind, so a recycled holder's grid always
        // shows the current bean's works.
        if (bean.getWorks() != null && bean.getWorks().size() > 0) {
            holder.mLlWorkContainer.setVisibility(View.VISIBLE);
            holder.mNgvEvaluateWork.setAdapter(new EvaluateWorkAdapter(mContext, bean.getWorks()));
            holder.mNgvEvaluateWork.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
                    Log.d("TAG", "onBindViewHolder: "+index);
                    if (mOnWorkClickListener != null) {
                        mOnWorkClickListener.onWorkClick(bean.getWorks().get(index).getId());
                    }
                }

            });

        } else {
            holder.mLlWorkContainer.setVisibility(View.GONE);
        }

        // The lambda captures this bean, so a tap reports the item that was shown at bind time.
        holder.mLlContainer.setOnClickListener(v -> {
            if (mOnMatchClickListener != null) {
                mOnMatchClickListener.onItemClick(bean.getItemId(),bean.getType());
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mData != null?mData.size():0;
    }

    class AwardHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_time)
        TextView mTvTime;
        @Bind(R.id.tv_progress)
        TextView mTvProgress;
        @Bind(R.id.ll_container)
        RelativeLayout mLlContainer;

        @Bind(R.id.iv_match_state)
        ImageView mIvMatchState;
        @Bind(R.id.tv_match_title)
        TextView mTvMatchTitle;
        @Bind(R.id.tv_match_description)
        TextView mTvMatchDescription;
        @Bind(R.id.tv_match_time)
        TextView mTvMatchTime;
        @Bind(R.id.tv_match_progress)
        TextView mTvMatchProgress;
        @Bind(R.id.ll_match_container)
        LinearLayout mLlMatchContainer;
        @Bind(R.id.ngv_evaluate_work)
        NoScrollingBlankGridView mNgvEvaluateWork;
        @Bind(R.id.ll_work_container)
        LinearLayout mLlWorkContainer;
        @Bind(R.id.tv_work_prize)
        TextView mTvWorkPrize;
        @Bind(R.id.iv_match_post)
        ImageView mIvMatchPost;

        public AwardHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
