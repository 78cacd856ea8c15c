/*
 * Lists picture URLs as full-width images whose height follows each picture's aspect ratio.
 * onBindViewHolder reads a width and height from the URL's _wh suffix when present and otherwise
 * assumes a square 1080 by 1080. It then sizes the image view to the window width and that ratio,
 * and loads the picture centred inside it.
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
import com.sh.iwantstudy.utils.DensityUtil;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.PicassoUtil;

import java.util.List;

public class OrgPicIntroAdapter extends RecyclerView.Adapter<OrgPicIntroAdapter.OrgPicHolder> {
    private Context mContext;
    private List<String> mUrls;

    public OrgPicIntroAdapter(Context mContext, List<String> mUrls) {
        this.mContext = mContext;
        this.mUrls = mUrls;
    }

    @Override
    public OrgPicHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_org_pic, parent, false);
        return new OrgPicHolder(view);
    }

    @Override
    public void onBindViewHolder(OrgPicHolder holder, int position) {

        if (mUrls != null) {
            String url = mUrls.get(position);
            // A null or empty URL leaves the recycled holder as it was, including its visibility.
            if (!TextUtils.isEmpty(url)) {
                holder.mIvOrgPic.setVisibility(View.VISIBLE);
                int imgWidth = 1080;
                int imgHeight = 1080;
                // The dot must come at least three characters after the _wh marker, so the
                // substring below cannot have a negative length.
                if (url.contains("_wh") && url.lastIndexOf(".") >= url.lastIndexOf("_wh") + 3) {
                    // size is encoded in the name as "_wh<width>x<height>."
                    String reg = url.substring(url.lastIndexOf("_wh")+3, url.lastIndexOf("."));

                    String[] split = reg.split("x");
                    try {
                        if (url.lastIndexOf("_wh") != -1&& split.length == 2) {
                            // An empty or literal null part becomes 0, which the product check
                            // below turns back into 1080 by 1080.
                            imgWidth = Integer.parseInt(TextUtils.isEmpty(split[0])||"null".equals(split[0])? "0" : split[0]);
                            imgHeight = Integer.parseInt(TextUtils.isEmpty(split[1])||"null".equals(split[1])? "0" : split[1]);
                        }
                    } catch (Exception e) {
                        // If only the height fails to parse, the parsed width is kept with a
                        // height of 1080; e.g. _wh640xabc. gives 640 by 1080.
                        Log.d("5151STUDY", "Exception: NumberFormatException" + split[0] + " | " + split[1]);
                    }
                    if (imgWidth * imgHeight == 0) {
                        imgWidth = 1080;
                        imgHeight = 1080;
                    }
                }

                ViewGroup.LayoutParams layoutParams = holder.mIvOrgPic.getLayoutParams();
                layoutParams.width = DensityUtil.getWindowWidth(mContext);
                // Multiplying before dividing keeps integer precision; e.g. a 640x480 picture on a
                // 1080-wide window gets height 1080*480/640 = 810.
                layoutParams.height = DensityUtil.getWindowWidth(mContext) * imgHeight / imgWidth;
                holder.mIvOrgPic.setLayoutParams(layoutParams);

                DensityUtil.getWidthAndHeight(imgWidth, imgHeight, 4000f);

                PicassoUtil.loadImageCenterInside(url + "?" + PersonalHelper.getInstance(mContext).getUserRandom(), holder.mIvOrgPic);

            }
        }
    }

    @Override
    public int getItemCount() {
        return mUrls != null ? mUrls.size() : 0;
    }

    class OrgPicHolder extends RecyclerView.ViewHolder {
        ImageView mIvOrgPic;

        public OrgPicHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
