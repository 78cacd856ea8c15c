/*
 * Shows recommended users as RecyclerView rows with an avatar, a name, a signature line and a tag
 * for teacher, brand or organisation. Each bind fills a ButterKnife-bound holder from one
 * UserDetailBean and sets a row tap that passes the user's type and number to the optional
 * listener.
 */
package com.sh.iwantstudy.adpater;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.bean.UserDetailBean;
import com.sh.iwantstudy.utils.PicassoUtil;
import com.sh.iwantstudy.utils.UrlFactory;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class FindOrgAdapter extends RecyclerView.Adapter<FindOrgAdapter.FindOrgHolder> {

    private Context mContext;
    private List<UserDetailBean> mData;

    public interface OnItemClickListener{
       void onItemClick(String type,long userNumber);
    }

    private OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    public FindOrgAdapter(Context mContext, List<UserDetailBean> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    @Override
    public FindOrgHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_recommend_org,parent,false);
        return new FindOrgHolder(view);
    }

    @Override
    public void onBindViewHolder(FindOrgHolder holder, final int position) {
        final UserDetailBean bean = mData.get(position);
        // The avatar URL is built from the user number, and the gender is passed to the loader
        // along with it.
        PicassoUtil.loadUserIcon(UrlFactory.getUserIcon(mContext,String.valueOf(bean.getUserNumber())),
                bean.getGender(),
                holder.mIvRuIcon);
        holder.mTvRuName.setText(TextUtils.isEmpty(bean.getShowName())?"":bean.getShowName());
        // An empty or null signature falls back to a fixed placeholder text.
        holder.mTvRuAutograph.setText(TextUtils.isEmpty(bean.getAutograph())?"ta什么也没说":bean.getAutograph());
        // The tag is made visible before the checks because an earlier bind may have hidden it on
        // a recycled holder.
        holder.mTvRuTag.setVisibility(View.VISIBLE);
        // The checks run in order, so teacher wins over brand and brand wins over organisation: a
        // bean of type ORG with getBrandOrg true shows 品牌, not 机构.
        if ("TEACHER".equals(bean.getType())) {
            holder.mTvRuTag.setText("师");
            holder.mTvRuTag.setBackgroundResource(R.drawable.bg_tag_teacher);
        } else if (bean.getBrandOrg() != null && bean.getBrandOrg()) {
            holder.mTvRuTag.setText("品牌");
            holder.mTvRuTag.setBackgroundResource(R.drawable.bg_tag_brand);
        } else if ("ORG".equals(bean.getType())) {
            holder.mTvRuTag.setText("机构");
            holder.mTvRuTag.setBackgroundResource(R.drawable.bg_tag_org);
        } else {
            holder.mTvRuTag.setVisibility(View.GONE);
        }

        // The lambda captures this bean; with no listener set, a tap does nothing.
        holder.mLlContainer.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onItemClick(bean.getType(),bean.getUserNumber());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mData != null?mData.size():0;
    }

    class FindOrgHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.ll_container)
        LinearLayout mLlContainer;
        @Bind(R.id.iv_ru_icon)
        CircleImageView mIvRuIcon;
        @Bind(R.id.tv_ru_name)
        TextView mTvRuName;
        @Bind(R.id.tv_ru_autograph)
        TextView mTvRuAutograph;
        @Bind(R.id.tv_ru_tag)
        TextView mTvRuTag;

        public FindOrgHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
