/*
 * Displays a user's album of images and videos in a grid. For another user's album every item is
 * view-only: a tap reports the URL and position to IActionFinish, and the play button opens the
 * video. For the owner's album, item 0 is an add tile, and picType switches between a view mode
 * and a selection mode. In selection mode, taps toggle per-position flags in sp_selected and keep
 * a running count that is reported to OnItemSelectedListener. Callers read the chosen positions
 * through getSp_selected and reset them with refresh.
 */
package com.sh.iwantstudy.adpater;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.bean.HomeCommonBean;
import com.sh.iwantstudy.listener.IActionFinish;
import com.sh.iwantstudy.utils.DensityUtil;
import com.sh.iwantstudy.utils.IntentUtil;
import com.sh.iwantstudy.utils.PicassoUtil;
import com.sh.iwantstudy.view.RecyclerImageView;

import java.util.List;

/**
 * 个人相册
 */
public class GetAlbumListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<HomeCommonBean> list;
    private Context context;

    // 对自己:全部、未选中、选中
    private int currentSelectedNum = 0;// 当前选中数量
    /**
     * NORMAL hides the marks and makes taps report the item. Any other value makes taps toggle
     * selection, but only NOT_SELECTED has its own branch for drawing the marks.
     */
    public enum PicType {NORMAL, NOT_SELECTED, SELECTED}
    private PicType picType = PicType.NORMAL;
    /**
     * The flags are keyed by adapter position, not by item, so they stay with a position when the
     * list changes.
     */
    private SparseBooleanArray sp_selected = new SparseBooleanArray();
    /**
     * True for the owner's own album, which treats position 0 as the add tile and allows
     * selection.
     */
    private boolean isMe;

    public GetAlbumListAdapter(Context context, List<HomeCommonBean> list, boolean isMe) {
        this.context = context;
        this.list = list;
        this.isMe = isMe;

        // 默认均未选中
        for (int i = 0; i < list.size(); i++) {
            // Every position starts unselected; a position never put also reads as false, because
            // SparseBooleanArray.get defaults to false.
            sp_selected.put(i, false);
        }
    }

    /**
     * ItemSelectedListener
     */
    public interface OnItemSelectedListener {
        void onCurrentSelectNum(int currentSelectedNum);
    }

    private OnItemSelectedListener mListener;

    public void setItemSelectedListener(OnItemSelectedListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Resets every selected flag to false and currentSelectedNum to zero; entries beyond the new size
     * stay as they were.
     */
    public void refresh(Context context, List<HomeCommonBean> list, PicType picType, boolean isMe) {
        this.context = context;
        this.list = list;
        this.picType = picType;
        this.isMe = isMe;
        this.currentSelectedNum = 0;

        // 默认均未选中
        for (int i = 0; i < list.size(); i++) {
            sp_selected.put(i, false);
        }

        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_personal_album, parent, false);
        return new GetAlbumViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof GetAlbumViewHolder) {
            GetAlbumViewHolder viewHolder = (GetAlbumViewHolder) holder;
            if (isMe) {  // 对自己 全部、未选中、选中
                if (list != null && list.size() > 0) {
                    // Position 0 always shows the add icon with no play button, whatever URL list
                    // item 0 holds.
                    if (position == 0) {
                        PicassoUtil.loadImageCenterCropWithPlaceholder(R.mipmap.icon_img_add, R.color.transparent, R.color.transparent, viewHolder.ivPersonalAlbum);
                        viewHolder.mIbPersonalPlay.setVisibility(View.GONE);
                    } else {
                        // The media kind comes from the URL's case-sensitive ending. "jpg" loads
                        // the URL with an image query suffix, "mp4" loads it with a different
                        // suffix and shows the play button, and anything else shows the default
                        // drawable. Example: "a.mp4" loads "a.mp4?vframe/jpg/offset/1/" with play
                        // visible.
                        if (list.get(position).getUrl().endsWith("jpg")) {
                            PicassoUtil.loadImageCenterCropDefaultPlaceholder(list.get(position).getUrl() + "?imageView2/0/w/400", viewHolder.ivPersonalAlbum);
                            viewHolder.mIbPersonalPlay.setVisibility(View.GONE);
                        } else if (list.get(position).getUrl().endsWith("mp4")) {
                            PicassoUtil.loadImageCenterCropDefaultPlaceholder(list.get(position).getUrl() + "?vframe/jpg/offset/1/", viewHolder.ivPersonalAlbum);
                            viewHolder.mIbPersonalPlay.setVisibility(View.VISIBLE);
                        } else {
                            PicassoUtil.loadImageCenterCrop(R.mipmap.icon_videopic_default, viewHolder.ivPersonalAlbum);
                            viewHolder.mIbPersonalPlay.setVisibility(View.GONE);
                        }
                    }

                    // 可选状态
                    if (picType == PicType.NORMAL) {  // 全部, 不可选
                        viewHolder.ivPersonalSelect.setVisibility(View.GONE);
                    } else if (picType == PicType.NOT_SELECTED) {  // 未选中, 可选
                        // Position 0 never shows a mark. Other rows draw the mark from their
                        // sp_selected flag, so a recycled view shows its new position's state.
                        if (position != 0) {    // ignore 0
                            viewHolder.ivPersonalSelect.setVisibility(View.VISIBLE);
                            if (!sp_selected.get(position)) {   // 未选中
                                viewHolder.ivPersonalSelect.setBackgroundResource(R.mipmap.icon_select_no);
                            } else {    // 选中
                                viewHolder.ivPersonalSelect.setBackgroundResource(R.mipmap.icon_select_yes);
                            }
                        } else {
                            viewHolder.ivPersonalSelect.setVisibility(View.GONE);
                            viewHolder.ivPersonalSelect.setBackgroundResource(R.mipmap.icon_select_no);
                        }
                    }

                    viewHolder.ivPersonalAlbum.setOnClickListener(view -> {
                        // In view mode even the add tile reports its URL and position 0 to
                        // IActionFinish.
                        if (picType == PicType.NORMAL) { // 全部, 不可选
                            if (iActionFinish != null) {
                                iActionFinish.doAction(list.get(position).getUrl(), position);
                            }
                        } else { // 可选
                            if (position != 0) {    // ignore 0
                                // Toggling updates the flag, the count and the mark directly, with
                                // no rebind. Example: tapping positions 2 and 5 reports 1 and then
                                // 2; tapping 2 again clears it and reports 1.
                                if (!sp_selected.get(position)) {   // 当前未选中, 选中
                                    sp_selected.put(position, true);

                                    currentSelectedNum++;
                                    viewHolder.ivPersonalSelect.setBackgroundResource(R.mipmap.icon_select_yes);
                                    if (mListener != null) {    // 监听
                                        mListener.onCurrentSelectNum(currentSelectedNum);
                                    }
                                } else {    // 当前选中, 取消
                                    sp_selected.put(position, false);

                                    currentSelectedNum--;
                                    viewHolder.ivPersonalSelect.setBackgroundResource(R.mipmap.icon_select_no);
                                    if (mListener != null) {    // 监听
                                        mListener.onCurrentSelectNum(currentSelectedNum);
                                    }
                                }
                            }
                        }


                    });
                    // 播放
                    viewHolder.mIbPersonalPlay.setOnClickListener(view -> {
                        // Opens the video player with this item's URL; the button is visible only
                        // for mp4 items.
                        IntentUtil.getInstance().intentToPlayVideo(context, list.get(position).getUrl(), false);
                    });
                }
            } else {    // 他人,查看
                // Another user's album: position 0 is an ordinary item here and nothing is
                // selectable.
                if (list.get(position).getUrl().endsWith("jpg")) {
                    PicassoUtil.loadImageCenterCropDefaultPlaceholder(list.get(position).getUrl() + "?imageView2/0/w/400", viewHolder.ivPersonalAlbum);
                    viewHolder.mIbPersonalPlay.setVisibility(View.GONE);
                } else if (list.get(position).getUrl().endsWith("mp4")) {
                    PicassoUtil.loadImageCenterCropDefaultPlaceholder(list.get(position).getUrl() + "?vframe/jpg/offset/1/", viewHolder.ivPersonalAlbum);
                    viewHolder.mIbPersonalPlay.setVisibility(View.VISIBLE);
                } else {
                    PicassoUtil.loadImageCenterCrop(R.mipmap.icon_videopic_default, viewHolder.ivPersonalAlbum);
                    viewHolder.mIbPersonalPlay.setVisibility(View.GONE);
                }

                viewHolder.ivPersonalSelect.setVisibility(View.GONE);

                viewHolder.ivPersonalAlbum.setOnClickListener(view -> {
                    if (iActionFinish != null) {
                        iActionFinish.doAction(list.get(position).getUrl(), position);
                    }
                });
                // 播放
                viewHolder.mIbPersonalPlay.setOnClickListener(view -> {
                    IntentUtil.getInstance().intentToPlayVideo(context, list.get(position).getUrl(), false);
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * An inner, non-static class, so it can read the adapter's context when sizing the play
     * button.
     */
    class GetAlbumViewHolder extends RecyclerView.ViewHolder {

        RecyclerImageView ivPersonalAlbum;
        RecyclerImageView ivPersonalSelect;
        ImageButton mIbPersonalPlay;

        public GetAlbumViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // 动态调整, 宽/高
            ViewGroup.LayoutParams layoutParams = mIbPersonalPlay.getLayoutParams();
            // The play button becomes a square one tenth of the window width; for example, 1080 px
            // gives 108 by 108 px.
            layoutParams.width = DensityUtil.getWindowWidth(context) / 10;
            layoutParams.height = DensityUtil.getWindowWidth(context) / 10;
            mIbPersonalPlay.setLayoutParams(layoutParams);
        }
    }

    // listener
    private IActionFinish iActionFinish;

    /**
     * Receives the URL and position of items tapped in view mode; while null, those taps do
     * nothing.
     */
    public void setiActionFinish(IActionFinish iActionFinish) {
        this.iActionFinish = iActionFinish;
    }

    /**
     * Returns the adapter's own array, so callers see live flags, and any change they make affects
     * what rows draw.
     */
    public SparseBooleanArray getSp_selected() {
        return sp_selected;
    }
}
