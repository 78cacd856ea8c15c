/*
 * Renders a list of HomeCommonBean users, one row per user from the item_find layout.
 * onBindViewHolder loads a round avatar from a URL built from the user number, fills in the name,
 * autograph text, view and fan counts and city, and shows up to five teaching tags in a
 * FlowTagLayout. A tap on the avatar and a tap on the whole row both open PersonalHomepageActivity
 * with the user number as a string and the user's type. The holder's views come from ButterKnife
 * through the generated FindViewHolder binder.
 */
package com.sh.iwantstudy.adpater;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.corelibs.views.roundedimageview.RoundedTransformationBuilder;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.mine.PersonalHomepageActivity;
import com.sh.iwantstudy.bean.HomeCommonBean;
import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.listener.IRecyclerItemListener;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.view.FlowTagLayout;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class FindRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<HomeCommonBean> list;

    public FindRecyclerAdapter(Context context, List<HomeCommonBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Both fields are read again at bind time and at click time, so taps after a refresh use the
     * new list.
     */
    public void refresh(Context context, List<HomeCommonBean> list) {
        this.context = context;
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_find, parent, false);
        RecyclerView.ViewHolder viewHolder = new FindViewHolder(view);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof FindViewHolder) {
            FindViewHolder viewHolder = (FindViewHolder) holder;
            if (list != null && list.size() > 0) {
                String iconUrl = "http://images.example/pic_avatar_{userid}.jpg";
                // Example: user number 42 turns the template's {userid} into 42, and a stored
                // random value "r1" appends "?r1", giving a URL that ends in pic_avatar_42.jpg?r1.
                // Picasso keys its cache by URL, so a different stored random value makes it load
                // the avatar again.
                String realUrl = iconUrl.replace("{userid}", list.get(position).getUserNumber() + "") + "?" + PersonalHelper.getInstance(context).getUserRandom();

                // The extra part is joined with "&" because realUrl already contains "?". The
                // image is then resized to a Config.RESIZE_PIC_AVATAR square, center-cropped and
                // clipped to an oval, with default_icon shown while loading and on error.
                Picasso.get().load(realUrl + "&imageView2/3/w/500/h/500").resize(Config.RESIZE_PIC_AVATAR, Config.RESIZE_PIC_AVATAR)
                        .placeholder(R.mipmap.default_icon).error(R.mipmap.default_icon)
                        .centerCrop()
                        .transform(new RoundedTransformationBuilder()
                                .oval(true)
                                .build()).into(viewHolder.civFindUsericon);
                // Each bind replaces the previous avatar listener. This one captures position from
                // the current bind, while the row listener reads the position at click time.
                viewHolder.civFindUsericon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(FindRecyclerAdapter.this.context, PersonalHomepageActivity.class);
                        // Appending "" turns the user number into the string that is sent as
                        // userId.
                        intent.putExtra("userId", list.get(position).getUserNumber() + "");
                        intent.putExtra("type", list.get(position).getType());
                        FindRecyclerAdapter.this.context.startActivity(intent);
                    }
                });
                viewHolder.tvFindName.setText(list.get(position).getShowName());
                viewHolder.tvFindContent.setText(list.get(position).getAutograph());
                viewHolder.tvFindViews.setText(list.get(position).getLooked() + "浏览");
                viewHolder.tvFindFans.setText(list.get(position).getFansNumber() + "粉丝");
                viewHolder.tvFindLocation.setText(list.get(position).getAddressCity());

                // A fresh tag adapter on every bind means a recycled row never shows tags from the
                // user it displayed before; a user with no tags gets an empty adapter.
                FindTagAdapter<String> tagAdapter = new FindTagAdapter<String>(context, FindTagAdapter.Type.TESE);
                viewHolder.flFindFlag.setAdapter(tagAdapter);
                if(list.get(position).getTeachingTagDtos()!=null&&list.get(position).getTeachingTagDtos().size()>0){
                    // At most five tag names are shown. Example: seven tags give the first five
                    // names, and three tags give all three.
                    if(list.get(position).getTeachingTagDtos().size()>5){
                        List<String> listtmp = new ArrayList<String>();
                        for(int i=0;i<5;i++){
                            listtmp.add(list.get(position).getTeachingTagDtos().get(i).getName());
                        }
                        tagAdapter.onlyAddAll(listtmp);

                    }else{
                        List<String> listtmp = new ArrayList<String>();
                        for(int i=0;i<list.get(position).getTeachingTagDtos().size();i++){
                            listtmp.add(list.get(position).getTeachingTagDtos().get(i).getName());
                        }
                        tagAdapter.onlyAddAll(listtmp);
                    }
                }
            }


        }
    }

    @Override
    public int getItemCount() {
        // list must not be null here.
        return list.size();
    }


    public class FindViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.civ_find_usericon)
        CircleImageView civFindUsericon;
        @Bind(R.id.tv_find_name)
        TextView tvFindName;
        @Bind(R.id.ll_find_line1)
        LinearLayout llFindLine1;
        @Bind(R.id.tv_find_content)
        TextView tvFindContent;
        @Bind(R.id.fl_find_flag)
        FlowTagLayout flFindFlag;
        @Bind(R.id.tv_find_location)
        TextView tvFindLocation;
        @Bind(R.id.tv_find_views)
        TextView tvFindViews;
        @Bind(R.id.tv_find_fans)
        TextView tvFindFans;
        @Bind(R.id.rl_find_line2)
        RelativeLayout rlFindLine2;
        @Bind(R.id.tv_find_more)
        TextView tvFindMore;


        private IRecyclerItemListener mItemClickListener;

        public FindViewHolder(View itemView) {
            super(itemView);
            // Fills the @Bind fields through the generated binder; this must happen before
            // onBindViewHolder reads them.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        // getPosition is read at click time, so it gives the row's place at that
                        // moment.
                        mItemClickListener.onItemClick(v, getPosition());
                    }
                }
            });
            // Every holder gets a FindEvent, so a tap on the row does the same as a tap on the
            // avatar.
            setOnRecyclerItemClickListener(new FindEvent());
        }

        public void setOnRecyclerItemClickListener(IRecyclerItemListener listener) {
            this.mItemClickListener = listener;
        }

    }
    /**
     * Non-static, so when a row is clicked it reads the adapter's current context and list.
     */
    class FindEvent implements IRecyclerItemListener {

        @Override
        public void onItemClick(View view, int position) {
            Intent intent = new Intent(FindRecyclerAdapter.this.context, PersonalHomepageActivity.class);
            intent.putExtra("userId", list.get(position).getUserNumber() + "");
            intent.putExtra("type", list.get(position).getType());
            FindRecyclerAdapter.this.context.startActivity(intent);
        }

    }

}
