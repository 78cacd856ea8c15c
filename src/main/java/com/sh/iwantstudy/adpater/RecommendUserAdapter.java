/*
 * Shows a list of UserBean entries as RecyclerView rows. Each row has an avatar, a name, a
 * signature and a tag that marks teachers, brand organisations or organisations. A tap on a row is
 * reported to an optional listener with the user's type and number. onCreateViewHolder inflates
 * the row layout, and onBindViewHolder fills every view from the bean at that position. Because
 * rows are reused, onBindViewHolder resets the visibility of both tags before it chooses which one
 * to show.
 */
package com.sh.iwantstudy.adpater;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.bean.UserBean;
import com.sh.iwantstudy.utils.PicassoUtil;
import com.sh.iwantstudy.utils.UrlFactory;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class RecommendUserAdapter extends RecyclerView.Adapter<RecommendUserAdapter.RecommendUserHolder> {

    private Context mContext;
    private List<UserBean> mData;
    /**
     * Optional; taps do nothing until setOnItemClickListener supplies a listener.
     */
    private OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public RecommendUserAdapter(Context context, List<UserBean> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public RecommendUserHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_recommend_org, parent, false);
        return new RecommendUserHolder(view);
    }

    @Override
    public void onBindViewHolder(RecommendUserHolder holder, int position) {
        final UserBean bean = mData.get(position);
        // The avatar URL is built from the user's number converted to a string, and the gender is
        // passed to the loader together with that URL.
        PicassoUtil.loadUserIcon(UrlFactory.getUserIcon(mContext, String.valueOf(bean.getNumber())), bean.getGender(), holder.mIvRuIcon);
        holder.mTvRuName.setText(TextUtils.isEmpty(bean.getName()) ? "" : bean.getName());
        // A null or empty signature is replaced by a fixed placeholder text, so this line is not
        // left blank.
        holder.mTvRuAutograph.setText(TextUtils.isEmpty(bean.getAutograph()) ? "Ta什么也没说" : bean.getAutograph());
        // Both tag views are reset first because a recycled row may still have the visibility that
        // was set for a different user.
        holder.mTvRuTag.setVisibility(View.VISIBLE);
        holder.mIvTeacherTag.setVisibility(View.GONE);
        // The order of the checks sets the priority. TEACHER shows only the image tag, even when
        // the brand flag is set. The brand flag comes before type ORG, so an ORG with isIsBrandOrg
        // true gets the brand tag. Any other type shows no tag.
        if ("TEACHER".equals(bean.getType())) {
            holder.mTvRuTag.setVisibility(View.GONE);
            holder.mIvTeacherTag.setVisibility(View.VISIBLE);
        } else if (bean.isIsBrandOrg() != null && bean.isIsBrandOrg()) {
            holder.mTvRuTag.setText("品牌");
            holder.mTvRuTag.setBackgroundResource(R.drawable.bg_tag_brand);
        } else if ("ORG".equals(bean.getType())) {
            holder.mTvRuTag.setText("机构");
            holder.mTvRuTag.setBackgroundResource(R.drawable.bg_tag_org);
        } else {
            holder.mTvRuTag.setVisibility(View.GONE);
        }
        // bean is final and captured here, so a tap reports the user who was bound at this point;
        // the list is not read again.
        holder.mLlContainer.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onItemClick(bean.getType(), bean.getNumber());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return mData != null ? mData.size() : 0;
    }


    public interface OnItemClickListener {
        void onItemClick(String type, long number);
    }

    /**
     * Its fields are package-visible so that the matching ViewBinder can assign them during
     * ButterKnife.bind.
     */
    class RecommendUserHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ll_container)
        LinearLayout mLlContainer;
        @Bind(R.id.iv_ru_icon)
        CircleImageView mIvRuIcon;
        @Bind(R.id.iv_teacher_tag)
        ImageView mIvTeacherTag;
        @Bind(R.id.tv_ru_name)
        TextView mTvRuName;
        @Bind(R.id.tv_ru_autograph)
        TextView mTvRuAutograph;
        @Bind(R.id.tv_ru_tag)
        TextView mTvRuTag;

        public RecommendUserHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
