/*
 * Builds the discovery screen as a RecyclerView with six fixed rows. Row 0 is an image banner; row
 * 1 is a topic grid, or a blank spacer for ORG users; rows 2 to 5 are titled sections, each
 * holding a nested list. The row data comes from a map keyed by adapter position. Because every
 * section row reuses one holder layout, onBindViewHolder looks up the position and reconfigures
 * the title, layout manager, decorations and child adapter for it. Each child adapter is created
 * on the first bind and reused after that. Clicks anywhere in the screen are forwarded to the
 * FindItemListener, which is checked for null only when a click happens, so it can be set after
 * construction.
 */
package com.sh.iwantstudy.adpater.find;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.bean.BannerBean;
import com.sh.iwantstudy.listener.FindItemListener;
import com.sh.iwantstudy.utils.DensityUtil;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.view.CommonDecoration;
import com.sh.iwantstudy.view.GridItemDecoration;
import com.sh.iwantstudy.view.PagerSnapHelper;

import java.util.List;
import java.util.Map;

/**
 * 发现界面的适配-多类型
 */
public class FindAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type ids used by getItemViewType and onCreateViewHolder; their numeric order does not
     * match the row order.
     */
    public static final int TYPE_BANNER = 1;
    public static final int TYPE_NORMAL = 3;
    public static final int TYPE_BLANK = 2;

    private Activity mContext;
    /**
     * Keyed by adapter position 0 to 5, each value holding the items for that row; a missing key
     * gives null, which hides every row except row 1.
     */
    private Map<Integer, List> mData;

    /**
     * A 0.3dp grey divider used only by the two-column topic grid.
     */
    private GridItemDecoration mGridItemDecoration;
    /**
     * Transparent 10dp spacing used only by the vertical teacher and organisation lists.
     */
    private CommonDecoration mCommonDecoration;
    /**
     * Child adapters live as fields so a recycled holder gets the same adapter back and its click
     * listeners are registered only once.
     */
    private FindNewTopicAdapter mFindNewTopicAdapter;
    private FindNewMatchAdapter mFindNewMatchAdapter;
    private FindNewArticleAdapter mFindNewArticleAdapter;
    private FindNewTeacherAdapter mFindNewTeacherAdapter;
    private FindNewOrgAdapter mFindNewOrgAdapter;
    private FindItemListener mListener;

    /**
     * May stay null or be set late; every forwarding lambda reads it when clicked, not when bound.
     */
    public void setFindItemListener(FindItemListener listener) {
        this.mListener = listener;
    }

    public FindAdapter(Activity context, Map<Integer, List> data) {
        mContext = context;
        mData = data;

        // Each decoration is built once so bind can remove the same instance before adding it
        // again; otherwise a recycled holder would gain a second copy of it.
        mGridItemDecoration = new GridItemDecoration(mContext, DensityUtil.dip2px(mContext, 0.3f),
                ContextCompat.getColor(mContext, R.color.color_D8D8D8));
        mCommonDecoration = new CommonDecoration(mContext, DensityUtil.dip2px(mContext, 10), Color.TRANSPARENT);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Any type other than banner or blank falls through to the shared section layout.
        if (viewType == TYPE_BANNER) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_find_banner, parent, false);
            holder = new BannerHolder(view);
        } else if (viewType == TYPE_BLANK) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_find_blank, parent, false);
            holder = new BlankHolder(view);
        } else { //TYPE_NORMAL
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_find, parent, false);
            holder = new FindHolder(view);
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // The position alone decides the type. Position 0 gives TYPE_BANNER. Position 1 gives
        // TYPE_BLANK when the user type is "ORG" and TYPE_NORMAL otherwise. Positions 2 to 5 are
        // always TYPE_NORMAL.
        int viewType = TYPE_NORMAL;
        if (position == 0) {
            viewType = TYPE_BANNER;
        } else if (position == 1) {
            // The user type is queried on every call, so row 1's type follows whatever
            // PersonalHelper reports when the row is laid out.
            String userType = PersonalHelper.getInstance(mContext).getUserType();
            // Calling equals on the literal keeps a null user type from throwing; null counts as
            // not ORG.
            if ("ORG".equals(userType)) {
                viewType = TYPE_BLANK;
            }
        }
        return viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The data is fetched before the holder type is checked; a BlankHolder simply ignores it.
        List data = mData.get(position);
        if (viewHolder instanceof BannerHolder) {
            BannerHolder holder = (BannerHolder) viewHolder;

            if (data != null && data.size() > 0) {
                holder.mBgaFindBanner.setVisibility(View.VISIBLE);
                holder.mBgaFindBanner.setData(data, null);
                // Autoplay runs only with two or more banners, so a single banner stays still.
                if (data.size() > 1) {
                    holder.mBgaFindBanner.setAutoPlayAble(true);
                } else {
                    holder.mBgaFindBanner.setAutoPlayAble(false);
                }

                // Each model is cast to BannerBean, so the list stored under key 0 must hold
                // BannerBean objects.
                holder.mBgaFindBanner.setDelegate(new BGABanner.Delegate() {
                    @Override
                    public void onBannerItemClick(BGABanner banner, View view, Object model, int position) {
                        if (mListener != null) {
                            BannerBean bean = (BannerBean) model;
                            mListener.onBanner(bean);
                        }
                    }
                });
            } else {
                // A null or empty banner list hides the banner view.
                holder.mBgaFindBanner.setVisibility(View.GONE);
            }
        } else if (viewHolder instanceof FindHolder) {
            FindHolder holder = (FindHolder) viewHolder;

            // The && binds tighter than ||, so this reads as (data non-empty) or position 1. Row 1
            // therefore stays visible even with null or empty data, and that data is still passed
            // to FindNewTopicAdapter.
            if (data != null && data.size() > 0 || position == 1) {
                // Clears any fling listener left by an earlier bind, such as the snap helpers
                // attached in rows 2 and 3, before this row installs its own setup.
                holder.mRvFindList.setOnFlingListener(null);
                switch (position) {
                    case 1: //我的话题
                        holder.mTvFindTitle.setText("我的话题");
                        // Topics are laid out in two columns; nested scrolling is off so the outer
                        // list handles vertical scrolling.
                        holder.mRvFindList.setLayoutManager(new GridLayoutManager(mContext, 2));
                        holder.mRvFindList.setNestedScrollingEnabled(false);

                        // Removing both decorations first leaves exactly one grid divider,
                        // whichever row this holder served before; removing a decoration that is
                        // not attached does nothing.
                        holder.mRvFindList.removeItemDecoration(mGridItemDecoration);
                        holder.mRvFindList.removeItemDecoration(mCommonDecoration);
                        holder.mRvFindList.addItemDecoration(mGridItemDecoration);

                        // The "more" click listener is replaced on every bind because a recycled
                        // holder may still carry another row's listener.
                        holder.mTvFindMore.setOnClickListener(v -> {
                            if (mListener != null) {
                                mListener.onTopicMore();
                            }
                        });

                        // The first bind creates the adapter and registers its two callbacks: a
                        // topic click and an add action. Later binds reattach the same adapter and
                        // push the new list through refresh.
                        if (mFindNewTopicAdapter == null) {
                            mFindNewTopicAdapter = new FindNewTopicAdapter(mContext, data);
                            holder.mRvFindList.setAdapter(mFindNewTopicAdapter);
                            mFindNewTopicAdapter.setOnTopicClickListener((topicId, type) -> {
                                if (mListener != null) {
                                    mListener.onTopic(topicId, type);
                                }
                            }, () -> {
                                if (mListener != null) {
                                    mListener.onTopicAdd();
                                }
                            });
                        } else {
                            holder.mRvFindList.setAdapter(mFindNewTopicAdapter);
                            mFindNewTopicAdapter.refresh(data);
                        }
                        break;
                    case 2: //推荐比赛
                        holder.mTvFindTitle.setText("推荐比赛");
                        // A horizontal carousel with no decorations, so both decorations are only
                        // removed here.
                        holder.mRvFindList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                        holder.mRvFindList.setNestedScrollingEnabled(true);

                        holder.mRvFindList.removeItemDecoration(mGridItemDecoration);
                        holder.mRvFindList.removeItemDecoration(mCommonDecoration);

                        holder.mTvFindMore.setOnClickListener(v -> {
                            if (mListener != null) {
                                mListener.onMatchMore();
                            }
                        });

                        if (mFindNewMatchAdapter == null) {
                            // The meaning of the third argument lives in FindNewMatchAdapter and
                            // is not interpreted here.
                            mFindNewMatchAdapter = new FindNewMatchAdapter(mContext, data, true);
                            holder.mRvFindList.setAdapter(mFindNewMatchAdapter);
                            mFindNewMatchAdapter.setOnMatchClickListener((id, type) -> {
                                if (mListener != null) {
                                    mListener.onMatch(id, type);
                                }
                            });
                        } else {
                            holder.mRvFindList.setAdapter(mFindNewMatchAdapter);
                            mFindNewMatchAdapter.refresh(data);
                        }

                        // A new snap helper is attached on each bind, after the adapter is set.
                        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
                        pagerSnapHelper.attachToRecyclerView(holder.mRvFindList);

                        // Jumps straight to item 350000 after every bind, so a rebind resets this
                        // carousel's scroll to that index.
                        holder.mRvFindList.scrollToPosition(350_000);
                        break;
                    case 3: //推荐文章
                        holder.mTvFindTitle.setText("推荐文章");
                        // Same horizontal setup as the match row, using the article adapter.
                        holder.mRvFindList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                        holder.mRvFindList.setNestedScrollingEnabled(true);

                        holder.mRvFindList.removeItemDecoration(mGridItemDecoration);
                        holder.mRvFindList.removeItemDecoration(mCommonDecoration);

                        holder.mTvFindMore.setOnClickListener(v -> {
                            if (mListener != null) {
                                mListener.onArticleMore();
                            }
                        });

                        if (mFindNewArticleAdapter == null) {
                            mFindNewArticleAdapter = new FindNewArticleAdapter(mContext, data, true);
                            holder.mRvFindList.setAdapter(mFindNewArticleAdapter);
                            mFindNewArticleAdapter.setOnItemClickListener((id, extId) -> {
                                if (mListener != null) {
                                    mListener.onArticle(id, extId);
                                }
                            });
                        } else {
                            holder.mRvFindList.setAdapter(mFindNewArticleAdapter);
                            mFindNewArticleAdapter.refresh(data);
                        }

                        PagerSnapHelper pagerSnapHelper1 = new PagerSnapHelper();
                        pagerSnapHelper1.attachToRecyclerView(holder.mRvFindList);

                        // Like the match row, but resets to item 300000 on every bind.
                        holder.mRvFindList.scrollToPosition(300_000);
                        break;
                    case 4: //推荐老师
                        holder.mTvFindTitle.setText("推荐老师");
                        // A vertical list with nested scrolling off, so it expands inside the
                        // outer list instead of scrolling on its own.
                        holder.mRvFindList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                        holder.mRvFindList.setNestedScrollingEnabled(false);

                        holder.mRvFindList.removeItemDecoration(mGridItemDecoration);
                        holder.mRvFindList.removeItemDecoration(mCommonDecoration);
                        // Remove then add leaves exactly one 10dp spacing decoration on the
                        // teacher list.
                        holder.mRvFindList.addItemDecoration(mCommonDecoration);

                        holder.mTvFindMore.setOnClickListener(v -> {
                            if (mListener != null) {
                                mListener.onTeacherMore();
                            }
                        });

                        if (mFindNewTeacherAdapter == null) {
                            mFindNewTeacherAdapter = new FindNewTeacherAdapter(mContext, data);
                            holder.mRvFindList.setAdapter(mFindNewTeacherAdapter);
                            // The click reports a type and a number, which are passed to onTeacher
                            // unchanged.
                            mFindNewTeacherAdapter.setOnItemClickListener((type, num) -> {
                                if (mListener != null) {
                                    mListener.onTeacher(type, num);
                                }
                            });
                        } else {
                            holder.mRvFindList.setAdapter(mFindNewTeacherAdapter);
                            mFindNewTeacherAdapter.refresh(data);
                        }
                        break;
                    case 5: //推荐机构
                        holder.mTvFindTitle.setText("推荐机构");
                        // Same vertical setup and spacing as the teacher row.
                        holder.mRvFindList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                        holder.mRvFindList.setNestedScrollingEnabled(false);

                        holder.mRvFindList.removeItemDecoration(mGridItemDecoration);
                        holder.mRvFindList.removeItemDecoration(mCommonDecoration);
                        holder.mRvFindList.addItemDecoration(mCommonDecoration);

                        holder.mTvFindMore.setOnClickListener(v -> {
                            if (mListener != null) {
                                mListener.onOrgMore();
                            }
                        });

                        if (mFindNewOrgAdapter == null) {
                            mFindNewOrgAdapter = new FindNewOrgAdapter(mContext, data);
                            holder.mRvFindList.setAdapter(mFindNewOrgAdapter);
                            // Organisation items report a type, a number and a position; a
                            // separate follow callback reports the follow state and the user
                            // number.
                            mFindNewOrgAdapter.setOnItemClickListener((type, num, positions) -> {
                                if (mListener != null) {
                                    mListener.onOrg(type, num, positions);
                                }
                            });

                            mFindNewOrgAdapter.setOnFollowClickListener((ifFollow, userNumber) -> {
                                if (mListener != null) {
                                    mListener.onOrgFollow(ifFollow, userNumber);
                                }
                            });
                        } else {
                            holder.mRvFindList.setAdapter(mFindNewOrgAdapter);
                            mFindNewOrgAdapter.refresh(data);
                        }
                        break;
                }

                // The container is shown only when the row has data, or for row 1; this undoes any
                // earlier hiding of a recycled holder.
                holder.mLlFindContainer.setVisibility(View.VISIBLE);
            } else {
                holder.mLlFindContainer.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Always six rows, whatever the map holds: banner, topics, matches, articles, teachers,
        // organisations. A position with no entry binds null.
        return 6;
    }

    /**
     * Sizes the banner when the holder is created, and installs the adapter that fills each banner
     * page.
     */
    class BannerHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.bga_find_banner)
        BGABanner mBgaFindBanner;

        public BannerHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The height keeps a 720:288 ratio; for example, a width of 1080 px gives 1080 * 288 /
            // 720 = 432 px. Multiplying before dividing avoids losing precision in integer
            // division.
            int width = DensityUtil.getWindowWidth(mContext);
            int height = DensityUtil.getWindowWidth(mContext) * 288 / 720;

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
            mBgaFindBanner.setLayoutParams(layoutParams);
            mBgaFindBanner.setAdapter(new BGABanner.Adapter() {
                @Override
                public void fillBannerItem(BGABanner banner, View view, Object model, int position) {
                    // A null model leaves the page view unchanged.
                    if (model != null) {
                        BannerBean bannerBean = (BannerBean) model;
                        ImageView imageView = (ImageView) view;
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        imageView.setAdjustViewBounds(true);
                        if (!TextUtils.isEmpty(bannerBean.getMediaUrl())) {
                            // The override of 1440x576 keeps the same 2.5:1 ratio as the banner
                            // view, and centerCrop fills it. A non-empty URL loads with the
                            // default image as placeholder and error fallback; otherwise the
                            // default image is loaded directly.
                            Glide.with(mContext).load(TextUtils.isEmpty(bannerBean.getMediaUrl()) ? R.mipmap.icon_videopic_default : bannerBean.getMediaUrl())
                                    .placeholder(R.mipmap.icon_videopic_default)
                                    .error(R.mipmap.icon_videopic_default)
                                    .dontAnimate()
                                    .override(1440, 576)
                                    .centerCrop()
                                    .into(imageView);
                        } else {
                            Glide.with(mContext).load(R.mipmap.icon_videopic_default)
                                    .dontAnimate()
                                    .override(1440, 576)
                                    .centerCrop()
                                    .into(imageView);
                        }
                    }
                }
            });
        }
    }

    /**
     * Has no bind branch, so the blank row shows only its layout and ignores its data.
     */
    class BlankHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.view_blank)
        View mViewBlank;

        public BlankHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Shared by rows 1 to 5; every field is reassigned in onBindViewHolder according to the row
     * position.
     */
    class FindHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_find_title)
        TextView mTvFindTitle;
        @Bind(R.id.tv_find_more)
        TextView mTvFindMore;
        @Bind(R.id.rv_find_list)
        RecyclerView mRvFindList;
        @Bind(R.id.ll_find_container)
        LinearLayout mLlFindContainer;

        public FindHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
