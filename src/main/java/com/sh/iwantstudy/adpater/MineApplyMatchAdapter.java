/*
 * Supplies a RecyclerView with match rows built from a list whose items may be MineMatchNewBean or
 * EvaluateSectionListBean. Every row uses the item_new_match layout and a MatchViewHolder whose
 * fields its ViewBinder fills. onBindViewHolder sets the spacing and the poster and status-icon
 * sizes from the mode fixed at construction, loads the poster, picks an ended or running icon and
 * fills text per bean type. TYPE_MATCH_SECTION hides the host and price views, while other modes
 * show them depending on the data. Row clicks are passed by position to the listener given to
 * setOnItemClickListener.
 */
package com.sh.iwantstudy.adpater;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.adpater.common.FatherViewHolder;
import com.sh.iwantstudy.bean.EvaluateSectionListBean;
import com.sh.iwantstudy.bean.MineMatchNewBean;
import com.sh.iwantstudy.utils.CalendarUtil;
import com.sh.iwantstudy.utils.DensityUtil;
import com.sh.iwantstudy.utils.PicassoUtil;

import java.util.List;

/**
 * T is not checked: items of any other type still get sizing and a click listener, but their text
 * and images are left unchanged.
 */
public class MineApplyMatchAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_MATCH_SECTION = 2;

    private List<T> mList;
    private Context mContext;
    /**
     * Only equality with TYPE_MATCH_SECTION is tested, so TYPE_NORMAL and any other value behave
     * the same way.
     */
    private final int mType;
    /**
     * When true, the top margin of rows is left untouched; when false, the first row gets no top
     * margin and every later row gets 11dp.
     */
    private boolean mNeedBlank = false;
    private MineApplyMatchAdapter.OnItemClickListener mOnItemClickListener;

    public MineApplyMatchAdapter(Context context, List<T> list, boolean needBlank, int type) {
        this.mContext = context;
        this.mList = list;
        this.mNeedBlank = needBlank;
        this.mType = type;
    }

    public void setOnItemClickListener(MineApplyMatchAdapter.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        // The view type argument is not used; one layout serves every row.
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_new_match, viewGroup, false);
        return new MineApplyMatchAdapter.MatchViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {

        MineApplyMatchAdapter.MatchViewHolder holder = (MineApplyMatchAdapter.MatchViewHolder) viewHolder;
        if (mList != null) {
            T object = mList.get(position);//获取赛事数据

            //设置一下第一个的位置
            if (!mNeedBlank) {
                if (position == 0) {
                    //更改布局参数
                    RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.mLlContainer.getLayoutParams();
                    layoutParams.setMargins(0, 0, 0, 0);
                    holder.mLlContainer.setLayoutParams(layoutParams);
                } else {
                    RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.mLlContainer.getLayoutParams();
                    layoutParams.setMargins(0, DensityUtil.dip2px(mContext, 11), 0, 0);
                    holder.mLlContainer.setLayoutParams(layoutParams);
                }
            }

            if (mType == TYPE_MATCH_SECTION) {
                //设置图片的大小比例
                ViewGroup.LayoutParams layoutParams = holder.mIvMatchPost.getLayoutParams();
                // The poster width is 54/304 of the window width in integer pixels. For a 1080px
                // window, 1080*54/304 = 191, and the height below is then 191*762/540 = 269, which
                // keeps a 540:762 portrait ratio.
                layoutParams.width = (DensityUtil.getWindowWidth(mContext) * 54) / 304;
                layoutParams.height = (layoutParams.width * 762) / 540;

                holder.mIvMatchPost.setLayoutParams(layoutParams);
            } else {
                //设置图片的大小比例
                ViewGroup.LayoutParams layoutParams = holder.mIvMatchPost.getLayoutParams();
                // In other modes the width is whatever the layout already holds and only the
                // height follows it; a 200px width gives 200*762/540 = 282.
                layoutParams.height = (layoutParams.width * 762) / 540;

                holder.mIvMatchPost.setLayoutParams(layoutParams);
            }

            if (mType == TYPE_MATCH_SECTION) {
                //设置比赛是是否结束标识图片宽高
                ViewGroup.LayoutParams layoutParams = holder.mIvMatchState.getLayoutParams();
                // The status icon is half the poster width with an 11:5 ratio: a 1080px window
                // gives 191/2 = 95 wide and 95*5/11 = 43 high.
                layoutParams.width = (DensityUtil.getWindowWidth(mContext) * 54) / 304 / 2;
                layoutParams.height = (layoutParams.width * 5) / 11;
                holder.mIvMatchState.setLayoutParams(layoutParams);
            }
            // Shown when a bean has an empty or null area, so earlier text in a reused row is
            // cleared.
            String defaultContent = "";
            if (object instanceof MineMatchNewBean) {
                // From here every field comes from the MineMatchNewBean; the time text uses
                // timeInList and formats beginAt only when that string is null or empty.
                MineMatchNewBean mineMatchNewBean = (MineMatchNewBean) object;
                //加载一下事件显示图片，缩略图为 800×1120
                PicassoUtil.loadImageResizeCenterInsideWithPlaceholder(mineMatchNewBean.getPic(), R.mipmap.icon_match_default,
                        R.mipmap.icon_match_default, 800, 1120, holder.mIvMatchPost);

                //设置事件的状态
                if (System.currentTimeMillis() - mineMatchNewBean.getEndAt() > 0) {
                    // End time is treated as epoch milliseconds. Once now is past it the ended
                    // icon is set, and a row ending at exactly this millisecond still counts as
                    // running.
                    holder.mIvMatchState.setBackgroundResource(R.mipmap.icon_nmatch_end);
                } else {
                    holder.mIvMatchState.setBackgroundResource(R.mipmap.icon_nmatch_run);
                }

                //设置事件标题
                holder.mTvMatchTitle.setText(mineMatchNewBean.getTitle());
                //设置事件地点
                holder.mTvMatchPosition.setText(!TextUtils.isEmpty(mineMatchNewBean.getArea()) ? mineMatchNewBean.getArea() : defaultContent);
                //设置事件时间
                holder.mTvMatchTime.setText(TextUtils.isEmpty(mineMatchNewBean.getTimeInList()) ? CalendarUtil.getYYYYMMDDHHMM2(mineMatchNewBean.getBeginAt()) : mineMatchNewBean.getTimeInList());
                //主办方，app专用赛事专区，没有，因此不显示
                if (mType == TYPE_MATCH_SECTION) {
                    holder.mTvHostTag.setVisibility(View.GONE);
                    holder.mTvMatchHost.setVisibility(View.GONE);
                } else {
                    // The host label and name appear together only when an organizer name is
                    // present, so the tag never shows without a value.
                    if (!TextUtils.isEmpty(mineMatchNewBean.getOrgName())) {
                        holder.mTvMatchHost.setText(mineMatchNewBean.getOrgName());
                        holder.mTvHostTag.setVisibility(View.VISIBLE);
                        holder.mTvMatchHost.setVisibility(View.VISIBLE);
                    } else {
                        holder.mTvMatchHost.setVisibility(View.GONE);
                        holder.mTvHostTag.setVisibility(View.GONE);
                    }
                }

                //现价，app专用赛事专区，没有，因此不显示
                if (mType == TYPE_MATCH_SECTION) {
                    holder.mTvPrice.setVisibility(View.GONE);
                    holder.mTvMatchFee.setVisibility(View.GONE);
                } else {
                    // An empty or null charge shows the literal text 免费 (free); both price views
                    // are then made visible.
                    holder.mTvMatchFee.setText(!TextUtils.isEmpty(mineMatchNewBean.getCharge()) ? String.valueOf(mineMatchNewBean.getCharge()) : "免费");
                    holder.mTvPrice.setVisibility(View.VISIBLE);
                    holder.mTvMatchFee.setVisibility(View.VISIBLE);
                }

                //原价，app专用赛事专区，没有，因此不显示
                if (mType == TYPE_MATCH_SECTION) {
                    holder.mTvMatchOrigin.setVisibility(View.GONE);
                } else {
                    //原价
                    if (TextUtils.isEmpty(mineMatchNewBean.getOriginalPrice())) {
                        holder.mTvMatchOrigin.setVisibility(View.GONE);
                    } else {
                        //加入删除线
                        holder.mTvMatchOrigin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        // The strike-through flag set on the paint just above marks this text as
                        // the original price beside the current fee.
                        holder.mTvMatchOrigin.setText(mineMatchNewBean.getOriginalPrice());
                        holder.mTvMatchOrigin.setVisibility(View.VISIBLE);
                    }
                }
            } else if (object instanceof EvaluateSectionListBean) {
                // Evaluation items use coverUrl for the poster and always format beginAt for the
                // time. Host and price views are hidden only in TYPE_MATCH_SECTION mode and
                // otherwise keep their current visibility and text.
                EvaluateSectionListBean mineEvaluateBean = (EvaluateSectionListBean) object;
                //加载一下事件显示图片，缩略图为 800×1120
                PicassoUtil.loadImageResizeCenterInsideWithPlaceholder(mineEvaluateBean.getCoverUrl(), R.mipmap.icon_match_default,
                        R.mipmap.icon_match_default, 800, 1120, holder.mIvMatchPost);

                //设置事件的状态
                if (System.currentTimeMillis() - mineEvaluateBean.getEndAt() > 0) {
                    holder.mIvMatchState.setBackgroundResource(R.mipmap.icon_nmatch_end);
                } else {
                    holder.mIvMatchState.setBackgroundResource(R.mipmap.icon_nmatch_run);
                }
                //设置事件标题
                holder.mTvMatchTitle.setText(mineEvaluateBean.getTitle());
                //设置事件地点
                holder.mTvMatchPosition.setText(!TextUtils.isEmpty(mineEvaluateBean.getArea()) ? mineEvaluateBean.getArea() : defaultContent);
                //设置事件时间
                holder.mTvMatchTime.setText(CalendarUtil.getYYYYMMDDHHMM2(mineEvaluateBean.getBeginAt()));

                //主办方，app专用赛事专区，没有，因此不显示
                if (mType == TYPE_MATCH_SECTION) {
                    holder.mTvHostTag.setVisibility(View.GONE);
                    holder.mTvMatchHost.setVisibility(View.GONE);
                }

                //现价，app专用赛事专区，没有，因此不显示
                if (mType == TYPE_MATCH_SECTION) {
                    holder.mTvPrice.setVisibility(View.GONE);
                    holder.mTvMatchFee.setVisibility(View.GONE);
                }

                //原价，app专用赛事专区，没有，因此不显示
                if (mType == TYPE_MATCH_SECTION) {
                    holder.mTvMatchOrigin.setVisibility(View.GONE);
                }
            }

            //设置事件点击事件
            holder.mLlContainer.setOnClickListener(view -> {
                // position is the value captured at bind time; with no listener set, the click
                // does nothing.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position);
                }
            });
        }


    }


    @Override
    public int getItemCount() {
        // A null list yields zero rows, matching the null guard in onBindViewHolder.
        return mList != null ? mList.size() : 0;
    }


    /**
     * The fields are package-private and are assigned by the matching ViewBinder, which looks them
     * up in the row view.
     */
    public class MatchViewHolder extends FatherViewHolder {
        ImageView mIvMatchPost;
        ImageView mIvMatchState;
        LinearLayout mLlContainer;
        TextView mTvHostTag;
        TextView mTvMatchFee;
        TextView mTvMatchHost;
        TextView mTvMatchOrigin;
        TextView mTvMatchPosition;
        TextView mTvMatchTime;
        TextView mTvMatchTitle;
        TextView mTvPosition;
        TextView mTvPrice;
        TextView mTvTime;

        public MatchViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Item的点击事件
     */
    public interface OnItemClickListener {

        /**
         * Receives the adapter position of the tapped row as it was when the row was bound.
         */
        void onItemClick(int positon);

    }
}
