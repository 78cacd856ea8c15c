/*
 * Lists organisations or users found by a search, drawing each SearchDetailBean into a row
 * inflated from item_find_org. Rows show an icon, name, description and a combined province and
 * city address, plus a follow button only when the adapter was built with needFocus set. Follow
 * and row clicks are only passed to listeners the caller registers, and the caller reports the
 * result of a follow by notifying the row with a Boolean payload. That payload path updates the
 * icon and the bean in place without a full rebind. The list is shared with the caller, not
 * copied.
 */
package com.sh.iwantstudy.adpater.search;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.bean.SearchDetailBean;
import com.sh.iwantstudy.utils.PicassoUtil;
import com.sh.iwantstudy.utils.UrlFactory;

import java.util.List;

public class SearchOrgAdapter extends RecyclerView.Adapter<SearchOrgAdapter.SearchOrgHolder> {

    private static final String TAG = "SearchOrgAdapter";
    private Context mContext;
    private List<SearchDetailBean> mData;
    private OnFollowClickListener mFollowClickListener;
    private OnItemClickListener mItemClickListener;
    /**
     * Fixed at construction; decides for every row whether the follow button is shown and wired.
     */
    private boolean mNeedFocus;

    public SearchOrgAdapter(Context mContext, List<SearchDetailBean> mData, boolean needFocus) {
        this.mContext = mContext;
        this.mData = mData;
        mNeedFocus = needFocus;
    }

    /**
     * Replaces the list reference and rebinds all rows; null gives an empty list.
     */
    public void refresh(List<SearchDetailBean> mList) {
        mData = mList;
        notifyDataSetChanged();
    }

    @Override
    public SearchOrgHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_find_org, parent, false);
        SearchOrgHolder holder = new SearchOrgHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(SearchOrgHolder holder, int position) {

        // No null check is needed here, since RecyclerView only binds positions below
        // getItemCount, which is 0 for a null list.
        final SearchDetailBean bean = mData.get(position);
        //图片
        PicassoUtil.loadUserIcon(UrlFactory.getUserIcon(mContext,String.valueOf(bean.getNumber())),mData.get(position).getGender(),holder.mIvFindOrgIcon);
        //文字信息
        holder.mTvFindOrgName.setText(TextUtils.isEmpty(bean.getName()) ? "" : bean.getName());//名称
        holder.mTvFindOrgDescription.setText(TextUtils.isEmpty(bean.getAutograph()) ? "Ta什么也没说" : bean.getAutograph());//介绍
        // Joins whichever address parts exist: province "A" with city "B" gives "A - B", only one
        // part gives that part alone, and neither leaves it empty so the placeholder text is
        // shown.
        String address = "";
        if(TextUtils.isEmpty(bean.getAddressProvince())){
            if(!TextUtils.isEmpty(bean.getAddressCity())){
                address = bean.getAddressCity();
            }
        }else{
            if(TextUtils.isEmpty(bean.getAddressCity())){
                address = bean.getAddressProvince();
            }else{
                address = bean.getAddressProvince() + " - "+ bean.getAddressCity();
            }
        }
        if(TextUtils.isEmpty(address)){
            holder.mTvFindOrgAddress.setText("未设置地址");
        }else{
            holder.mTvFindOrgAddress.setText(address);
            holder.mTvFindOrgAddress.setVisibility(View.VISIBLE);
        }
        //是否需要显示关注
        if (mNeedFocus) {
            //关注
            if (bean.isIfFollow()!= null && bean.isIfFollow()) {
                holder.mIvFindOrgFollow.setBackgroundResource(R.mipmap.icon_org_unfollow);
            } else {
                holder.mIvFindOrgFollow.setBackgroundResource(R.mipmap.icon_org_follow);
            }
            // Made clickable again on every bind, because a click below disables the button until
            // a result arrives.
            holder.mIvFindOrgFollow.setClickable(true);
            // Forwards the current follow state, which can be null, and the bean's number, then
            // blocks further clicks; if no listener is set, the click does nothing and the button
            // stays clickable.
            holder.mIvFindOrgFollow.setOnClickListener(view -> {
                //点击关注
                if (mFollowClickListener != null) {
                    mFollowClickListener.onFollowClick(bean.isIfFollow(),bean.getNumber());
                    holder.mIvFindOrgFollow.setClickable(false);
                }
            });
            holder.mLlFindOrgFollow.setVisibility(View.VISIBLE);
        } else {
            holder.mLlFindOrgFollow.setVisibility(View.GONE);
        }

        //整体点击事件
        holder.mLlContainer.setOnClickListener(view -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(bean.getType(),bean.getNumber(),bean.getName());
            }
        });
    }

    /**
     * With no payload this is a full bind. Otherwise the first payload must be a Boolean holding
     * the new follow state: a payload of another type makes the cast throw, and null makes the
     * unboxing throw.
     */
    @Override
    public void onBindViewHolder(SearchOrgHolder holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // Turns clicking back on, because the follow click disabled it while waiting for this
            // result.
            holder.mIvFindOrgFollow.setClickable(true);
            boolean focus = (boolean) payloads.get(0);
            if (focus) {
                holder.mIvFindOrgFollow.setBackgroundResource(R.mipmap.icon_org_unfollow);
                // Writes the new state into the bean too, so a later full bind and the next follow
                // click both see it.
                mData.get(position).setIfFollow(true);
            } else {
                holder.mIvFindOrgFollow.setBackgroundResource(R.mipmap.icon_org_follow);
                mData.get(position).setIfFollow(false);

            }
        }
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Must be set before a follow click for that click to do anything.
     */
    public void setOnFollowClickListener(OnFollowClickListener listener) {
        mFollowClickListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    /**
     * Gets the follow state as shown at the time of the click (possibly null) and the entry's
     * number.
     */
    public interface OnFollowClickListener {
        public void onFollowClick(Boolean focus, long number);
    }

    /**
     * Gets the entry's type, number and name when a row is tapped.
     */
    public interface OnItemClickListener {
        public void onItemClick(String type, long number,String title);
    }


    /**
     * Holds the row's views; ButterKnife.bind in the constructor fills these fields through the
     * matching ViewBinder, so they cannot be private.
     */
    class SearchOrgHolder extends RecyclerView.ViewHolder {
        RelativeLayout mLlContainer;
        ImageView mIvFindOrgIcon;
        TextView mTvFindOrgName;
        TextView mTvFindOrgDescription;
        TextView mTvFindOrgAddress;
        LinearLayout mLlFindOrgFollow;
        ImageView mIvFindOrgFollow;

        public SearchOrgHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
