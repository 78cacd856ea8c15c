/*
 * Lists album images from a list of HomeCommonBean entries, one row each, loading every URL
 * center-cropped with a placeholder through PicassoUtil. A tap on an image hands its URL and
 * position to the IActionFinish callback given to setiActionFinish. Without a callback, taps do
 * nothing.
 */
package com.sh.iwantstudy.adpater;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.bean.HomeCommonBean;
import com.sh.iwantstudy.listener.IActionFinish;
import com.sh.iwantstudy.utils.PicassoUtil;

import java.util.List;

public class TeacherGetAlbumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<HomeCommonBean> list;
    private Context context;
    private IActionFinish iActionFinish;

    public TeacherGetAlbumAdapter(Context context, List<HomeCommonBean> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored.
        return new TeacherGetAlbumViewHolder(LayoutInflater.from(context).inflate(R.layout.item_common_album, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof TeacherGetAlbumViewHolder) {
            TeacherGetAlbumViewHolder viewHolder = (TeacherGetAlbumViewHolder) holder;
            if (list != null && list.size() > 0) {
                PicassoUtil.loadImageCenterCropDefaultPlaceholder(list.get(position).getUrl(), viewHolder.ivCommonAlbum);
                viewHolder.ivCommonAlbum.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (iActionFinish != null) {
                            // position is the value captured at bind time, and the callback is
                            // read on each tap, so it can be set after binding.
                            iActionFinish.doAction(list.get(position).getUrl(), position);
                        }
                    }
                });
            }
        }
    }

    public void setiActionFinish(IActionFinish iActionFinish){
        this.iActionFinish = iActionFinish;
    }

    @Override
    public int getItemCount() {
        // The list must not be null, since its size is read directly; changes to it show only
        // after the caller notifies the adapter.
        return list.size();
    }

    class TeacherGetAlbumViewHolder extends RecyclerView.ViewHolder {
        ImageView ivCommonAlbum;
        ImageButton ibCommonPlay;

        public TeacherGetAlbumViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor fills both fields before the first onBindViewHolder.
            ButterKnife.bind(this, itemView);
        }
    }
}
