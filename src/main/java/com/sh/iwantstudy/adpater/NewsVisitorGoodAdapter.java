/*
 * Shows one list of entries as either visitor rows or liked-post rows, chosen by the Type passed
 * in. onCreateViewHolder inflates the layout for the current type, and onBindViewHolder fills the
 * matching holder from the entry at that position. Each holder's constructor wires a row tap to a
 * click handler of this adapter. Those handlers read the adapter's context, list and header mode,
 * so refresh changes what a later tap opens as well as what is drawn.
 */
package com.sh.iwantstudy.adpater;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.homepage.PostDetailActivity;
import com.sh.iwantstudy.bean.HomeCommonBean;
import com.sh.iwantstudy.listener.IRecyclerItemListener;
import com.sh.iwantstudy.utils.CalendarUtil;
import com.sh.iwantstudy.utils.IntentUtil;
import com.sh.iwantstudy.utils.PicassoUtil;
import com.sh.iwantstudy.utils.UrlFactory;
import com.sh.iwantstudy.view.RecyclerImageView;

import java.text.ParseException;
import java.util.Calendar;
import java.util.List;

public class NewsVisitorGoodAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<HomeCommonBean> list;
    /**
     * Selects both the layout and the holder class; onCreateViewHolder reads this field rather
     * than the viewType argument.
     */
    private Type type;
    public static final int WITH_NOHEADVIEW = 0;
    public static final int WITH_HEADVIEW = 1;
    public static final int WITH_HEAD_CUSTOMVIEW = 2;
    /**
     * Header mode is set once in the constructor. The click handlers subtract 1 for WITH_HEADVIEW
     * and 2 for WITH_HEAD_CUSTOMVIEW from the tapped position, and WITH_NOHEADVIEW leaves it
     * unchanged.
     */
    private int mHasHeaderView = WITH_NOHEADVIEW;

    public enum Type {
        VISTOR, ISGOOD;
    }

    public NewsVisitorGoodAdapter(Context context, List<HomeCommonBean> list, Type type, int mHasHeaderView) {
        this.context = context;
        this.list = list;
        this.type = type;
        this.mHasHeaderView = mHasHeaderView;
    }

    /**
     * Replaces context, list and type but keeps the header mode, then redraws everything.
     */
    public void refresh(Context context, List<HomeCommonBean> list, Type type) {
        this.context = context;
        this.list = list;
        this.type = type;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // VISTOR gives 0 and ISGOOD 1, so every row of one adapter shares a single view type.
        return type.ordinal();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (type == Type.VISTOR) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_news_visitor, parent, false);
            holder = new VisitorViewHolder(view);
        } else if (type == Type.ISGOOD) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_news_isgood, parent, false);
            holder = new IsGoodViewHolder(view);
        }
        return holder;
    }

    /**
     * Holder for visitor rows; its fields are set by ButterKnife.bind from the item_news_visitor
     * layout.
     */
    class VisitorViewHolder extends RecyclerView.ViewHolder {
        RecyclerImageView civNewsVisitoricon;
        TextView tvNewsVisitorname;
        ImageView ivNewsVisitorsex;
        TextView tvNewsVisitorage;
        TextView tvNewsVisitorTime;

        private IRecyclerItemListener mItemClickListener;

        public VisitorViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole row forwards taps, with the holder's current position, to whatever
            // listener is set, and does nothing when it is null.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClick(v, getPosition());
                    }
                }
            });

            // Registered here so each new visitor holder opens a homepage on tap without the
            // caller setting anything.
            setOnRecyclerItemClickListener(new VisitorClickEvent());
        }

        public void setOnRecyclerItemClickListener(IRecyclerItemListener itemClickListener) {
            mItemClickListener = itemClickListener;
        }
    }


    /**
     * Same wiring as VisitorViewHolder, but for liked-post rows, whose taps go to
     * IsGoodClickEvent.
     */
    class IsGoodViewHolder extends RecyclerView.ViewHolder {
        ImageView civNewsIsgoodicon;
        TextView tvNewsIsgoodname;
        TextView tvNewsIsgoodcategoty;
        TextView tvNewsIsgoodtime;

        private IRecyclerItemListener mItemClickListener;

        public IsGoodViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClick(v, getPosition());
                    }
                }
            });

            setOnRecyclerItemClickListener(new IsGoodClickEvent());
        }

        public void setOnRecyclerItemClickListener(IRecyclerItemListener itemClickListener) {
            mItemClickListener = itemClickListener;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof VisitorViewHolder) {
            VisitorViewHolder visitorViewHolder = (VisitorViewHolder) holder;

            // A null list draws nothing, and a null entry at this position leaves the recycled
            // holder showing its earlier content.
            if (list != null) {
                HomeCommonBean commonBean = list.get(position);

                if (commonBean != null && list.size() > 0) {
                    // The visitor icon comes from the entry's own number and gender; tapping it
                    // opens a homepage from the entry's user type and number instead.
                    PicassoUtil.loadUserIcon(UrlFactory.getUserIcon(context, String.valueOf(list.get(position).getNumber())), list.get(position).getGender(), visitorViewHolder.civNewsVisitoricon);
                    visitorViewHolder.civNewsVisitoricon.setOnClickListener(v -> IntentUtil.getInstance().intentToHomepage(context, list.get(position).getUser().getType(), String.valueOf(list.get(position).getUser().getNumber())));
                    // Age is the current year minus the parsed birth year, so it counts whole
                    // years with no month check; an empty birth year hides the age view.
                    if (!TextUtils.isEmpty(list.get(position).getBirthYear())) {
                        visitorViewHolder.tvNewsVisitorage.setVisibility(View.VISIBLE);
                        Calendar c = Calendar.getInstance();
                        int mYear = c.get(Calendar.YEAR); // 获取当前年份

                        int year = (mYear - Integer.parseInt(list.get(position).getBirthYear()));
                        visitorViewHolder.tvNewsVisitorage.setText(year + "");
                    } else {
                        visitorViewHolder.tvNewsVisitorage.setVisibility(View.GONE);
                    }

                    visitorViewHolder.tvNewsVisitorname.setText(list.get(position).getName());

                    // Comparing from the literal lets a null gender fall through to the last
                    // branch, which hides the sex image but keeps whatever age background the
                    // recycled view already had.
                    if ("男".equals(list.get(position).getGender())) {
                        visitorViewHolder.ivNewsVisitorsex.setVisibility(View.VISIBLE);
                        visitorViewHolder.ivNewsVisitorsex.setBackgroundResource(R.mipmap.icon_hpf_sex_m);//设置背景图片
                        visitorViewHolder.tvNewsVisitorage.setBackgroundResource(R.drawable.shape_age_bg_m);
                    } else if ("女".equals(list.get(position).getGender())) {
                        visitorViewHolder.ivNewsVisitorsex.setVisibility(View.VISIBLE);
                        visitorViewHolder.ivNewsVisitorsex.setBackgroundResource(R.mipmap.icon_hpf_sex_f);//设置背景图片
                        visitorViewHolder.tvNewsVisitorage.setBackgroundResource(R.drawable.shape_age_bg_f);
                    } else {
                        visitorViewHolder.ivNewsVisitorsex.setVisibility(View.GONE);
                    }
                    // On a ParseException the stack trace is printed and the time text keeps its
                    // previous value.
                    try {
                        visitorViewHolder.tvNewsVisitorTime.setText(CalendarUtil.calTimeDifference(list.get(position).getLastVisitAt()));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }

        } else if (holder instanceof IsGoodViewHolder) {
            IsGoodViewHolder isGoodViewHolder = (IsGoodViewHolder) holder;

            if (list != null) {
                HomeCommonBean commonBean = list.get(position);

                if (commonBean != null && list.size() > 0) {
                    // Liked-post rows take icon, gender and name from the entry's user, while the
                    // entry's own number is shown as the like count below.
                    PicassoUtil.loadUserIcon(UrlFactory.getUserIcon(context, String.valueOf(list.get(position).getUser().getNumber())), list.get(position).getUser().getGender(), isGoodViewHolder.civNewsIsgoodicon);
                    isGoodViewHolder.civNewsIsgoodicon.setOnClickListener(v -> IntentUtil.getInstance().intentToHomepage(context, list.get(position).getUser().getType(), String.valueOf(list.get(position).getUser().getNumber())));
                    try {
                        // Same failure handling as the visitor time: the old text stays when the
                        // modified time cannot be parsed.
                        isGoodViewHolder.tvNewsIsgoodtime.setText("" + CalendarUtil.calTimeDifference(list.get(position).getModifiedAt()));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    isGoodViewHolder.tvNewsIsgoodname.setText(list.get(position).getUser().getName());
                    isGoodViewHolder.tvNewsIsgoodcategoty.setText("给您的帖子点了" + list.get(position).getNumber() + "个赞");
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Opens the homepage of the tapped entry from the entry's own type and number, after adjusting
     * the position for the header mode; e.g. with WITH_HEAD_CUSTOMVIEW a tap at position 5 reads
     * list index 3.
     */
    class VisitorClickEvent implements IRecyclerItemListener {
        @Override
        public void onItemClick(View view, int position) {
            if (mHasHeaderView == WITH_HEADVIEW) {
                position -= 1;
            } else if (mHasHeaderView == WITH_HEAD_CUSTOMVIEW) {
                position -= 2;
            }
            IntentUtil.getInstance().intentToHomepage(context, list.get(position).getType(), String.valueOf(list.get(position).getNumber()));
        }
    }

    /**
     * Opens PostDetailActivity for the tapped entry's blog id, after the same header offset as
     * VisitorClickEvent.
     */
    class IsGoodClickEvent implements IRecyclerItemListener {
        @Override
        public void onItemClick(View view, int position) {
            if (mHasHeaderView == WITH_HEADVIEW) {
                position -= 1;
            } else if (mHasHeaderView == WITH_HEAD_CUSTOMVIEW) {
                position -= 2;
            }
            Intent intent = new Intent(context, PostDetailActivity.class);
            intent.putExtra("id", list.get(position).getBlogId());
            // The type extra is a fixed value, so the detail screen receives the same one for
            // every liked-post row.
            intent.putExtra("type", "StudyNomal");
            context.startActivity(intent);
        }
    }
}
