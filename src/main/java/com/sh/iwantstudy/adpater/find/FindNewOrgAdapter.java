/*
 * Lists organisations from UserDetailBean entries in a RecyclerView, showing each one's icon,
 * name, signature, address and follow state. onBindViewHolder builds the row from one bean and
 * attaches two click handlers: the follow button calls OnFollowClickListener and then disables
 * itself, and the row container calls OnItemClickListener. The caller is expected to answer a
 * follow click with a change notification carrying a Boolean payload; the payload overload of
 * onBindViewHolder then updates only the follow icon, re-enables the button and writes the new
 * state back into the bean. refresh swaps the whole list and redraws every row.
 */
package com.sh.iwantstudy.adpater.find;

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
import com.sh.iwantstudy.bean.UserDetailBean;
import com.sh.iwantstudy.utils.PicassoUtil;
import com.sh.iwantstudy.utils.UrlFactory;

import java.util.List;

/**
 * 描述： 机构adapter
 */
public class FindNewOrgAdapter extends RecyclerView.Adapter<FindNewOrgAdapter.FindNewOrgHolder> {
    private static final String TAG = "SearchOrgAdapter";
    private Context mContext;
    private List<UserDetailBean> mData;
    private OnFollowClickListener mFollowClickListener;
    private OnItemClickListener mItemClickListener;

    /**
     * Receives the bean's current follow flag, which may be null, and the organisation's user
     * number, so the caller can decide whether to follow or unfollow.
     */
    public interface OnFollowClickListener {
        void onFollowClick(Boolean ifFollowed, long userNumber);
    }

    public void setOnFollowClickListener(OnFollowClickListener followClickListener) {
        this.mFollowClickListener = followClickListener;
    }

    /**
     * Receives the bean's type, user number and the adapter position captured when the row was
     * bound.
     */
    public interface OnItemClickListener {
        void onItemClick(String type, long userNumber, int position);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public FindNewOrgAdapter(Context context, List<UserDetailBean> data) {
        this.mContext = context;
        this.mData = data;
    }

    /**
     * Keeps the given list reference and redraws every row; a null list gives zero rows.
     */
    public void refresh(List<UserDetailBean> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    @Override
    public FindNewOrgHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_find_org, parent, false);
        return new FindNewOrgHolder(view);
    }

    @Override
    public void onBindViewHolder(FindNewOrgHolder holder, int pos) {
        final int position = pos;
        final UserDetailBean bean = mData.get(position);
        // The icon URL is built from the user number alone, and the gender is passed so
        // PicassoUtil can pick an icon for that gender.
        String userIconUrl = UrlFactory.getUserIcon(mContext, String.valueOf(bean.getUserNumber()));
        PicassoUtil.loadUserIcon(userIconUrl, bean.getGender(),
                holder.mIvFindOrgIcon);
        holder.mTvFindOrgName.setText(TextUtils.isEmpty(bean.getShowName()) ?
                "" : bean.getShowName());
        // An empty signature is replaced by a fixed placeholder sentence.
        holder.mTvFindOrgDescription.setText(TextUtils.isEmpty(bean.getAutograph()) ?
                "Ta什么也没说" : bean.getAutograph());
        String province = bean.getAddressProvince();
        String city = bean.getAddressCity();
        String district = bean.getAddressDistrict();
        // Joins at most two address parts, treating empty values and the literal string "null" as
        // absent. Province comes first and is followed by a city that differs from it, else by the
        // district; without a province, city is followed by the district. E.g. province "A", city
        // "A", district "D" gives "A - D"; no province, city "B", district "D" gives "B - D"; only
        // district "D" gives "D".
        String address = null;
        if (!TextUtils.isEmpty(province) && !"null".equals(province)) {
            if (!TextUtils.isEmpty(city) && !"null".equals(city) && !province.equals(city)) {
                address = province + " - " + city;
            } else if (!TextUtils.isEmpty(district) && !"null".equals(district)) {
                address = province + " - " + district;
            } else {
                address = province;
            }
        } else if (!TextUtils.isEmpty(city) && !"null".equals(city)) {
            if (!TextUtils.isEmpty(district) && !"null".equals(district)) {
                address = city + " - " + district;
            } else {
                address = city;
            }
        } else if (!TextUtils.isEmpty(district) && !"null".equals(district)) {
            address = district;
        }
        // When no part is usable a fixed not-set text is shown instead of leaving the field blank.
        if (TextUtils.isEmpty(address)) {
            holder.mTvFindOrgAddress.setText("未设置地址");
        } else {
            holder.mTvFindOrgAddress.setText(address);
            holder.mTvFindOrgAddress.setVisibility(View.VISIBLE);
        }
        // A null flag counts as not followed; the follow icon is shown for not followed and the
        // unfollow icon for followed.
        if (bean.isIfFollow() == null || !bean.isIfFollow()) {
            holder.mIvFindOrgFollow.setBackgroundResource(R.mipmap.icon_org_follow);
        } else {
            holder.mIvFindOrgFollow.setBackgroundResource(R.mipmap.icon_org_unfollow);
        }
        // Re-enabled on every full bind so a recycled row never keeps a disabled button from an
        // earlier click.
        holder.mIvFindOrgFollow.setClickable(true);
        // After reporting the click the button is disabled so repeated taps send nothing more
        // until the payload bind below re-enables it; with no listener set the button stays
        // enabled.
        holder.mIvFindOrgFollow.setOnClickListener(v -> {
            if (mFollowClickListener != null) {
                mFollowClickListener.onFollowClick(bean.isIfFollow(), bean.getUserNumber());
                holder.mIvFindOrgFollow.setClickable(false);
            }
        });

        // Row taps report the organisation's type and user number along with the position captured
        // at bind time.
        holder.mLlContainer.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(bean.getType(), bean.getUserNumber(), position);
            }
        });

    }

    /**
     * An empty payload list means a full rebind; otherwise only the follow state changes, which
     * avoids reloading the icon and text.
     */
    @Override
    public void onBindViewHolder(FindNewOrgHolder holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            holder.mIvFindOrgFollow.setClickable(true);
            // The first payload must be a Boolean holding the new follow state; storing it in the
            // bean keeps a later full bind and the next follow callback in step with the icon.
            boolean ifFollowed = (boolean)payloads.get(0);
            if (ifFollowed) {
                holder.mIvFindOrgFollow.setBackgroundResource(R.mipmap.icon_org_unfollow);
                mData.get(position).setIfFollow(true);
            } else {
                holder.mIvFindOrgFollow.setBackgroundResource(R.mipmap.icon_org_follow);
                mData.get(position).setIfFollow(false);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so the adapter can be created before data arrives.
        return mData != null ? mData.size() : 0;
    }

    /**
     * Holds the organisation row widgets; the constructor calls ButterKnife.bind, which fills
     * these fields by id.
     */
    class FindNewOrgHolder extends RecyclerView.ViewHolder {
        RelativeLayout mLlContainer;

        ImageView mIvFindOrgIcon;
        TextView mTvFindOrgName;
        TextView mTvFindOrgDescription;
        TextView mTvFindOrgAddress;
        LinearLayout mLlFindOrgFollow;
        ImageView mIvFindOrgFollow;

        public FindNewOrgHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
