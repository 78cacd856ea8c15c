/*
 * Shows a list of posts in a RecyclerView, one item_mine_match card per HomeCommonBean, with the
 * author's avatar, name and city, relative post time, view, comment and like counts, body text,
 * and either a picture grid or a video bar. onBindViewHolder fills a recycled MatchViewHolder from
 * the bean at its position and attaches listeners; the grid's tag carries that position so the
 * grid click handlers can find the bean again. Clicks lead to CustomPhotoPreviewActivity with a
 * URL list and start index, to PlayVideoActivity with the video path, or through goToPostDetail,
 * which opens PostDetailActivity only when the network check passes. The list passed in is held by
 * reference, not copied, so callers that change it must notify the adapter.
 */
package com.sh.iwantstudy.adpater;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.corelibs.utils.ToastMgr;
import com.corelibs.views.NoScrollingGridView;
import com.corelibs.views.roundedimageview.RoundedTransformationBuilder;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.homepage.PostDetailActivity;
import com.sh.iwantstudy.activity.publish.CustomPhotoPreviewActivity;
import com.sh.iwantstudy.activity.publish.PlayVideoActivity;
import com.sh.iwantstudy.bean.HomeCommonBean;
import com.sh.iwantstudy.bean.MediasBean;
import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.utils.CalendarUtil;
import com.sh.iwantstudy.utils.NetWorkUtil;
import com.sh.iwantstudy.view.ClickRelativeLayout;
import com.sh.iwantstudy.view.NoScrollingBlankGridView;
import com.sh.iwantstudy.view.RecyclerImageView;
import com.sh.iwantstudy.view.VideoPlayBar;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class MineMatchWorkAdapter extends RecyclerView.Adapter<MineMatchWorkAdapter.MatchViewHolder> {

    private Context mContext;
    /**
     * Shared with the caller and may be null; in that case getItemCount returns 0 and binding does
     * nothing.
     */
    private List<HomeCommonBean> mData;

    public MineMatchWorkAdapter(Context context, List<HomeCommonBean> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public MatchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null root, so the view is not attached here; RecyclerView adds it to the
        // list itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_mine_match, null);
        return new MatchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MatchViewHolder holder, final int position) {
        // Skips binding for a null or empty list, and a null bean returns early before any view of
        // the holder is set.
        if ((mData != null) && (mData.size() > 0))  {
            final HomeCommonBean bean = mData.get(position);
            if (bean == null)
                return;

            if (bean.getUser() != null) {
                holder.mTvPostdetailName.setText(TextUtils.isEmpty(bean.getUser().getName())? "": bean.getUser().getName());
                // The user's number is formatted as a decimal and substituted for the {userid}
                // placeholder; the appended current time makes the URL differ on every bind, so a
                // cached earlier avatar is not reused. The image is centre-cropped to a square of
                // Config.RESIZE_PIC_AVATAR and clipped to an oval.
                Picasso.get().load("http://media.example/pic_avatar_{userid}.jpg".replace("{userid}",
                        String.format("%d", bean.getUser().getNumber())) + "?" + System.currentTimeMillis())
                        .resize(Config.RESIZE_PIC_AVATAR, Config.RESIZE_PIC_AVATAR).centerCrop().
                        transform(new RoundedTransformationBuilder().oval(true).build()).into(holder.mCivPostdetailUsericon);
                // An empty or null city hides the location view so no blank gap is left; this
                // check runs only when the bean has a user.
                if (!TextUtils.isEmpty(bean.getUser().getAddressCity())) {
                    holder.mTvPostdetailLocation.setVisibility(View.VISIBLE);
                    holder.mTvPostdetailLocation.setText(bean.getUser().getAddressCity());
                } else {
                    holder.mTvPostdetailLocation.setVisibility(View.GONE);
                }
            }

            // calTimeDifference turns the creation timestamp into display text; on a
            // ParseException the stack trace is printed and the time view keeps its previous text.
            try {
                holder.mTvPostdetailTime.setText("" + CalendarUtil.calTimeDifference(bean.getCreatedAt()));
            } catch (ParseException e) {
                e.printStackTrace();
            }

            //目前暂不显示
            holder.mFlPostdetailSexandage.setVisibility(View.GONE);

            // The counts are formatted with %d, so these getters must return integral types; a
            // floating-point value would make String.format throw
            // IllegalFormatConversionException.
            holder.mTvPostdetailViews.setText(String.format("%d", bean.getLooked()));
            holder.mTvPostdetailComments.setText(String.format("%d", bean.getCommited()));
            holder.mTvPostdetailIsgood.setText(String.format("%d", bean.getZaned()));

            // Any nonzero ifMyLiked counts as liked. setCompoundDrawables draws nothing for a
            // drawable without bounds, so each icon's bounds are set to its minimum size before it
            // is placed on the left side.
            if (bean.getIfMyLiked() != 0) {
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_detail_isgood);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.mTvPostdetailIsgood.setCompoundDrawables(drawable, null, null, null);
            } else {
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_detail_good);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.mTvPostdetailIsgood.setCompoundDrawables(drawable, null, null, null);
            }

            if (!TextUtils.isEmpty(bean.getText())) {
                holder.mTvHomepageAddition.setVisibility(View.VISIBLE);
                holder.mTvHomepageAddition.setText(bean.getText());
            } else {
                holder.mTvHomepageAddition.setVisibility(View.GONE);
            }

            // Both media views are hidden first because holders are recycled: a holder that last
            // showed a video must not keep it for a text-only post, which skips every branch
            // below.
            holder.mNgvAdditionImg.setVisibility(View.GONE);
            holder.mVpbAdditionVideo.setVisibility(View.GONE);
            if ((bean.getMedias() != null) && (bean.getMedias().size() > 0)) {
                // The first media item's type decides the layout for the whole post; a type other
                // than PIC or VIDEO shows neither view.
                if (bean.getMedias().get(0).getType().equals("PIC")) {
                    holder.mNgvAdditionImg.setVisibility(View.VISIBLE);
                    holder.mVpbAdditionVideo.setVisibility(View.GONE);
                    List<String> imgList = new ArrayList<>();
                    for (MediasBean media : bean.getMedias()) {
                        imgList.add(media.getUrl());
                    }

                    NineSquareAdapter imgAdapter = new NineSquareAdapter(mContext, imgList);
                    holder.mNgvAdditionImg.setNumColumns(3);
                    // With three columns, four images would leave one image alone on the second
                    // row, so a null cell is inserted at index 2: the cells become img0, img1,
                    // blank, img2, img3, a 2x2 arrangement with an empty third column on row one.
                    // tmpList is the same list object as imgList, so the insertion changes imgList
                    // as well.
                    if (imgList.size() == 4) {
                        List<String> tmpList = imgList;
                        tmpList.add(2, null);
                        imgAdapter = new NineSquareAdapter(mContext, tmpList);
                    }
                    holder.mNgvAdditionImg.setAdapter(imgAdapter);
                    // The position tag is how OnGridViewClickEvent and the handler below find this
                    // bean, since they receive only the grid as their parent.
                    holder.mNgvAdditionImg.setTag(position);
                    // Medias is non-null inside this branch, so the blank-aware handler is chosen
                    // exactly when there are four items.
                    if ((bean.getMedias() == null) || (bean.getMedias().size() == 4)) {
                        holder.mNgvAdditionImg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                NoScrollingGridView noscrollListView = (NoScrollingGridView) parent;
                                int index = (int) noscrollListView.getTag();

                                // Grid cell 2 is the inserted blank, so tapping it opens the post
                                // instead of a preview.
                                if (position == 2) {    //应该是空白页
                                    goToPostDetail(index);
                                }
                                else {
                                    List<String> tmplist = new ArrayList<String>();
                                    for (MediasBean mediasBean : bean.getMedias()) {
                                        tmplist.add(mediasBean.getUrl());
                                    }
                                    if (tmplist != null && tmplist.size() > 0) {
                                        Intent intent = new Intent(mContext, CustomPhotoPreviewActivity.class);
                                        intent.putStringArrayListExtra("photo_list", (ArrayList<String>) tmplist);
                                        // Cells after the blank are shifted back by one to match
                                        // the four-URL list: cell 3 gives preview index 2 and cell
                                        // 4 gives 3, while cells 0 and 1 map to themselves.
                                        if (position > 2)
                                            intent.putExtra("CurPosition", position - 1);
                                        else
                                            intent.putExtra("CurPosition", position);
                                        mContext.startActivity(intent);
                                    }
                                }
                            }
                        });
                    }else {
                        holder.mNgvAdditionImg.setOnItemClickListener(new OnGridViewClickEvent());
                    }
                    // Registered for touches the grid reports as an invalid position; each such
                    // touch opens this item's post detail.
                    holder.mNgvAdditionImg.setOnTouchInvalidPositionListener(new NoScrollingBlankGridView.OnTouchInvalidPositionListener() {
                        @Override
                        public boolean onTouchInvalidPosition(int motionEvent) {
                            goToPostDetail(position);
                            return false;
                        }
                    });
                }
                else if (bean.getMedias().get(0).getType().equals("VIDEO")) {
                    holder.mVpbAdditionVideo.setVisibility(View.VISIBLE);
                    holder.mNgvAdditionImg.setVisibility(View.GONE);

                    // Declared final so the play listener below can capture it; the same path also
                    // tags the background image view.
                    final String videopath = bean.getMedias().get(0).getUrl();
                    holder.mVpbAdditionVideo.getIvCommonBg().setTag(videopath);
                    // A frame-extraction query is appended to the video URL, and the image it
                    // returns serves as the 150x150 thumbnail.
                    Picasso.get().load(videopath + "?vframe/jpg/offset/2/w/1280/h/720").resize(150, 150)
                            .into(holder.mVpbAdditionVideo.getIvCommonBg());
                    holder.mVpbAdditionVideo.setIsShow(false);
                    holder.mVpbAdditionVideo.setPlay(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(mContext, PlayVideoActivity.class);
                            intent.putExtra("path", videopath);
                            mContext.startActivity(intent);
                        }
                    });
                }
                else {
                    holder.mNgvAdditionImg.setVisibility(View.GONE);
                    holder.mVpbAdditionVideo.setVisibility(View.GONE);
                }
            }          

            // Set on every bind so that a recycled holder's header opens the detail of the item it
            // currently shows.
            holder.mRlPostdetailHeader.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    goToPostDetail(position);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, which matches the guard in onBindViewHolder.
        return (mData != null)? mData.size(): 0;
    }

    private void goToPostDetail(int position) {
        // isNetworkAvailable returns an int, and only a value above zero counts as connected;
        // otherwise a no-network toast is shown and nothing opens.
        if (NetWorkUtil.isNetworkAvailable(mContext) > 0) {
            Intent intent = new Intent(mContext, PostDetailActivity.class);
            // The detail screen receives the post id and the fixed type StudyEvaluate.
            intent.putExtra("id", mData.get(position).getId());
            intent.putExtra("type", "StudyEvaluate");
            mContext.startActivity(intent);
        }
        else {
            ToastMgr.show("当前无网络，无法加载详情数据");
        }
    }

    /**
     * The fields are package-private because the generated ViewBinder assigns them directly;
     * ButterKnife.bind in the constructor runs that binder, so every view is set before
     * onBindViewHolder uses it.
     */
    public static class MatchViewHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.civ_postdetail_usericon)
        RecyclerImageView mCivPostdetailUsericon;
        @Bind(R.id.tv_postdetail_name)
        TextView mTvPostdetailName;
        @Bind(R.id.iv_postdetail_sex)
        RecyclerImageView mIvPostdetailSex;
        @Bind(R.id.tv_postdetail_age)
        TextView mTvPostdetailAge;
        @Bind(R.id.fl_postdetail_sexandage)
        FrameLayout mFlPostdetailSexandage;
        @Bind(R.id.iv_postdetail_isteacher)
        RecyclerImageView mIvPostdetailIsteacher;
        @Bind(R.id.ll_postdetail_line1)
        LinearLayout mLlPostdetailLine1;
        @Bind(R.id.tv_postdetail_time)
        TextView mTvPostdetailTime;
        @Bind(R.id.ll_postdetail_line2)
        LinearLayout mLlPostdetailLine2;
        @Bind(R.id.tv_homepage_addition)
        TextView mTvHomepageAddition;
        @Bind(R.id.iv_addition_teacherworks)
        RecyclerImageView mIvAdditionTeacherworks;
        @Bind(R.id.ngv_addition_img)
        NoScrollingBlankGridView mNgvAdditionImg;
        @Bind(R.id.vpb_addition_video)
        VideoPlayBar mVpbAdditionVideo;
        @Bind(R.id.ll_addition_all)
        LinearLayout mLlAdditionAll;
        @Bind(R.id.ll_postdetail_line3)
        LinearLayout mLlPostdetailLine3;
        @Bind(R.id.tv_postdetail_location)
        TextView mTvPostdetailLocation;
        @Bind(R.id.tv_postdetail_views)
        TextView mTvPostdetailViews;
        @Bind(R.id.tv_postdetail_comments)
        TextView mTvPostdetailComments;
        @Bind(R.id.tv_postdetail_isgood)
        TextView mTvPostdetailIsgood;
        @Bind(R.id.rl_postdetail_line4)
        RelativeLayout mRlPostdetailLine4;
        @Bind(R.id.rl_postdetail_header)
        ClickRelativeLayout mRlPostdetailHeader;

        public MatchViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Preview handler for grids without a blank cell, where the grid position equals the media
     * index; for example, tapping the third image passes CurPosition 2.
     */
    class OnGridViewClickEvent implements AdapterView.OnItemClickListener{
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            NoScrollingGridView noscrollListView = (NoScrollingGridView) parent;
            // Reads the item index stored by setTag in onBindViewHolder, then rebuilds the URL
            // list from the current data at that index.
            int index = (int) noscrollListView.getTag();

            List<String> tmplist = new ArrayList<String>();
            for (MediasBean bean : mData.get(index).getMedias()) {
                tmplist.add(bean.getUrl());
            }
            if (tmplist != null && tmplist.size() > 0) {
                Intent intent = new Intent(mContext, CustomPhotoPreviewActivity.class);
                intent.putStringArrayListExtra("photo_list", (ArrayList<String>) tmplist);
                intent.putExtra("CurPosition", position);
                mContext.startActivity(intent);
            }
        }
    }
}
