/*
 * Shows a search recommendation list of UserBean entries in a RecyclerView, using one of three row
 * layouts per entry. getItemViewType reads each entry's type string, onCreateViewHolder inflates
 * the matching layout, and onBindViewHolder tells the rows apart by holder class and fills them
 * in. Teacher and organisation rows read the list entry at the bound position. Clicks go through
 * two optional listeners: one reports the chosen entry's number and name, the other reports a
 * follow toggle. Follow controls appear only when the constructor's needFocus flag is set. Holders
 * fill their view fields through their ViewBinder classes.
 */
package com.sh.iwantstudy.adpater.search;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.adpater.TagNewAdapter;
import com.sh.iwantstudy.adpater.common.FatherViewHolder;
import com.sh.iwantstudy.bean.UserBean;
import com.sh.iwantstudy.listener.IRecyclerItemListener;
import com.sh.iwantstudy.utils.PicassoUtil;
import com.sh.iwantstudy.utils.UrlFactory;
import com.sh.iwantstudy.view.FlowTagLayout;
import com.sh.iwantstudy.view.RecyclerImageView;
import com.sh.iwantstudy.view.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Picasso;

import java.util.Calendar;
import java.util.List;

public class SearchRecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType. The value 0 is not used here; it comes from the
     * superclass when the list is empty.
     */
    public static final int TYPE_TEACHER = 1;
    public static final int TYPE_ORG = 2;
    public static final int TYPE_DEFAULT = 3;

    private Context mContext;
    private List<UserBean> mData;
    private final boolean mNeedFocus;//是否需要关注按钮

    /**
     * Both listeners are optional. Each click handler checks for null before calling one, so a
     * click with no listener set does nothing.
     */
    private OnFollowClickListener mOnFollowClickListener;
    private OnRecommendChooseListener mOnRecommendChooseListener;

    public void setOnFollowClickListener(OnFollowClickListener onFollowClickListener) {
        this.mOnFollowClickListener = onFollowClickListener;
    }

    public void setOnRecommendChooseListener(OnRecommendChooseListener onRecommendChooseListener) {
        this.mOnRecommendChooseListener = onRecommendChooseListener;
    }

    /**
     * The adapter keeps the caller's list reference, so the caller changes its contents and then
     * has to notify the adapter itself.
     */
    public SearchRecommendAdapter(Context context, List<UserBean> data, boolean needFocus) {
        this.mContext = context;
        this.mData = data;
        this.mNeedFocus = needFocus;
    }

    @Override
    public int getItemViewType(int position) {
        // A type of "ORG" maps to TYPE_ORG and "DEFAULT" to TYPE_DEFAULT. Every other value,
        // "TEACHER" or null among them, maps to TYPE_TEACHER, so plain users share the teacher
        // layout.
        if (mData != null && mData.size() > 0) {
            if ("ORG".equals(mData.get(position).getType())) {
                return TYPE_ORG;
            } else if ("DEFAULT".equals(mData.get(position).getType())) {
                return TYPE_DEFAULT;
            } else {
                return TYPE_TEACHER;
            }
        }
        // Reached only when the list is null or empty; getItemCount is then 0, so no rows ask for
        // this value.
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ORG) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_find_org, parent, false);
            return new RecommendOrgHolder(view);
        } else if (viewType == TYPE_TEACHER) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_find_teacher, parent, false);
            return new RecommendTeacherHolder(view);
        } else if (viewType == TYPE_DEFAULT) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_find_default, parent, false);
            return new DefaultViewHolder(view);
        }
        // Any unrecognised view type falls back to the teacher row, so onCreateViewHolder never
        // returns null.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_find_teacher, parent, false);
        return new RecommendTeacherHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Rows are told apart by holder class, not by view type, so this must match the holder
        // created for each type code.
        if (holder instanceof RecommendTeacherHolder) {
            RecommendTeacherHolder teacherHolder = (RecommendTeacherHolder) holder;
            // Avatar URL is built from the entry's numeric id; gender is passed along, presumably
            // to choose a placeholder image.
            PicassoUtil.loadUserIcon(UrlFactory.getUserIcon(mContext, String.valueOf(mData.get(position).getNumber())), mData.get(position).getGender(), teacherHolder.mIvFindTeacherIcon);
            teacherHolder.mTvFindTeacherName.setText(mData.get(position).getName());
            // Since TYPE_TEACHER also covers non-teacher users, the teacher badge is shown only
            // for the exact "TEACHER" type.
            if ("TEACHER".equals(mData.get(position).getType())) {
                //teacher
                teacherHolder.mIvTeacherTag.setVisibility(View.VISIBLE);
            } else {
                //user
                teacherHolder.mIvTeacherTag.setVisibility(View.GONE);
            }
            // Gender strings are matched exactly: 男 (male) and 女 (female) each set a sex icon and
            // a matching age background. Any other value, including null, hides the icon and falls
            // back to the female background.
            if ("男".equals(mData.get(position).getGender())) {
                teacherHolder.mIvFindTeacherSex.setImageResource(R.mipmap.icon_hpf_sex_m);
                teacherHolder.mTvFindTeacherAge.setBackgroundResource(R.drawable.shape_age_bg_m);
                teacherHolder.mIvFindTeacherSex.setVisibility(View.VISIBLE);
            } else if ("女".equals(mData.get(position).getGender())) {
                teacherHolder.mIvFindTeacherSex.setImageResource(R.mipmap.icon_hpf_sex_f);
                teacherHolder.mTvFindTeacherAge.setBackgroundResource(R.drawable.shape_age_bg_f);
                teacherHolder.mIvFindTeacherSex.setVisibility(View.VISIBLE);
            } else {
                teacherHolder.mTvFindTeacherAge.setBackgroundResource(R.drawable.shape_age_bg_f);
                teacherHolder.mIvFindTeacherSex.setVisibility(View.GONE);
            }
            // An empty or null signature shows the fixed placeholder text instead.
            teacherHolder.mTvFindTeacherDescription.setText(TextUtils.isEmpty(mData.get(position).getAutograph()) ? "Ta什么也没说" : mData.get(position).getAutograph());
            if (!TextUtils.isEmpty(mData.get(position).getBirthYear())) {
                // Age is the current calendar year minus the birth year, with no month or day
                // check. For example, a birth year 25 years before the current one shows 25岁. A
                // birth year that is not a plain integer makes Integer.parseInt throw
                // NumberFormatException.
                int age = Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(mData.get(position).getBirthYear());
                teacherHolder.mTvFindTeacherAge.setText(String.format("%d岁", age));
                teacherHolder.mTvFindTeacherAge.setVisibility(View.VISIBLE);
            } else {
                teacherHolder.mTvFindTeacherAge.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(mData.get(position).getAddressCity())) {
                teacherHolder.mTvFindTeacherAddress.setText(mData.get(position).getAddressCity());
                teacherHolder.mTvFindTeacherAddress.setVisibility(View.VISIBLE);
            } else {
                teacherHolder.mTvFindTeacherAddress.setVisibility(View.GONE);
            }
            // A new TagNewAdapter is made on every bind. At most the first four tags are shown:
            // for 6 tags, subList(0, 4) passes positions 0 to 3. With 4 or fewer, the full list is
            // passed.
            if (mData.get(position).getTeachingTagDtos() != null && mData.get(position).getTeachingTagDtos().size() > 0) {
                TagNewAdapter adapter = new TagNewAdapter(mContext, TagNewAdapter.TagType.TEACHER_TAG);
                teacherHolder.mFtlFindTeacherTag.setAdapter(adapter);
                adapter.clearAndAddAll(mData.get(position).getTeachingTagDtos().size() > 4 ? mData.get(position).getTeachingTagDtos().subList(0, 4) : mData.get(position).getTeachingTagDtos());
                teacherHolder.mFtlFindTeacherTag.setVisibility(View.VISIBLE);
            } else {
                teacherHolder.mFtlFindTeacherTag.setVisibility(View.GONE);
            }
            // The handler captures the position given to this bind and reads the entry there when
            // clicked, passing its number and name.
            teacherHolder.mRlContainer.setOnClickListener(v -> {
                if (mOnRecommendChooseListener != null) {
                    mOnRecommendChooseListener.onItemClick(mData.get(position).getNumber(), mData.get(position).getName());
                }
            });
        } else if (holder instanceof RecommendOrgHolder) {
            RecommendOrgHolder orgHolder = (RecommendOrgHolder) holder;
            // Organisations use the same avatar loader as users, keyed by their number.
            PicassoUtil.loadUserIcon(UrlFactory.getUserIcon(mContext, String.valueOf(mData.get(position).getNumber())), mData.get(position).getGender(), orgHolder.mIvFindOrgIcon);
            orgHolder.mTvFindOrgName.setText(TextUtils.isEmpty(mData.get(position).getName()) ? "" : mData.get(position).getName());
            orgHolder.mTvFindOrgDescription.setText(TextUtils.isEmpty(mData.get(position).getAutograph()) ? "Ta什么也没说" : mData.get(position).getAutograph());
            // The address line stays visible in both branches. A missing city shows the fixed text
            // 未设置地址 ("address not set") instead of being hidden.
            if (TextUtils.isEmpty(mData.get(position).getAddressCity())) {
                orgHolder.mTvFindOrgAddress.setVisibility(View.VISIBLE);
                orgHolder.mTvFindOrgAddress.setText("未设置地址");
            } else {
                orgHolder.mTvFindOrgAddress.setText(mData.get(position).getAddressCity());
                orgHolder.mTvFindOrgAddress.setVisibility(View.VISIBLE);
            }
            if (mNeedFocus) {
                // isIfFollow is a nullable Boolean, so it is null-checked before unboxing.
                // Followed entries get the unfollow icon, and null or false entries get the follow
                // icon.
                if (mData.get(position).isIfFollow() != null && mData.get(position).isIfFollow()) {
                    orgHolder.mIvFindOrgFollow.setBackgroundResource(R.mipmap.icon_org_unfollow);
                } else {
                    orgHolder.mIvFindOrgFollow.setBackgroundResource(R.mipmap.icon_org_follow);
                }
                // Clickability is restored on each bind because the click handler below turns it
                // off.
                orgHolder.mIvFindOrgFollow.setClickable(true);
                orgHolder.mIvFindOrgFollow.setOnClickListener(v -> {
                    if (mOnFollowClickListener != null) {
                        // The raw follow state is passed on, null included, with the entry's
                        // number. The button is then disabled so repeat taps do nothing until the
                        // row is bound again. That only happens when a listener is set.
                        mOnFollowClickListener.onFollowClick(mData.get(position).isIfFollow(), mData.get(position).getNumber());
                        orgHolder.mIvFindOrgFollow.setClickable(false);
                    }
                });
                orgHolder.mLlFindOrgFollow.setVisibility(View.VISIBLE);
            } else {
                orgHolder.mLlFindOrgFollow.setVisibility(View.GONE);
            }
            orgHolder.mLlContainer.setOnClickListener(v -> {
                if (mOnRecommendChooseListener != null) {
                    mOnRecommendChooseListener.onItemClick(mData.get(position).getNumber(), mData.get(position).getName());
                }
            });
        } else if (holder instanceof DefaultViewHolder) {
            DefaultViewHolder defaultHolder = (DefaultViewHolder) holder;
            // The default row is a fixed platform entry: a tinted background and the app icon,
            // with no data read from the list.
            defaultHolder.rlFindDefaultRoot.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_fafafa));
            // The app icon is resized to 150 by 150 pixels, center-cropped and drawn as an oval
            // before it is shown.
            Picasso.get()
                    .load(R.mipmap.app_icon)
                    .resize(150, 150)
                    .centerCrop()
                    .transform(new RoundedTransformationBuilder().oval(true).build())
                    .into(defaultHolder.ivFindDefaultIcon);
            PicassoUtil.loadUserIcon(R.mipmap.app_icon, "", defaultHolder.ivFindDefaultIcon);
            // The click goes through the listener hook of the holder's base class. It reports
            // number -1 and a fixed platform name, not a list entry, so receivers can tell this
            // row apart from real users.
            defaultHolder.setOnRecyclerItemClickListener(new IRecyclerItemListener() {
                @Override
                public void onItemClick(View v, int pos) {
                    if (mOnRecommendChooseListener != null) {
                        mOnRecommendChooseListener.onItemClick(-1, "我要学平台");
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, the same as an empty one.
        return mData != null ? mData.size() : 0;
    }

    /**
     * Row holder for both teachers and plain users. Its constructor binds the fields from the row
     * view before the adapter uses them.
     */
    class RecommendTeacherHolder extends RecyclerView.ViewHolder {

        /**
         * 头像
         */
        ImageView mIvFindTeacherIcon;
        /**
         * （老师标识）
         */
        ImageView mIvTeacherTag;
        /**
         * Frame that wraps the avatar and teacher badge. It is bound but not written to by this
         * adapter.
         */
        FrameLayout mFlFindTeacherIcon;
        /**
         * 名字
         */
        TextView mTvFindTeacherName;
        /**
         * 性别标签
         */
        RecyclerImageView mIvFindTeacherSex;
        /**
         * 年龄
         */
        TextView mTvFindTeacherAge;
        /**
         * 个性签名
         */
        TextView mTvFindTeacherDescription;
        /**
         * 标签
         */
        FlowTagLayout mFtlFindTeacherTag;
        /**
         * 地址
         */
        TextView mTvFindTeacherAddress;
        /**
         * The whole row's container; its click listener reports the chosen entry.
         */
        RelativeLayout mRlContainer;

        public RecommendTeacherHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Row holder for organisations. Its fields are filled by ButterKnife.bind in the constructor.
     */
    class RecommendOrgHolder extends RecyclerView.ViewHolder {

        ImageView mIvFindOrgIcon;
        ImageView mIvFindOrgFollow;
        /**
         * Wrapper around the follow button, hidden when the adapter was built without follow
         * controls.
         */
        LinearLayout mLlFindOrgFollow;
        TextView mTvFindOrgName;
        TextView mTvFindOrgDescription;
        TextView mTvFindOrgAddress;
        /**
         * The whole row's container, used for the choose click.
         */
        RelativeLayout mLlContainer;

        public RecommendOrgHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the fixed default row. Its click hook comes from FatherViewHolder.
     */
    class DefaultViewHolder extends FatherViewHolder {

        ImageView ivFindDefaultIcon;
        RelativeLayout rlFindDefaultRoot;

        public DefaultViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Gets the entry's current follow state (it may be null) and its number. The receiver decides
     * what to do and rebinds the row to show the result.
     */
    public interface OnFollowClickListener {
        void onFollowClick(Boolean isFollow, long number);
    }

    /**
     * Gets the chosen entry's number and name. The default row sends -1 with a fixed platform
     * name.
     */
    public interface OnRecommendChooseListener {
        void onItemClick(long number, String name);
    }
}
