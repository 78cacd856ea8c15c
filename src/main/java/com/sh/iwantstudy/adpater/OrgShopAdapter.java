/*
 * Shows shops as image rows that report the tapped shop's URL to an optional listener.
 * onBindViewHolder sizes each picture with DensityUtil and requests a scaled variant by appending
 * an imageView2 query to the picture URL. It loads that through PicassoUtil, resized and centred
 * inside, and attaches the tap handler. Rows without a picture are cleared instead.
 */
package com.sh.iwantstudy.adpater;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.bean.ShopBean;
import com.sh.iwantstudy.utils.DensityUtil;
import com.sh.iwantstudy.utils.PicassoUtil;

import java.util.List;

public class OrgShopAdapter extends RecyclerView.Adapter<OrgShopAdapter.ShopHolder> {
    private Context mContext;
    private List<ShopBean> mData;
    private OnOrgShopClickListener mOnOrgShopClickListener;

    public OrgShopAdapter(Context context, List<ShopBean> data){
        mContext = context;
        mData = data;

    }
    @Override
    public ShopHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_org_shops,parent,false);
        return new ShopHolder(view);
    }

    @Override
    public void onBindViewHolder(ShopHolder holder, int position) {
        if (mData != null && !TextUtils.isEmpty(mData.get(position).getPic())){
            int[]iconParams= DensityUtil.getWidthAndHeight(mData.get(position).getPic());
            Log.d("TAG", "onBindViewHolder: "+mData.get(position).getPic()+"?imageView2/3/w/{width}/h/{height}".replace("{width}",String.valueOf(iconParams[0]*3)).replace("{height}",String.valueOf(iconParams[1]*3)));
            // replace runs on the query template before concatenation, so the picture URL itself
            // is never altered; e.g. sizes [100, 50] request w/200/h/100 while the load below
            // resizes to 300 by 150, and the log above shows the 3x numbers.
            String imgUrl = mData.get(position).getPic()+"?imageView2/3/w/{width}/h/{height}"
                    .replace("{width}", String.valueOf(iconParams[0] * 2))
                    .replace("{height}", String.valueOf(iconParams[1] * 2));
            PicassoUtil.loadImageResizeCenterInside(imgUrl,iconParams[0]*3,iconParams[1]*3,holder.mTvOrgShopName);
            // With no listener set, taps do nothing; rows with an empty picture get no image
            // and no click listener.
            holder.mTvOrgShopName.setOnClickListener(v -> {
                if (mOnOrgShopClickListener != null){
                    // position is the one captured when this row was bound, not re-read at tap
                    // time.
                    mOnOrgShopClickListener.onOrgShopClick(mData.get(position).getUrl());
                }
            });


        } else {
            // Clearing both keeps a recycled holder from showing or opening an earlier shop.
            holder.mTvOrgShopName.setImageDrawable(null);
            holder.mTvOrgShopName.setOnClickListener(null);
        }


    }

    @Override
    public int getItemCount() {
        return mData != null ?mData.size() : 0;
    }

    class ShopHolder extends RecyclerView.ViewHolder{

        ImageView mTvOrgShopName;
        public ShopHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
    public interface OnOrgShopClickListener{
        void onOrgShopClick(String url);
    }
    /**
     * The handler reads this field at tap time, so setting or replacing it also affects rows
     * already bound.
     */
    public void setOnOrgShopClickListener(OnOrgShopClickListener listener){
        this.mOnOrgShopClickListener = listener;
    }
}
