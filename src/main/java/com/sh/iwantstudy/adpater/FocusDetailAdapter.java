/*
 * Shows a list of users with avatar, name, a role tag and a follow bubble, in one of two list
 * modes chosen by type. A bubble tap is passed to OnTvFocusClickListener with the mode, the row's
 * follow state at that moment and its position. A Boolean payload given to the payload overload
 * updates both the bean and the icon, so later full binds agree. An avatar tap opens that user's
 * homepage. As an IMineDetailView it turns a session-expired error into a re-login dialog and
 * shows any other error as a toast.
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

import butterknife.ButterKnife;

import com.sh.iwantstudy.AppManager;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.mine.FocusDetailFragment;
import com.sh.iwantstudy.activity.user.UserInterfaceActivity;
import com.sh.iwantstudy.bean.UserBean;
import com.sh.iwantstudy.iview.IMineDetailView;
import com.sh.iwantstudy.utils.IntentUtil;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.PicassoUtil;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.utils.UrlFactory;
import com.sh.iwantstudy.view.CommonDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

// 我的，全部订阅、订阅我的
public class FocusDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements IMineDetailView {

    /**
     * Must be non-null, since getItemCount reads its size; payload binds write follow flags into
     * these beans.
     */
    private List<UserBean> mData;
    private Context mContext;

    private OnTvFocusClickListener mTvFocusClickListener;

    /**
     * Compared with FocusDetailFragment.TYPE_FOLLOW_MY and TYPE_FOLLOW_ME; it only picks the
     * bubble branch, and it is passed back unchanged on bubble clicks.
     */
    private int type;   // 1-全部订阅, 2-订阅我的

    /**
     * 关注点击监听(气泡)
     */
    public interface OnTvFocusClickListener {
        /**
         * ifFollow is the bean's flag at tap time, not at bind time.
         */
        void onClick(int type, Boolean ifFollow, int position);
    }

    public FocusDetailAdapter(Context context, List<UserBean> data, int type, OnTvFocusClickListener listener) {
        mContext = context;
        mData = data;
        this.type = type;
        mTvFocusClickListener = listener;
    }

    /**
     * Replaces both the context and the list, then redraws every row.
     */
    public void refresh(Context context, List<UserBean> data) {
        mContext = context;
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_focus_detail, parent, false);
        return new FocusViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FocusViewHolder) {
            FocusViewHolder focusViewHolder = (FocusViewHolder) holder;
            UserBean bean = mData.get(position);

            // 头像, 性别请求
            PicassoUtil.loadUserIcon(UrlFactory.getUserIcon(mContext, String.valueOf(bean.getNumber())), mData.get(position).getGender(), focusViewHolder.mIvFocusUserIcon);
            focusViewHolder.mTvFocusUsername.setText(bean.getName());
            // 学生|老师|机构-TEACHER|STUDY|ORG
            if ("STUDY".equals(bean.getType())) {
                focusViewHolder.mTvFocusTag.setVisibility(View.GONE);
            } else if ("TEACHER".equals(bean.getType())) {
                focusViewHolder.mTvFocusTag.setText("老师");
                focusViewHolder.mTvFocusTag.setBackgroundResource(R.drawable.shape_teacher_tag_bg);
                focusViewHolder.mTvFocusTag.setVisibility(View.VISIBLE);
            } else if ("ORG".equals(bean.getType())) {
                focusViewHolder.mTvFocusTag.setText("机构");
                focusViewHolder.mTvFocusTag.setBackgroundResource(R.drawable.bg_tag_org);
                focusViewHolder.mTvFocusTag.setVisibility(View.VISIBLE);
            }

            // 气泡  1-全部订阅, 2-订阅我的
            if (type == FocusDetailFragment.TYPE_FOLLOW_MY) {
                if (bean.isIfFollow()) {   // 已关注
                    focusViewHolder.mIvFocusIcon.setImageResource(R.mipmap.icon_topic_followed);
                } else {    // 未关注
                    focusViewHolder.mIvFocusIcon.setImageResource(R.mipmap.icon_topic_follow);
                }
            } else if (type == FocusDetailFragment.TYPE_FOLLOW_ME) {
                if (bean.isIfFollow()) {   // 关注
                    focusViewHolder.mIvFocusIcon.setImageResource(R.mipmap.icon_topic_followed);
                } else {    // 未关注
                    focusViewHolder.mIvFocusIcon.setImageResource(R.mipmap.icon_topic_follow);
                }
            }
            // 气泡 click
            focusViewHolder.mIvFocusIcon.setOnClickListener(view -> {
                mTvFocusClickListener.onClick(type, bean.isIfFollow(), position);
            });

            // 头像 click
            focusViewHolder.mIvFocusUserIcon.setOnClickListener(view -> {
                // 进他人个人主页
                IntentUtil.getInstance().intentToHomepage(mContext, mData.get(position).getType(), String.valueOf(mData.get(position).getNumber()));
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {

        // An empty payload list means a full rebind. Otherwise only the first payload is used, and
        // it must be a Boolean. Example: notifyItemChanged(3, true) marks row 3's bean as followed
        // and switches its icon without reloading the avatar.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            FocusViewHolder focusViewHolder = (FocusViewHolder) holder;
            Boolean ifFollow = (Boolean) payloads.get(0);   // 关注状态, 是否关注
            // A null payload leaves both the bean and the icon untouched.
            if (ifFollow == null) {
                return;
            }

            // 气泡  1-全部订阅, 2-订阅我的
            if (type == FocusDetailFragment.TYPE_FOLLOW_MY) {
                // Storing the flag keeps later full binds and the bubble click in step with the
                // icon.
                mData.get(position).setIfFollow(ifFollow);
                if (ifFollow) {   // 已关注
                    focusViewHolder.mIvFocusIcon.setImageResource(R.mipmap.icon_topic_followed);
                } else {    // 未关注
                    focusViewHolder.mIvFocusIcon.setImageResource(R.mipmap.icon_topic_follow);
                }
            } else if (type == FocusDetailFragment.TYPE_FOLLOW_ME) {
                mData.get(position).setIfFollow(ifFollow);
                if (ifFollow) {   // 关注
                    focusViewHolder.mIvFocusIcon.setImageResource(R.mipmap.icon_topic_followed);
                } else {    // 未关注
                    focusViewHolder.mIvFocusIcon.setImageResource(R.mipmap.icon_topic_follow);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * The fields are package-visible so the ViewBinder can assign them during ButterKnife.bind in
     * the constructor.
     */
    public class FocusViewHolder extends RecyclerView.ViewHolder {

        CircleImageView mIvFocusUserIcon;
        ImageView mIvFocusIcon;
        TextView mTvFocusUsername;
        TextView mTvFocusTag;

        public FocusViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    // error data
    private void showTokenInvalid() {
        // Confirming clears stored personal data through PersonalHelper, calls AppManager's
        // finishAllActivity, then starts UserInterfaceActivity from this adapter's context.
        CommonDialog dialog = new CommonDialog(mContext, "提示", mContext.getString(R.string.loginvalid_hint));
        dialog.show();
        dialog.setOnConfirmClickListener(mContext.getString(R.string.loginvalid_go), v -> {
            PersonalHelper.getInstance(mContext).clear();
            AppManager.getAppManager().finishAllActivity();
            Intent intent = new Intent(mContext, UserInterfaceActivity.class);
            mContext.startActivity(intent);
        });
    }

    /**
     * Data results are ignored here; only errors are acted on.
     */
    @Override
    public void setData(Object data) {

    }

    @Override
    public void setErrorData(Object error) {
        // The error must be a String or null. Null is ignored, the exact session-expired message
        // opens the re-login dialog, and anything else becomes a toast.
        String code = (String) error;
        if(code!=null) {
            if ("用户Session已过期，请您重新登录".equals(code)) {
                showTokenInvalid();
            }else {
                ToastMgr.show(code);
            }
        }
    }
}
