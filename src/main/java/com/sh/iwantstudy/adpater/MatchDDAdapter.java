/*
 * Shows a RecyclerView list in one of two modes. User or judge rows are backed by a UserBean list,
 * and news rows by a MatchNewsBean list. mType decides which layout onCreateViewHolder inflates
 * and which list getItemCount counts, while onBindViewHolder picks its branch by the holder's
 * class. Row taps go to the optional OnChildClickListener with the position and mode. Both refresh
 * methods swap their list and call notifyDataSetChanged, but only the news refresh also forces the
 * mode to NEWS.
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

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.bean.MatchNewsBean;
import com.sh.iwantstudy.bean.UserBean;
import com.sh.iwantstudy.utils.CalendarUtil;
import com.sh.iwantstudy.utils.PicassoUtil;
import com.sh.iwantstudy.utils.UrlFactory;

import java.util.List;

public class MatchDDAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Rows for USER and JUDGE modes; a null list counts as empty.
     */
    private List<UserBean> mUserData;
    private Context mContext;
    /**
     * Chooses the layout, the item count and the autograph rule; every row in one adapter shares
     * this mode.
     */
    private Type mType;
    /**
     * Rows for NEWS mode; stays null in an adapter built with the user constructor until the news
     * refresh sets it.
     */
    private List<MatchNewsBean> mNewsData;
    /**
     * May be null, in which case row taps do nothing.
     */
    private OnChildClickListener mListener;

    public void setOnChildClickListener(OnChildClickListener listener) {
        this.mListener = listener;
    }

    /**
     * User constructor; type is meant to be USER or JUDGE, since with NEWS mNewsData stays null
     * and getItemCount returns 0.
     */
    public MatchDDAdapter(Context context, List<UserBean> list, Type type) {
        this.mUserData = list;
        this.mContext = context;
        this.mType = type;
    }

    /**
     * Keeps mType as it is, so a user-mode adapter stays USER or JUDGE; a null list makes
     * getItemCount return 0.
     */
    public void refresh(Context context, List<UserBean> list) {
        this.mContext = context;
        mUserData = list;
        notifyDataSetChanged();
    }

    /**
     * News constructor; mUserData stays null, so only the news branch of onBindViewHolder can run.
     */
    public MatchDDAdapter(List<MatchNewsBean> results, Context context) {
        this.mContext = context;
        this.mNewsData = results;
        this.mType = Type.NEWS;
    }

    /**
     * Sets mType to NEWS even on an adapter built for users, after which getItemCount reads
     * mNewsData and new holders use the news layout.
     */
    public void refresh(List<MatchNewsBean> results, Context context) {
        this.mContext = context;
        this.mNewsData = results;
        this.mType = Type.NEWS;
        notifyDataSetChanged();
    }

    public enum Type {
        USER, JUDGE, NEWS
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // viewType is ignored: every row gets the layout chosen by mType.
        if (mType == Type.USER || mType == Type.JUDGE) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_mdd_user, parent, false);
            return new PersonViewHolder(view);
        } else if (mType == Type.NEWS) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_mdd_news, parent, false);
            return new NewsViewHolder(view);
        }
        return null;

    }

    /**
     * 定义点击接口
     */
    public interface OnChildClickListener {
        /**
         * position is the value given to onBindViewHolder and type is the adapter's mode, so one
         * listener can tell user taps from news taps.
         */
        void onChildClick(int position, Type type);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The null check on the matching list leaves the row unbound when that list is absent.
        if (holder instanceof PersonViewHolder && mUserData != null) {

            PersonViewHolder viewHolder = (PersonViewHolder) holder;

            UserBean bean = mUserData.get(position);
            // The icon URL is built from the user's number as a string, and the gender is handed
            // to the loader along with it.
            PicassoUtil.loadUserIcon(UrlFactory.getUserIcon(mContext,
                    String.valueOf(bean.getNumber())), mUserData.get(position).getGender(), viewHolder.mIvMddIcon);
            // Judges show their pingxueTitle first, then their autograph, then a fixed fallback
            // text; users skip the title. Example: a judge with an empty title and autograph "abc"
            // shows "abc".
            if (mType == Type.JUDGE) {
                viewHolder.mTvMddAutograph.setText(TextUtils.isEmpty(bean.getPingxueTitle()) ? (TextUtils.isEmpty
                        (bean.getAutograph()) ? "这个世界唯一的公平就是坚持" : bean.getAutograph()) : bean.getPingxueTitle());
            } else if (mType == Type.USER) {
                viewHolder.mTvMddAutograph.setText(TextUtils.isEmpty(bean.getAutograph()) ? "这个世界唯一公平的就是坚持" : bean
                        .getAutograph());
            }

            // Any member value above zero shows the VIP badge; zero or below hides it, which also
            // resets a recycled row.
            if (bean.getMember() > 0) {
                viewHolder.ivMddVip.setVisibility(View.VISIBLE);
            } else {
                viewHolder.ivMddVip.setVisibility(View.GONE);
            }

            // The tag is shown for teachers and hidden for everyone else, so a recycled row does
            // not carry it over.
            if ("TEACHER".equals(bean.getType())) {
                viewHolder.mIvTeacherTag.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mIvTeacherTag.setVisibility(View.GONE);
            }
            // Null or empty names are written as an empty string, clearing text left over from a
            // recycled row.
            viewHolder.mTvMddName.setText(TextUtils.isEmpty(bean.getName()) ? "" : bean.getName());

            // The lambda captures position from this bind call; a tap reports that value together
            // with the current mType.
            viewHolder.mLlContainer.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onChildClick(position, mType);
                }
            });
        } else if (holder instanceof NewsViewHolder && mNewsData != null) {
            NewsViewHolder viewHolder = (NewsViewHolder) holder;
            MatchNewsBean bean = mNewsData.get(position);
            viewHolder.mTvMddTitle.setText(bean.getTitle());
            viewHolder.mTvMddTime.setText(CalendarUtil.getMMDD(bean.getCreatedAt()));
            ViewGroup.LayoutParams params = viewHolder.mIvMddPost.getLayoutParams();
            // Poster height becomes 70% of the layout width with integer division, e.g. width 300
            // gives 210. This relies on the layout giving the poster a fixed pixel width, because
            // the match_parent and wrap_content constants are negative.
            params.height = params.width * 7 / 10;
            viewHolder.mIvMddPost.setLayoutParams(params);
            PicassoUtil.loadImageCenterCropDefaultPlaceholder(bean.getPic(),viewHolder.mIvMddPost);
            viewHolder.mLlContainer.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onChildClick(position, mType);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Counts only the list matching mType, so the other list is ignored even if it is set.
        int result = 0;
        if (mType == Type.USER || mType == Type.JUDGE) {
            if (null != mUserData) {
                result = mUserData.size();
            }
        } else if (mType == Type.NEWS) {
            if (null != mNewsData) {
                result = mNewsData.size();
            }
        }
        return result;
    }

    /**
     * Fields are package-visible so the ViewBinder in this package can assign them during
     * ButterKnife.bind in the constructor.
     */
    public static class PersonViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvMddIcon;
        ImageView mIvTeacherTag;
        TextView mTvMddName;
        TextView mTvMddAutograph;
        LinearLayout mLlContainer;
        ImageView ivMddVip;

        public PersonViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the news row views, assigned by its ViewBinder when ButterKnife.bind runs in the
     * constructor.
     */
    public static class NewsViewHolder extends RecyclerView.ViewHolder {
        TextView mTvMddTitle;
        TextView mTvMddTime;
        ImageView mIvMddPost;
        LinearLayout mLlContainer;

        public NewsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
