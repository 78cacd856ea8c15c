/*
 * Shows a list of HomeCommonBean items in a RecyclerView using two row layouts. getItemViewType
 * returns TYPE_NEW for an item whose type is "AdminEvaluate" and whose new-evaluate flag is true,
 * and TYPE_NORMAL for every other item. onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder picks a branch by holder class. Normal rows are styled by one adapter-wide
 * Type, not per item. A click on a row's container reports the position and a row code, 1 or 2, to
 * the single registered listener. refresh replaces the context, list and Type together and redraws
 * the whole list.
 */
package com.sh.iwantstudy.adpater;

import android.content.Context;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.bean.HomeCommonBean;
import com.sh.iwantstudy.utils.CalendarUtil;
import com.sh.iwantstudy.utils.PicassoUtil;

import java.util.List;

public class MineCollectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These are the view-type ids shared by getItemViewType and onCreateViewHolder. Any view type
     * other than TYPE_NEW gets the normal layout.
     */
    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_NEW = 2;
    /**
     * Used to inflate rows and to resolve colors. refresh replaces it.
     */
    private Context mContext;
    private List<HomeCommonBean> mData;
    /**
     * Applies to every normal row at once and selects the ZHUANTI, ACTIVITY or MATCH styling
     * branch in onBindViewHolder. If it is null, normal rows get only their time and title set.
     */
    private Type mType;
    private OnItemClickListener mListener;
    /**
     * The list may be null, and getItemCount then reports 0 rows. The constructor does not notify,
     * because the RecyclerView has not read the adapter yet.
     */
    public MineCollectionAdapter(Context context, List<HomeCommonBean> data, Type type){
        mContext = context;
        mData = data;
        mType = type;
    }

    /**
     * notifyDataSetChanged rebinds every visible row, which is needed because a change of Type
     * alone alters how all rows look.
     */
    public void refresh(Context context, List<HomeCommonBean> data, Type type){
        mContext = context;
        mData = data;
        mType = type;
        notifyDataSetChanged();
    }

    /**
     * Only one listener is kept. Passing null makes row clicks do nothing, because each click
     * handler checks for null.
     */
    public void setOnItemClickListener(OnItemClickListener listener){
        mListener = listener;
    }
    /**
     * The type argument is 1 for a normal row and 2 for a new-match row.
     */
    public interface OnItemClickListener{
        void onItemClick(int position,int type);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == TYPE_NEW){
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_nmatch_wtime, parent, false);
            NewMatchViewHolder newMatchViewHolder = new NewMatchViewHolder(inflate);
            return newMatchViewHolder;
        }
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_collection_detail, parent, false);
        CollectionViewHolder collectionViewHolder = new CollectionViewHolder(inflate);
        return collectionViewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // Calling equals on the constant means a null item type falls through to TYPE_NORMAL. The
        // Boolean flag is null-checked before unboxing. For example, "AdminEvaluate" with the flag
        // true gives TYPE_NEW, while the same type with the flag null or false gives TYPE_NORMAL.
        if(mData != null && mData.size()>0) {
            if ("AdminEvaluate".equals(mData.get(position).getType())) {
                if(mData.get(position).getIfNewEvaluate() != null && mData.get(position).getIfNewEvaluate()){
                    return TYPE_NEW;
                }
            }
        }
        return TYPE_NORMAL;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The holder's class, fixed when onCreateViewHolder created it, decides which binding
        // branch runs.
        if(holder instanceof CollectionViewHolder){
            CollectionViewHolder collectionViewHolder = (CollectionViewHolder) holder;
            if(mData != null && mData.size()>0) {
                // A null entry is skipped, so the recycled holder keeps whatever it showed the
                // last time it was bound.
                if(mData.get(position) != null) {
                    HomeCommonBean homeCommonBean = mData.get(position);
                    //普通
                    collectionViewHolder.mTvMineTime.setText(CalendarUtil.getDateWithTime(homeCommonBean.getModifiedAt()));
                    collectionViewHolder.mTvSpecialTitle.setText(TextUtils.isEmpty(homeCommonBean.getTitle()) ? "" : homeCommonBean.getTitle());
                    // Holders are recycled across rows, so this branch sets the visibility of
                    // every view explicitly before any per-item change.
                    if (mType == Type.ZHUANTI) {
                        collectionViewHolder.mTvSpecialTitle.setCompoundDrawables(null, null, null, null);
                        collectionViewHolder.mIvSpecialMa.setVisibility(View.GONE);
                        collectionViewHolder.mRlSpecialFlag.setVisibility(View.GONE);
                        collectionViewHolder.mIvSpecialType.setVisibility(View.GONE);
                        collectionViewHolder.mIvSpecialZhuantiicon.setVisibility(View.VISIBLE);
                        collectionViewHolder.mTvSpecialDots.setVisibility(View.GONE);
                        collectionViewHolder.mTvSpecialTitle.setVisibility(View.VISIBLE);
                        collectionViewHolder.mFlSpecialTitleimg.setVisibility(View.VISIBLE);
                        // With an image URL, the title image is loaded at 1100x500 and the title
                        // stays visible. Without one, the image frame is hidden and extId decides
                        // between the dots text and the title.
                        if(!TextUtils.isEmpty(homeCommonBean.getUrl())){
                            PicassoUtil.loadImageResizeCenterInside(homeCommonBean.getUrl(), 1100, 500, collectionViewHolder.mIvSpecialTitleimg);
                            collectionViewHolder.mTvSpecialTitle.setTextColor(ContextCompat.getColor(mContext,R.color.block_bg));
                            collectionViewHolder.mTvSpecialDots.setVisibility(View.GONE);
                            collectionViewHolder.mTvSpecialTitle.setVisibility(View.VISIBLE);
                        }else{
                            collectionViewHolder.mFlSpecialTitleimg.setVisibility(View.GONE);
                            collectionViewHolder.mTvSpecialTitle.setTextColor(ContextCompat.getColor(mContext,R.color.block_bg));
                            collectionViewHolder.mIvSpecialZhuantiicon.setVisibility(View.VISIBLE);
                            collectionViewHolder.mTvSpecialDots.setVisibility(View.VISIBLE);
                            if(mData.get(position).getExtId() != null){
                                // For extId 1 or 4 with no image, the title text moves into
                                // mTvSpecialDots, and both the title and the icon are hidden. Any
                                // other non-null extId keeps the title, with drawables cleared and
                                // the font_blackbg color.
                                if(mData.get(position).getExtId()==1||mData.get(position).getExtId()==4){
                                    collectionViewHolder.mTvSpecialDots.setVisibility(View.VISIBLE);
                                    collectionViewHolder.mTvSpecialDots.setText(mData.get(position).getTitle());
                                    collectionViewHolder.mTvSpecialTitle.setVisibility(View.GONE);
                                    collectionViewHolder.mIvSpecialZhuantiicon.setVisibility(View.GONE);
                                }else{
                                    collectionViewHolder.mTvSpecialDots.setVisibility(View.GONE);
                                    collectionViewHolder.mTvSpecialTitle.setVisibility(View.VISIBLE);
                                    collectionViewHolder.mTvSpecialTitle.setCompoundDrawables(null, null, null, null);
                                    collectionViewHolder.mTvSpecialTitle.setTextColor(ContextCompat.getColor(mContext,R.color.font_blackbg));
                                }
                            }
                        }

                        // getExtId is null-checked in each comparison here too, so a null Integer
                        // skips this switch.
                        if (homeCommonBean.getExtId() != null && (homeCommonBean.getExtId() == 1 || homeCommonBean.getExtId() == 4 || homeCommonBean.getExtId() == 8)){
                            // This runs after the URL branch, so it overrides the title color set
                            // there. For example, extId 2 with an image first gets block_bg at the
                            // earlier step, then color_f08098 here. extIds outside 1, 2, 3, 4 and
                            // 8 load no icon in this step.
                            PicassoUtil.loadImage(R.mipmap.icon_zhuanti_cur, collectionViewHolder.mIvSpecialZhuantiicon);
                            collectionViewHolder.mTvSpecialTitle.setTextColor(ContextCompat.getColor(mContext, R.color.font_blackbg));
                        }else if (homeCommonBean.getExtId() != null && homeCommonBean.getExtId() == 2){
                            PicassoUtil.loadImage(R.mipmap.icon_zhuanti_tips,
                                    collectionViewHolder.mIvSpecialZhuantiicon);
                            collectionViewHolder.mTvSpecialTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_f08098));
                        }else if (homeCommonBean.getExtId() != null && homeCommonBean.getExtId() == 3){
                            PicassoUtil.loadImage(R.mipmap.icon_zhuanti_topics, collectionViewHolder.mIvSpecialZhuantiicon);
                            collectionViewHolder.mTvSpecialTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_6088B8));
                        }

                        // The lambda captures the position from bind time. If the list changes
                        // without a rebind, the reported position can point to a different item.
                        collectionViewHolder.mLlContainer.setOnClickListener(v -> {
                            if(mListener != null){
                                mListener.onItemClick(position,1);
                            }
                        });
                    } else if (mType == Type.ACTIVITY){
                        // Clearing the drawable when there is no URL stops a recycled row from
                        // showing the previous item's picture. This branch uses a 1100x300 target,
                        // shorter than the other branches.
                        if(!TextUtils.isEmpty(homeCommonBean.getUrl())) {
                            PicassoUtil.loadImageResizeCenterInside(homeCommonBean.getUrl(), 1100, 300, collectionViewHolder.mIvSpecialTitleimg);
                        }else {
                            collectionViewHolder.mIvSpecialTitleimg.setImageDrawable(null);
                        }
                        // The default is INVISIBLE, which keeps the view's space. Apply state 0
                        // hides it fully, 5 shows it, and any other value, such as 3, leaves it
                        // INVISIBLE.
                        collectionViewHolder.mIvSpecialType.setVisibility(View.INVISIBLE);
                        collectionViewHolder.mIvSpecialMa.setVisibility(View.GONE);
                        collectionViewHolder.mIvSpecialZhuantiicon.setVisibility(View.VISIBLE);
                        collectionViewHolder.mIvSpecialZhuantiicon.setImageResource(R.mipmap.icon_special_activity);
                        // The location flag appears only when the region is non-empty.
                        if (!TextUtils.isEmpty(homeCommonBean.getRegion())) {
                            collectionViewHolder.mRlSpecialFlag.setVisibility(View.VISIBLE);
                            collectionViewHolder.mTvSpecialLocation.setText(homeCommonBean.getRegion());
                        }else {
                            collectionViewHolder.mRlSpecialFlag.setVisibility(View.GONE);
                        }

                        if(homeCommonBean.getApplyState() == 0) {
                            collectionViewHolder.mIvSpecialType.setVisibility(View.GONE);
                        }else if(homeCommonBean.getApplyState() == 5){
                            collectionViewHolder.mIvSpecialType.setVisibility(View.VISIBLE);
                        }

                        collectionViewHolder.mLlContainer.setOnClickListener(v -> {
                            if(mListener != null){
                                mListener.onItemClick(position,1);
                            }
                        });

                    } else if(mType == Type.MATCH){
                        if(!TextUtils.isEmpty(homeCommonBean.getUrl())) {
                            PicassoUtil.loadImageResizeCenterInside(homeCommonBean.getUrl(), 1100, 500, collectionViewHolder.mIvSpecialTitleimg);
                        }else {
                            collectionViewHolder.mIvSpecialTitleimg.setImageDrawable(null);
                        }
                        collectionViewHolder.mIvSpecialType.setVisibility(View.INVISIBLE);
                        collectionViewHolder.mIvSpecialMa.setVisibility(View.GONE);
                        collectionViewHolder.mIvSpecialZhuantiicon.setVisibility(View.VISIBLE);

                        // "BiSai" and "PingJi" each set a different icon. Any other value sets
                        // none here, so the recycled image view keeps its previous picture.
                        if (homeCommonBean.getEvaluateType().equals("BiSai")) {
                            collectionViewHolder.mIvSpecialZhuantiicon.setImageResource(R.mipmap.icon_special_match);
                        }else if (homeCommonBean.getEvaluateType().equals("PingJi")) {
                            collectionViewHolder.mIvSpecialZhuantiicon.setImageResource(R.mipmap.icon_special_kaoji);
                        }

                        if (!TextUtils.isEmpty(homeCommonBean.getRegion())) {
                            collectionViewHolder.mRlSpecialFlag.setVisibility(View.VISIBLE);
                            collectionViewHolder.mTvSpecialLocation.setText(homeCommonBean.getRegion());
                        }else {
                            collectionViewHolder.mRlSpecialFlag.setVisibility(View.GONE);
                        }

                        // This uses the same mapping as the ACTIVITY branch: 0 means GONE, 5 means
                        // VISIBLE, and anything else stays INVISIBLE.
                        if(homeCommonBean.getApplyState() == 0) {
                            collectionViewHolder.mIvSpecialType.setVisibility(View.GONE);
                        }else if(homeCommonBean.getApplyState() == 5){
                            collectionViewHolder.mIvSpecialType.setVisibility(View.VISIBLE);
                        }

                        collectionViewHolder.mLlContainer.setOnClickListener(v -> {
                            if(mListener != null){
                                mListener.onItemClick(position,1);
                            }
                        });
                    }

                }
            }

        }else if (holder instanceof NewMatchViewHolder){
            // Binds the new-style match row. Its click reports row code 2.
            NewMatchViewHolder viewHolder = (NewMatchViewHolder)holder;
            if(mData != null && mData.size()>0) {
                if(mData.get(position) != null) {
                    HomeCommonBean homeCommonBean = mData.get(position);
                    viewHolder.mTvMineTime.setText(CalendarUtil.getDateWithTime(homeCommonBean.getModifiedAt()));
                    // Only a null URL skips this block; an empty string still resizes the poster
                    // and attempts a load. Height comes from the current width by integer
                    // division. For example, a width of 300 gives 300*762/540 = 423, and a width
                    // of 540 gives 762.
                    if(homeCommonBean.getUrl() != null){
                        ViewGroup.LayoutParams params = viewHolder.mIvMatchPost.getLayoutParams();
                        int width = params.width;
                        // poster keeps a 540:762 aspect ratio
                        int realHeight = width * 762 / 540;
                        params.height = realHeight;
                        viewHolder.mIvMatchPost.setLayoutParams(params);
                        // The image is fitted inside 800x1120, which matches the poster's
                        // height-to-width proportion.
                        PicassoUtil.loadImageResizeCenterInside(homeCommonBean.getUrl(), 800, 1120, viewHolder.mIvMatchPost);
                    }
                    // A match counts as ended only when the current time is strictly past
                    // getEndAt. An end time equal to now or later shows the running icon. The
                    // state is drawn as the view's background, not its image.
                    if(System.currentTimeMillis() - homeCommonBean.getEndAt()> 0){
                        //已结束
                        viewHolder.mIvMatchState.setBackgroundResource(R.mipmap.icon_nmatch_end);
                    }else{
                        //进行中
                        viewHolder.mIvMatchState.setBackgroundResource(R.mipmap.icon_nmatch_run);
                    }

                    viewHolder.mTvMatchTitle.setText(TextUtils.isEmpty(homeCommonBean.getTitle()) ? "" : homeCommonBean.getTitle());

                    viewHolder.mTvMatchPosition.setText(TextUtils.isEmpty(homeCommonBean.getRegion()) ? "" : homeCommonBean.getRegion());

                    // The list-time text wins when it is non-empty. Otherwise, the begin time is
                    // formatted by CalendarUtil.getYYYYMMDDHHMM.
                    viewHolder.mTvMatchTime.setText(TextUtils.isEmpty(homeCommonBean.getTimeInList())?
                            CalendarUtil.getYYYYMMDDHHMM(homeCommonBean.getBeginAt()) : homeCommonBean.getTimeInList());

                    // The host name and its tag are shown or hidden together, and only for items
                    // that have an organisation.
                    if(homeCommonBean.isIfHasOrg()) {
                        viewHolder.mTvMatchHost.setText(homeCommonBean.isIfHasOrg() ? homeCommonBean.getOrgName() : "");
                        viewHolder.mTvMatchHost.setVisibility(View.VISIBLE);
                        viewHolder.mTvHostTag.setVisibility(View.VISIBLE);
                    }else {
                        viewHolder.mTvMatchHost.setVisibility(View.GONE);
                        viewHolder.mTvHostTag.setVisibility(View.GONE);

                    }
                    // A paid item shows its charge through String.valueOf. A free item shows the
                    // fixed label.
                    viewHolder.mTvMatchFee.setText(homeCommonBean.isIfNeedPay() ? String.valueOf(homeCommonBean.getCharge()) : "免费");

                    if (TextUtils.isEmpty(homeCommonBean.getOriginalPrice())){
                        viewHolder.mTvMatchOrigin.setVisibility(View.GONE);
                    }else {
                        // The strike-through marks this as an original price set beside the fee.
                        // The view is hidden when there is no such price.
                        viewHolder.mTvMatchOrigin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        viewHolder.mTvMatchOrigin.setText(homeCommonBean.getOriginalPrice());
                        viewHolder.mTvMatchOrigin.setVisibility(View.VISIBLE);
                    }

                    // This also captures the bind-time position and reports row code 2 so the
                    // listener can tell this layout from normal rows.
                    viewHolder.mLlContainer.setOnClickListener(v -> {
                        if(mListener != null){
                            mListener.onItemClick(position,2);
                        }
                    });
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are requested.
        return mData!=null ? mData.size() : 0;
    }

    public static class CollectionViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.tv_mine_time)
        TextView mTvMineTime;
        @Bind(R.id.iv_special_type)
        ImageView mIvSpecialType;
        @Bind(R.id.tv_special_title)
        TextView mTvSpecialTitle;
        @Bind(R.id.iv_special_titleimg)
        ImageView mIvSpecialTitleimg;
        @Bind(R.id.tv_special_location)
        TextView mTvSpecialLocation;
        @Bind(R.id.rl_special_flag)
        RelativeLayout mRlSpecialFlag;
        @Bind(R.id.ll_container)
        LinearLayout mLlContainer;
        @Bind(R.id.iv_special_ma)
        ImageView mIvSpecialMa;
        @Bind(R.id.fl_special_titleimg)
        FrameLayout mFlSpecialTitleimg;
        @Bind(R.id.iv_special_zhuantiicon)
        ImageView mIvSpecialZhuantiicon;
        @Bind(R.id.tv_special_dots)
        TextView mTvSpecialDots;

        public CollectionViewHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public static class NewMatchViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.iv_match_post)
        ImageView mIvMatchPost;
        @Bind(R.id.iv_match_state)
        ImageView mIvMatchState;
        @Bind(R.id.tv_match_position)
        TextView mTvMatchPosition;
        @Bind(R.id.tv_match_time)
        TextView mTvMatchTime;
        @Bind(R.id.tv_match_host)
        TextView mTvMatchHost;
        @Bind(R.id.tv_host_tag)
        TextView mTvHostTag;
        @Bind(R.id.tv_match_fee)
        TextView mTvMatchFee;
        @Bind(R.id.tv_match_title)
        TextView mTvMatchTitle;
        @Bind(R.id.ll_container)
        LinearLayout mLlContainer;
        @Bind(R.id.tv_mine_time)
        TextView mTvMineTime;
        @Bind(R.id.tv_match_origin)
        TextView mTvMatchOrigin;

        public NewMatchViewHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Chooses one of the three normal-row styling branches in onBindViewHolder for the whole
     * adapter. TYPE_NEW rows ignore it.
     */
    public enum Type{
        ZHUANTI,ACTIVITY,MATCH
    }

}
