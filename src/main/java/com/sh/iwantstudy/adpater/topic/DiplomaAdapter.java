/*
 * Shows a list of diplomas, each row with a cover image, an evaluation title and a prize title.
 * The cover is sized from the window width. Tapping a row opens the diploma detail screen for that
 * diploma's id and the user id given to the constructor. Row views are bound into DiplomaHolder
 * fields when the holder is built.
 */
package com.sh.iwantstudy.adpater.topic;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.bean.DiplomaBean;
import com.sh.iwantstudy.utils.DensityUtil;
import com.sh.iwantstudy.utils.IntentUtil;
import com.sh.iwantstudy.utils.PicassoUtil;

import java.util.List;

public class DiplomaAdapter extends RecyclerView.Adapter<DiplomaAdapter.DiplomaHolder> {

    private Context mContext;

    private List<DiplomaBean> mData;

    /**
     * Passed unchanged to every detail screen opened from this list, together with the tapped
     * diploma's id.
     */
    private final String mUserId;

    public DiplomaAdapter(Context context, List<DiplomaBean> data,String userId) {
        mContext = context;
        mData = data;
        mUserId = userId;
    }

    @Override
    public DiplomaHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_diploma, parent, false);
        return new DiplomaHolder(v);
    }

    @Override
    public void onBindViewHolder(DiplomaHolder holder, int position) {
        //封面宽高按297*210的比例设置
        final DiplomaBean diplomaBean = mData.get(position);

        ViewGroup.LayoutParams layoutParams = holder.mIvDiplomaCover.getLayoutParams();
        layoutParams.width = DensityUtil.getWindowWidth(mContext) * 3 / 10;
        // Integer math runs left to right and truncates. For a 1080 px wide window the width is
        // 1080*3/10 = 324 and the height is 324*210/297 = 68040/297 = 229.
        layoutParams.height = DensityUtil.getWindowWidth(mContext) * 3 /10 * 210 / 297;
        holder.mIvDiplomaCover.setLayoutParams(layoutParams);

        PicassoUtil.loadImageCenterCrop(diplomaBean.getCoverUrl(),
                holder.mIvDiplomaCover);
        holder.mTvDiplomaTitle.setText(diplomaBean.getEvaluateTitle());
        holder.mTvDiplomaPrize.setText(diplomaBean.getTitle());
        // The lambda captures this bind's diplomaBean, so a recycled holder gets a new listener
        // for its new item on each bind.
        holder.mLlContainer.setOnClickListener((view) ->
                IntentUtil.getInstance().intentToDiplomaDetail(mContext,
                        diplomaBean.getId(), mUserId));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder, which does not check for null, is
        // never reached in that case.
        return mData!=null? mData.size(): 0;
    }


    public class DiplomaHolder extends RecyclerView.ViewHolder {
        LinearLayout mLlContainer;
        ImageView mIvDiplomaCover;
        TextView mTvDiplomaTitle;
        TextView mTvDiplomaPrize;

        /**
         * Fills the four view fields from itemView right away, so they are set before any bind
         * uses them.
         */
        public DiplomaHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
