/*
 * Shows team member avatars with names, and each one opens that member's homepage with type STUDY,
 * keyed by getNumber. getItemCount limits the count to as many 45 dp slots as fit the window width
 * minus 30 dp. Members past that limit in the list are never bound.
 */
package com.sh.iwantstudy.adpater;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.bean.UserBean;
import com.sh.iwantstudy.utils.DensityUtil;
import com.sh.iwantstudy.utils.IntentUtil;
import com.sh.iwantstudy.utils.PicassoUtil;
import com.sh.iwantstudy.utils.UrlFactory;

import java.util.List;

/**
 * 成员头像adapter
 */
public class BlogTeamUserAdapter extends RecyclerView.Adapter<BlogTeamUserAdapter.BlogTeamUserHolder>{
    private Context mContext;
    private List<UserBean> mData;

    public BlogTeamUserAdapter(Context context, List<UserBean> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public BlogTeamUserHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row, while parent supplies its
        // layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_blog_team_user, parent, false);
        BlogTeamUserHolder holder = new BlogTeamUserHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(BlogTeamUserHolder holder, int position) {
        if (mData != null) {
            final UserBean bean = mData.get(position);
            PicassoUtil.loadUserIcon(UrlFactory.getUserIcon(mContext, String.valueOf(bean.getNumber())),
                    bean!=null?bean.getGender():"", holder.mIvTeamUserIcon);
            holder.mTvTeamUserName.setText(bean.getName());
            holder.mLlTeamUserContainer.setOnClickListener(v->{
                IntentUtil.getInstance().intentToHomepage(mContext, "STUDY", String.valueOf(bean.getNumber()));
            });
        }
    }

    @Override
    public int getItemCount() {
        //一行最多能放下的头像数
        int number = (DensityUtil.getWindowWidth(mContext) - DensityUtil.dip2px(mContext, 30))/DensityUtil.dip2px(mContext, 45);
        if (mData != null) {
            number = mData.size() < number ? mData.size() : number;
            return number;
        } else {
            return 0;
        }
    }

    class BlogTeamUserHolder extends RecyclerView.ViewHolder{
        LinearLayout mLlTeamUserContainer;
        ImageView mIvTeamUserIcon;
        TextView mTvTeamUserName;

        public BlogTeamUserHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
