/*
 * Lists name and content pairs on a success page from SimpleMapBean items. Each content is shown
 * either as text or, when it ends in ".jpg", as an image that opens a full-screen preview on tap.
 * One layout serves every row, and onBindViewHolder switches visibility between the content text
 * and the image to show one or the other.
 */
package com.sh.iwantstudy.adpater;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.CustomPicPreViewActivity;
import com.sh.iwantstudy.bean.SimpleMapBean;
import com.sh.iwantstudy.utils.PicassoUtil;

import java.util.ArrayList;
import java.util.List;

//成功页的才艺扩展字段的适配器
public class CommoditySuccessExtAdapter extends RecyclerView.Adapter<CommoditySuccessExtAdapter.CommodityExtHolder> {
    private Context mContext;
    private List<SimpleMapBean> mData;
    public CommoditySuccessExtAdapter(Context context, List<SimpleMapBean> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public CommoditySuccessExtAdapter.CommodityExtHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_commodity_success_ext, parent, false);
        CommodityExtHolder holder = new CommodityExtHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(CommoditySuccessExtAdapter.CommodityExtHolder holder, final int position) {

        if (mData != null) {
            // The test is a case-sensitive suffix match, and it calls endsWith on the content, so
            // the content must be non-null. A content ending in ".JPG" or ".png" is shown as text.
            if(mData.get(position).getContent().endsWith(".jpg")){
                PicassoUtil.loadImage(mData.get(position).getContent(),holder.mIvOrderImg);
                holder.mIvOrderImg.setVisibility(View.VISIBLE);
                holder.mTvOrderContent.setVisibility(View.GONE);
                holder.mIvOrderImg.setOnClickListener(v -> {
                    // The preview receives a one-element list with start position 0, so it opens
                    // on this row's picture alone.
                    ArrayList<String> list = new ArrayList<>();
                    list.add(mData.get(position).getContent());
                    Intent intent = new Intent(mContext, CustomPicPreViewActivity.class);
                    intent.putStringArrayListExtra("photo_list", list);
                    intent.putExtra("CurPosition", 0);
                    mContext.startActivity(intent);
                });

            }else {
                // In the text branch the image is hidden and the content text shown. This undoes
                // the image branch's settings when a holder is reused for a text row.
                holder.mTvOrderTitle.setText(mData.get(position).getName());
                holder.mTvOrderContent.setText(mData.get(position).getContent());
                holder.mIvOrderImg.setVisibility(View.GONE);
                holder.mTvOrderContent.setVisibility(View.VISIBLE);

            }


        }
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    class CommodityExtHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_order_title)
        TextView mTvOrderTitle;
        @Bind(R.id.tv_order_content)
        TextView mTvOrderContent;
        @Bind(R.id.iv_order_img)
        ImageView mIvOrderImg;

        public CommodityExtHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
