/*
 * Feeds a RecyclerView with MineActivityBean items, drawing each one as one of three row layouts.
 * getItemViewType picks a view-type code from the bean's type string and new-evaluate flag.
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder fills it
 * according to the holder class. For plain rows, the adapter-wide Type given at construction or in
 * refresh decides which bean fields are shown, while match rows depend on the recommend flag
 * instead. Taps are reported to an optional OnChildItemClickListener with the bound position and a
 * code for the row kind.
 */
package com.sh.iwantstudy.adpater;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Log;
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
import com.sh.iwantstudy.bean.MineActivityBean;
import com.sh.iwantstudy.utils.CalendarUtil;
import com.sh.iwantstudy.utils.PicassoUtil;
import com.sh.iwantstudy.view.RecyclerImageView;

import java.util.List;

/**
 *公用活动item适配器
 */
public class MineActivityRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder; the same
     * numbers 1, 2 and 3 are passed as literal viewId values to onChildItemClick by plain,
     * new-match and group rows respectively.
     */
    public static final int NORMAL = 1;
    public static final int NEW_MATCH = 2;
    public static final int MATCH_GROUP = 3;
    /**
     * The caller's own list, held by reference, so changing it requires refresh or a notify call;
     * getItemCount treats null as empty, and the other methods index into it directly.
     */
    private List<MineActivityBean> mData;
    /**
     * Used to inflate rows and to resolve colors and drawables; refresh may replace it.
     */
    private Context mContext;
    /**
     * Only affects rows bound to ActivityViewHolder, where it selects the binding branch; match
     * rows ignore it.
     */
    private Type mType;
    /**
     * Set only by the four-argument constructor and left alone by refresh; when true, both match
     * row kinds draw the recommend tag image before their title.
     */
    private boolean isRecommend = false;//是否为推荐
    /**
     * Optional; each click handler reads this field at tap time and checks it for null, so a
     * listener set after binding still receives clicks.
     */
    private OnChildItemClickListener mListener;
    /**
     * Leaves isRecommend false, so match titles are shown without the tag.
     */
    public MineActivityRecyclerAdapter(Context context, List<MineActivityBean> beanList,Type type){
        mData = beanList;
        mContext = context;
        mType = type;
    }

    public MineActivityRecyclerAdapter(Context context, List<MineActivityBean> beanList, Type type, boolean isTuijian){
        mData = beanList;
        mContext = context;
        mType = type;
        isRecommend = isTuijian;
    }
    public void setOnChildItemClickListener(OnChildItemClickListener listener){
        mListener = listener;
    }

    /**
     * Swaps context, list and type together and redraws every row; isRecommend and the listener
     * are kept.
     */
    public void refresh(Context context, List<MineActivityBean> beanList,Type type){
        mContext = context;
        mData = beanList;
        mType = type;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view;
        // Any code other than NEW_MATCH and MATCH_GROUP, NORMAL included, falls through to the
        // plain special-row layout.
        if (viewType == NEW_MATCH) {
            // Inflating against the parent without attaching gives the row the parent's layout
            // params, while RecyclerView attaches the row itself.
            view = LayoutInflater.from(mContext).inflate(R.layout.item_new_match, parent, false);
            return new NewMatchViewHolder(view);
        } else if (viewType == MATCH_GROUP){
            view = LayoutInflater.from(mContext).inflate(R.layout.item_match_group, parent, false);
            return new MatchGroupViewHolder(view);
        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_ma_special, parent, false);
            return new ActivityViewHolder(view);
        }

    }

    @Override
    public int getItemViewType(int position) {
        // With a null or empty list every position reports NORMAL; with data present, position is
        // assumed to be in range.
        if (mData != null && mData.size() > 0){
            // Evaluate, BiSai and PingJi items get the new match layout only when their
            // new-evaluate flag is set; for example, a "BiSai" item with the flag false falls
            // through to NORMAL and is drawn by the Type-based branches. Comparing against the
            // literal first lets a null type yield NORMAL.
            if (("AdminEvaluate".equals(mData.get(position).getType()) || "BiSai".equals(mData.get(position).getType()) || "PingJi".equals(mData.get(position).getType())) && mData.get(position).isIfNewEvaluate()){
                return NEW_MATCH;
            } else if ("AdminEvaluateGroup".equals(mData.get(position).getType())){
                return MATCH_GROUP;
            }
        }

        return NORMAL;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // pos is copied into a final local so the click listeners below can capture it; it stays
        // the bind-time position, so a row that moves without being rebound reports its old
        // position.
        final MineActivityBean bean = mData.get(position);
        final int pos = position;
        // The branch is chosen by holder class, which onCreateViewHolder derived from
        // getItemViewType, so NORMAL rows always arrive here as ActivityViewHolder.
        if (holder instanceof ActivityViewHolder) {
            final ActivityViewHolder realHolder = (ActivityViewHolder) holder;
            // The title is set first for every plain row; the AdminZhuanTi branch may overwrite it
            // or hide this view.
            realHolder.mTvSpecialTitle.setText(TextUtils.isEmpty(bean.getTitle()) ? "" : bean.getTitle());

            // Taps on this inner container, not the whole item, report viewId 1, whatever mType
            // is; each bind replaces the previous listener.
            realHolder.mLlMazContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null){
                        mListener.onChildItemClick(pos, 1);
                    }
                }
            });

            // Holders are recycled, so the branches set visibility explicitly instead of relying
            // on layout defaults.
            if (mType == Type.ACTIVITY) {

                // The banner is requested at 1100 by 300; with a null url the view keeps whatever
                // it showed before.
                if (bean.getUrl() != null) {
                    PicassoUtil.loadImageResizeCenterInsideDefaultPlaceholder(bean.getUrl(), 1100, 300, realHolder.mIvSpecialTitleimg);
                }

                realHolder.mIvSpecialZhuantiicon.setImageResource(R.mipmap.icon_special_activity);
                realHolder.mIvSpecialType.setVisibility(View.INVISIBLE);
                realHolder.mIvSpecialMa.setVisibility(View.GONE);
                realHolder.mIvSpecialZhuantiicon.setVisibility(View.VISIBLE);
                // Apply state 0 hides the badge and 5 shows it; any other value, say 3, keeps the
                // INVISIBLE set just above, which reserves the badge's space without drawing it.
                if (bean.getApplyState() == 0) {
                    realHolder.mIvSpecialType.setVisibility(View.GONE);

                } else if (bean.getApplyState() == 5) {
                    realHolder.mIvSpecialType.setVisibility(View.VISIBLE);

                }
                if (bean.getRegion() != null) {
                    realHolder.mTvSpecialLocation.setText(bean.getRegion());
                    realHolder.mRlSpecialFlag.setVisibility(View.VISIBLE);
                } else {
                    realHolder.mRlSpecialFlag.setVisibility(View.GONE);
                }

            } else if (mType == Type.MATCH) {

                // Match banners are requested taller, at 1100 by 500, and come from the nested
                // media object rather than the bean's own url.
                if (bean.getMedia() != null && bean.getMedia().getUrl() != null) {
                    PicassoUtil.loadImageResizeCenterInsideDefaultPlaceholder(bean.getMedia().getUrl(), 1100, 500, realHolder.mIvSpecialTitleimg);
                }

                // Only the BiSai and PingJi type strings choose an icon; other types keep whatever
                // icon the view already shows.
                if (bean.getType().equals("BiSai")) {
                    realHolder.mIvSpecialZhuantiicon.setImageResource(R.mipmap.icon_special_match);
                } else if (bean.getType().equals("PingJi")) {
                    realHolder.mIvSpecialZhuantiicon.setImageResource(R.mipmap.icon_special_kaoji);
                }

                realHolder.mIvSpecialType.setVisibility(View.INVISIBLE);
                realHolder.mIvSpecialMa.setVisibility(View.GONE);
                realHolder.mIvSpecialZhuantiicon.setVisibility(View.VISIBLE);
                // The badge appears once the signup end time, in milliseconds, has passed; an end
                // time 1 ms before now gives a positive difference and VISIBLE, and an end time
                // equal to now gives 0 and GONE.
                if (System.currentTimeMillis() - bean.getSignupEndAt() > 0) {
                    realHolder.mIvSpecialType.setVisibility(View.VISIBLE);
                } else {
                    realHolder.mIvSpecialType.setVisibility(View.GONE);
                }

                // Match rows take the location from area, whereas activity rows use region.
                if (bean.getArea() != null) {
                    realHolder.mTvSpecialLocation.setText(bean.getArea());
                    realHolder.mRlSpecialFlag.setVisibility(View.VISIBLE);
                } else {
                    realHolder.mRlSpecialFlag.setVisibility(View.GONE);
                }
            } else if ((mType == Type.ACTIVITY_AND_MATCH || mType == Type.KAOJI) && bean.getType() != null) {

                // This branch resets the title color and re-shows the title, image frame and icon,
                // undoing what the AdminZhuanTi branch may have left on a recycled holder.
                if (bean.getType().equals("AdminActivity")) {

                    realHolder.mTvSpecialTitle.setTextColor(ContextCompat.getColor(mContext, R.color.black));

                    if (bean.getMedia() != null && bean.getMedia().getUrl() != null) {
                        PicassoUtil.loadImageResizeCenterInsideDefaultPlaceholder(bean.getMedia().getUrl(), 1100, 300, realHolder.mIvSpecialTitleimg);
                    }
                    realHolder.mIvSpecialZhuantiicon.setImageResource(R.mipmap.icon_special_activity);
                    realHolder.mIvSpecialType.setVisibility(View.INVISIBLE);
                    realHolder.mIvSpecialMa.setVisibility(View.GONE);
                    realHolder.mTvSpecialTitle.setVisibility(View.VISIBLE);
                    realHolder.mTvSpecialDots.setVisibility(View.GONE);
                    realHolder.mFlSpecialTitleimg.setVisibility(View.VISIBLE);
                    realHolder.mIvSpecialZhuantiicon.setVisibility(View.VISIBLE);
                    // Here the closed badge follows the apply end time, while the AdminEvaluate
                    // branch uses the signup end time.
                    if (System.currentTimeMillis() - bean.getApplyEndTime() > 0) {
                        realHolder.mIvSpecialType.setVisibility(View.VISIBLE);
                    } else {
                        realHolder.mIvSpecialType.setVisibility(View.GONE);
                    }
                    if (bean.getRegion() != null) {
                        realHolder.mTvSpecialLocation.setText(bean.getRegion());
                        realHolder.mRlSpecialFlag.setVisibility(View.VISIBLE);
                    } else {
                        realHolder.mRlSpecialFlag.setVisibility(View.GONE);
                    }

                } else if (bean.getType().equals("AdminEvaluate")) {

                    realHolder.mTvSpecialTitle.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                    if (bean.getMedia() != null && bean.getMedia().getUrl() != null) {
                        PicassoUtil.loadImageResizeCenterInsideDefaultPlaceholder(bean.getMedia().getUrl(), 1100, 500, realHolder.mIvSpecialTitleimg);
                    }
                    // The icon is chosen by the sub-type from geteType, because getType is already
                    // "AdminEvaluate" in this branch.
                    if (bean.geteType().equals("BiSai")) {
                        realHolder.mIvSpecialZhuantiicon.setImageResource(R.mipmap.icon_special_match);
                    } else if (bean.geteType().equals("PingJi")) {
                        realHolder.mIvSpecialZhuantiicon.setImageResource(R.mipmap.icon_special_kaoji);
                    }
                    realHolder.mIvSpecialType.setVisibility(View.INVISIBLE);
                    realHolder.mIvSpecialMa.setVisibility(View.GONE);
                    realHolder.mFlSpecialTitleimg.setVisibility(View.VISIBLE);
                    realHolder.mIvSpecialZhuantiicon.setVisibility(View.VISIBLE);
                    realHolder.mTvSpecialTitle.setVisibility(View.VISIBLE);
                    realHolder.mTvSpecialDots.setVisibility(View.GONE);
                    if (System.currentTimeMillis() - bean.getSignupEndAt() > 0) {
                        realHolder.mIvSpecialType.setVisibility(View.VISIBLE);
                    } else {
                        realHolder.mIvSpecialType.setVisibility(View.GONE);
                    }

                    if (bean.getArea() != null) {
                        realHolder.mTvSpecialLocation.setText(bean.getArea());
                        realHolder.mRlSpecialFlag.setVisibility(View.VISIBLE);
                    } else {
                        realHolder.mRlSpecialFlag.setVisibility(View.GONE);
                    }
                } else if (bean.getType().equals("AdminZhuanTi")) {
                    // dotName stays empty unless the title exists; it is shown in the dots text
                    // when the topic has no media and extId is 1 or 4.
                    String dotName = "";
                    if(mData.get(position).getTitle()!= null) {
                        dotName = mData.get(position).getTitle();
                        realHolder.mTvSpecialTitle.setText(mData.get(position).getTitle());
                    }
                    // Clears any compound drawable the title view carries from its layout or a
                    // previous bind.
                    realHolder.mTvSpecialTitle.setCompoundDrawables(null,null,null,null);
                    realHolder.mIvSpecialMa.setVisibility(View.GONE);
                    realHolder.mRlSpecialFlag.setVisibility(View.GONE);
                    realHolder.mIvSpecialType.setVisibility(View.GONE);
                    // With at least one media entry, the row shows the image frame and the normal
                    // title, but the image only loads when the first entry's type is "PIC".
                    if(bean.getMedias() != null && bean.getMedias().size() > 0){
                        if (bean.getMedias().get(0).getType().equals("PIC"))
                            PicassoUtil.loadImageResizeCenterInsideDefaultPlaceholder(bean.getMedias().get(0).getUrl(), 1100, 500, realHolder.mIvSpecialTitleimg);
                        realHolder.mIvSpecialZhuantiicon.setVisibility(View.VISIBLE);
                        realHolder.mTvSpecialTitle.setTextColor(ContextCompat.getColor(mContext, R.color.font_blackbg));
                        realHolder.mFlSpecialTitleimg.setVisibility(View.VISIBLE);
                        realHolder.mTvSpecialDots.setVisibility(View.GONE);
                        realHolder.mTvSpecialTitle.setVisibility(View.VISIBLE);
                    }else {
                        realHolder.mFlSpecialTitleimg.setVisibility(View.GONE);
                        realHolder.mTvSpecialTitle.setTextColor(ContextCompat.getColor(mContext, R.color.font_blackbg));
                        realHolder.mIvSpecialZhuantiicon.setVisibility(View.VISIBLE);
                        realHolder.mTvSpecialDots.setVisibility(View.VISIBLE);
                        if(mData.get(position).getExtId()!=null){
                            if(mData.get(position).getExtId() == 1 || mData.get(position).getExtId()  == 4){
                                realHolder.mTvSpecialDots.setVisibility(View.VISIBLE);
                                realHolder.mTvSpecialDots.setText(dotName);
                                realHolder.mTvSpecialTitle.setVisibility(View.GONE);
                                realHolder.mIvSpecialZhuantiicon.setVisibility(View.GONE);
                            } else{
                                realHolder.mTvSpecialDots.setVisibility(View.GONE);
                                realHolder.mTvSpecialTitle.setVisibility(View.VISIBLE);
                                realHolder.mTvSpecialTitle.setCompoundDrawables(null,null,null,null);
                                realHolder.mTvSpecialTitle.setTextColor(ContextCompat.getColor(mContext, R.color.font_blackbg));
                            }
                        }
                    }
                    //具体的专题带有图片Type
                    if (bean.getExtId() != null) {
                        if(bean.getExtId() == 1 || bean.getExtId() == 4){
                            PicassoUtil.loadImage(R.mipmap.icon_zhuanti_cur, realHolder.mIvSpecialZhuantiicon);
                            realHolder.mTvSpecialTitle.setTextColor(ContextCompat.getColor(mContext, R.color.font_blackbg));
                        }else  if(bean.getExtId() == 2) {
                            PicassoUtil.loadImage(R.mipmap.icon_zhuanti_tips, realHolder.mIvSpecialZhuantiicon);
                            realHolder.mTvSpecialTitle.setTextColor(ContextCompat.getColor(mContext,R.color.color_f08098));
                        }  else if(bean.getExtId() == 3) {
                            PicassoUtil.loadImage(R.mipmap.icon_zhuanti_topics, realHolder.mIvSpecialZhuantiicon);
                            realHolder.mTvSpecialTitle.setTextColor(ContextCompat.getColor(mContext,R.color.color_6088B8));
                        }
                    }

                }
            }

        } else if (holder instanceof NewMatchViewHolder){
            NewMatchViewHolder realHolder = (NewMatchViewHolder) holder;
            // The poster loads only for PIC media. Its height is set to 1.4 times its layout width
            // in integer math, e.g. width 500 gives 700; a MATCH_PARENT width of -1 gives -14/10 =
            // -1 and WRAP_CONTENT -2 gives -2, so those values pass through unchanged. The 800 by
            // 1120 request keeps the same 10:14 ratio.
            if (bean.getMedia() != null && "PIC".equals(bean.getMedia().getType())) {


                ViewGroup.LayoutParams params = realHolder.mIvMatchPost.getLayoutParams();
                params.height = params.width * 14 / 10;
                realHolder.mIvMatchPost.setLayoutParams(params);
                PicassoUtil.loadImageResizeCenterInsideWithPlaceholder(bean.getMedia().getUrl(), R.mipmap.icon_match_default, R.mipmap.icon_match_default,800, 1120, realHolder.mIvMatchPost);
            }

            // The ended image shows once the end time has passed; at exactly the end time the
            // running image is still shown.
            if (System.currentTimeMillis() - bean.getEndAt() > 0){
                realHolder.mIvMatchState.setBackgroundResource(R.mipmap.icon_nmatch_end);
            } else {
                realHolder.mIvMatchState.setBackgroundResource(R.mipmap.icon_nmatch_run);
            }


            if (isRecommend) {

                // The leading "$" is a placeholder: the ImageSpan over index 0 to 1 draws the
                // recommend tag in its place, followed by a space and the title.
                SpannableString spannableString = new SpannableString("$ "+ bean.getTitle());
                Drawable d = ContextCompat.getDrawable(mContext, R.mipmap.icon_tag_recommend);
                int size = (int) realHolder.mTvMatchTitle.getTextSize();
                // The tag is scaled to the title's text height while keeping its aspect ratio;
                // text size 42 px and a 120 by 60 drawable give bounds 84 by 42, since the
                // multiply runs before the integer divide.
                d.setBounds(0, 0, size * d.getIntrinsicWidth()/d.getIntrinsicHeight() , size);

                ImageSpan span = new ImageSpan(d, ImageSpan.ALIGN_BASELINE);
                spannableString.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                realHolder.mTvMatchTitle.setText(spannableString);
                Log.d("TAG", "onBindViewHolder: tuijian");

            } else {
                Log.d("TAG", "onBindViewHolder: butuijian");
                realHolder.mTvMatchTitle.setText(TextUtils.isEmpty(bean.getTitle()) ? "" : bean.getTitle());
            }

            realHolder.mTvMatchPosition.setText(TextUtils.isEmpty(bean.getArea()) ? "" : bean.getArea());
            // A preformatted list time wins; otherwise the begin time is formatted by
            // CalendarUtil.getYYYYMMDDHHMM.
            realHolder.mTvMatchTime.setText(TextUtils.isEmpty(bean.getTimeInList()) ? CalendarUtil.getYYYYMMDDHHMM(bean.getBeginAt()) : bean.getTimeInList());

            // The host tag and name are shown or hidden together by the has-org flag; an org with
            // an empty name still shows the tag beside blank text.
            if (bean.isIfHasOrg()){
                realHolder.mTvMatchHost.setText((!TextUtils.isEmpty(bean.getOrgName())) ? bean.getOrgName() : "");
                realHolder.mTvHostTag.setVisibility(View.VISIBLE);
                realHolder.mTvMatchHost.setVisibility(View.VISIBLE);
            } else {
                realHolder.mTvMatchHost.setVisibility(View.GONE);
                realHolder.mTvHostTag.setVisibility(View.GONE);
            }

            // Paid matches show the charge as text, and free ones show the "免费" label.
            realHolder.mTvMatchFee.setText(bean.isIfNeedPay() ? String.valueOf(bean.getCharge()) : "免费");

            // An original price is drawn struck through; an empty one hides the view, so a
            // recycled row shows no stale price.
            if (TextUtils.isEmpty(bean.getOriginalPrice())){
                realHolder.mTvMatchOrigin.setVisibility(View.GONE);
            } else {
                realHolder.mTvMatchOrigin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                realHolder.mTvMatchOrigin.setText(bean.getOriginalPrice());
                realHolder.mTvMatchOrigin.setVisibility(View.VISIBLE);
            }

            // Taps anywhere on the card report viewId 2.
            realHolder.mLlContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onChildItemClick(pos, 2);
                    }
                }
            });
        } else if (holder instanceof MatchGroupViewHolder) {
            // Follows the new-match rules for poster, state image, title and original price; the
            // time, host and fee differ below.
            MatchGroupViewHolder realHolder = (MatchGroupViewHolder) holder;
            if (bean.getMedia() != null && "PIC".equals(bean.getMedia().getType())) {


                ViewGroup.LayoutParams params = realHolder.mIvMatchPost.getLayoutParams();
                params.height = params.width * 14 / 10;
                realHolder.mIvMatchPost.setLayoutParams(params);
                PicassoUtil.loadImageResizeCenterInsideWithPlaceholder(bean.getMedia().getUrl(), R.mipmap.icon_match_default, R.mipmap.icon_match_default,800, 1120, realHolder.mIvMatchPost);
            }

            if (System.currentTimeMillis() - bean.getEndAt() > 0){
                realHolder.mIvMatchState.setBackgroundResource(R.mipmap.icon_nmatch_end);
            } else {
                realHolder.mIvMatchState.setBackgroundResource(R.mipmap.icon_nmatch_run);
            }

            if (isRecommend) {

                SpannableString spannableString = new SpannableString("$ "+ bean.getTitle());
                Drawable d = ContextCompat.getDrawable(mContext, R.mipmap.icon_tag_recommend);
                int size = (int) realHolder.mTvMatchTitle.getTextSize();
                d.setBounds(0, 0, size * d.getIntrinsicWidth()/d.getIntrinsicHeight() , size);

                ImageSpan span = new ImageSpan(d, ImageSpan.ALIGN_BASELINE);
                spannableString.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                realHolder.mTvMatchTitle.setText(spannableString);
                Log.d("TAG", "onBindViewHolder: tuijian");

            } else {
                Log.d("TAG", "onBindViewHolder: butuijian");
                realHolder.mTvMatchTitle.setText(TextUtils.isEmpty(bean.getTitle()) ? "" : bean.getTitle());
            }

            realHolder.mTvMatchPosition.setText((!TextUtils.isEmpty(bean.getArea()) ) ? bean.getArea() : "");
            // Group rows always show the formatted begin time, with no list-time override.
            realHolder.mTvMatchTime.setText( CalendarUtil.getYYYYMMDDHHMM(bean.getBeginAt()));

            // Here the host shows whenever an org name exists, with no has-org flag check.
            if (!TextUtils.isEmpty(bean.getOrgName())) {
                realHolder.mTvMatchHost.setText(bean.getOrgName());
                realHolder.mTvHostTag.setVisibility(View.VISIBLE);
                realHolder.mTvMatchHost.setVisibility(View.VISIBLE);
            } else {
                realHolder.mTvMatchHost.setVisibility(View.GONE);
                realHolder.mTvHostTag.setVisibility(View.GONE);
            }

            realHolder.mTvMatchFee.setText(bean.getCharge());

            if (TextUtils.isEmpty(bean.getOriginalPrice())){
                realHolder.mTvMatchOrigin.setVisibility(View.GONE);
            } else {
                realHolder.mTvMatchOrigin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                realHolder.mTvMatchOrigin.setText(bean.getOriginalPrice());
                realHolder.mTvMatchOrigin.setVisibility(View.VISIBLE);
            }

            // Group card taps report viewId 3.
            realHolder.mLlContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onChildItemClick(pos, 3);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, as does an empty one, so no view types or binds are
        // requested then.
        return mData != null ? mData.size() : 0;
    }
    /**
     * Read only when binding ActivityViewHolder rows: ACTIVITY and MATCH treat every plain row
     * alike, while ACTIVITY_AND_MATCH and KAOJI share one branch that chooses by each bean's type
     * string.
     */
    public enum Type{
        ACTIVITY,
        MATCH,
        ACTIVITY_AND_MATCH,
        KAOJI
    }

    /**
     *活动item类型
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {

        /**
         * Fields stay package-visible because the ViewBinder class in this package assigns them
         * directly.
         */
        @Bind(R.id.iv_special_type)
        RecyclerImageView mIvSpecialType;
        @Bind(R.id.iv_special_zhuantiicon)
        RecyclerImageView mIvSpecialZhuantiicon;
        @Bind(R.id.tv_special_title)
        TextView mTvSpecialTitle;
        @Bind(R.id.iv_special_titleimg)
        RecyclerImageView mIvSpecialTitleimg;
        @Bind(R.id.tv_special_location)
        TextView mTvSpecialLocation;
        @Bind(R.id.rl_special_flag)
        RelativeLayout mRlSpecialFlag;
        @Bind(R.id.fl_special_titleimg)
        FrameLayout mFlSpecialTitleimg;
        @Bind(R.id.ll_container)
        LinearLayout mLlContainer;
        @Bind(R.id.iv_special_ma)
        ImageView mIvSpecialMa;
        @Bind(R.id.ll_maz_container)
        LinearLayout mLlMazContainer;
        @Bind(R.id.tv_special_dots)
        TextView mTvSpecialDots;
        /**
         * ButterKnife.bind fills every field from itemView before any bind, and throws if the
         * layout lacks one of the ids.
         */
        public ActivityViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     *比赛item类型
     */
    public static class NewMatchViewHolder extends RecyclerView.ViewHolder {
        /**
         * Package-visible so the matching ViewBinder can assign these fields; the same ids are
         * shared with MatchGroupViewHolder.
         */
        @Bind(R.id.iv_match_post)
        ImageView mIvMatchPost;
        @Bind(R.id.iv_match_state)
        ImageView mIvMatchState;
        @Bind(R.id.tv_match_position)
        TextView mTvMatchPosition;
        @Bind(R.id.tv_match_time)
        TextView mTvMatchTime;
        @Bind(R.id.tv_host_tag)
        TextView mTvHostTag;
        @Bind(R.id.tv_match_host)
        TextView mTvMatchHost;
        @Bind(R.id.tv_match_fee)
        TextView mTvMatchFee;
        @Bind(R.id.tv_match_title)
        TextView mTvMatchTitle;
        @Bind(R.id.ll_container)
        LinearLayout mLlContainer;
        @Bind(R.id.tv_match_origin)
        TextView mTvMatchOrigin;

        /**
         * Binding here means onBindViewHolder can use every field without null checks.
         */
        public NewMatchViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 比赛组item类型
     */
    public static class MatchGroupViewHolder extends RecyclerView.ViewHolder {
        /**
         * Same ids and field types as NewMatchViewHolder, but inflated from the group layout.
         */
        @Bind(R.id.iv_match_post)
        ImageView mIvMatchPost;
        @Bind(R.id.iv_match_state)
        ImageView mIvMatchState;
        @Bind(R.id.tv_match_position)
        TextView mTvMatchPosition;
        @Bind(R.id.tv_match_time)
        TextView mTvMatchTime;
        @Bind(R.id.tv_host_tag)
        TextView mTvHostTag;
        @Bind(R.id.tv_match_host)
        TextView mTvMatchHost;
        @Bind(R.id.tv_match_fee)
        TextView mTvMatchFee;
        @Bind(R.id.tv_match_title)
        TextView mTvMatchTitle;
        @Bind(R.id.ll_container)
        LinearLayout mLlContainer;
        @Bind(R.id.tv_match_origin)
        TextView mTvMatchOrigin;

        /**
         * All fields are filled here once per holder; recycled holders reuse them across binds.
         */
        public MatchGroupViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Row tap callback: position is the adapter position captured at bind time, and viewId is 1
     * for plain rows, 2 for new match rows and 3 for group rows.
     */
    public interface OnChildItemClickListener {
        void onChildItemClick(int position, int viewId);
    }
}
