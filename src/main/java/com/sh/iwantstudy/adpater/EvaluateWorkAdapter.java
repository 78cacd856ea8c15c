/*
 * Feeds a grid with one cell per EvaluateWorkBean: an image, a play icon and an optional label.
 * getView reuses the view it is passed when there is one, and it picks the image URL by media
 * type, adding one suffix to the media URL for pictures and another for videos.
 */
package com.sh.iwantstudy.adpater;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.bean.EvaluateWorkBean;
import com.sh.iwantstudy.utils.PicassoUtil;
import com.sh.iwantstudy.utils.ViewHolder;

import java.util.List;

public class EvaluateWorkAdapter extends BaseAdapter {

    private Context mContext;
    private List<EvaluateWorkBean> mData;

    public interface OnWorkClickListener{
        void onWorkClick(Long id);
    }

    public EvaluateWorkAdapter(Context mContext, List<EvaluateWorkBean> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    @Override
    public int getCount() {
        // A null list counts as empty here, but getItem and getView still index mData directly.
        return mData != null?mData.size():0;
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The item id is just the position; callers such as EvaluateAwardAdapter look up the work
        // in their own list by index.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_evaluate_work,null);
        }
        ImageView ivEvaluateWork = ViewHolder.get(convertView,R.id.iv_evaluate_work);
        ImageView ivCommonPlay = ViewHolder.get(convertView,R.id.iv_common_play);
        TextView tvWorkGrade = ViewHolder.get(convertView,R.id.tv_work_grade);

        //是否显示锦者
        if (TextUtils.isEmpty(mData.get(position).getLabel())) {
            tvWorkGrade.setVisibility(View.GONE);
        } else {
            tvWorkGrade.setVisibility(View.VISIBLE);
            tvWorkGrade.setText(mData.get(position).getLabel());
        }

        // Comparing against the constant first stops a null media type from throwing; a type other
        // than PIC or VIDEO loads no image in this call.
        if ("PIC".equals(mData.get(position).getMediaType())) {
            ivCommonPlay.setVisibility(View.GONE);
            ivEvaluateWork.setVisibility(View.VISIBLE);

            Log.d("TAG", "getView: "+mData.get(position).getMediaUrl() + "?imageView2/0/w/400");
            PicassoUtil.loadImageCenterCrop(mData.get(position).getMediaUrl() + "?imageView2/0/w/400",ivEvaluateWork);

        } else if ("VIDEO".equals(mData.get(position).getMediaType())) {
            // Videos show the play icon, and their image is loaded from the media URL with a
            // different suffix from the one pictures use.
            ivCommonPlay.setVisibility(View.VISIBLE);

            PicassoUtil.loadImageCenterCrop(mData.get(position).getMediaUrl() + "?vframe/jpg/offset/1/",ivEvaluateWork);

        }

        return convertView;
    }
}
