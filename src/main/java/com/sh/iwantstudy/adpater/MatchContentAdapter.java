/*
 * Shows a match's mixed feed in one RecyclerView: works, news, notices, chat messages, picture
 * walls and ZT articles. getItemViewType turns each entry's type string into a view-type code, and
 * onCreateViewHolder inflates the matching layout and holder. onBindViewHolder takes the matching
 * sub-bean from the entry and hands it to a drawing helper in the base adapter. Tap handlers first
 * shift the position back by the header count chosen in the constructor, then use it as a list
 * index to open that entry's detail screen. Voice durations for chat rows are fetched when first
 * bound and cached on the chat bean.
 */
package com.sh.iwantstudy.adpater;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.adpater.common.BaseRecyclerAdapter;
import com.sh.iwantstudy.adpater.common.DelegateRecyclerAdapter;
import com.sh.iwantstudy.adpater.common.NormalViewHolder;
import com.sh.iwantstudy.bean.HomeCommonBean;
import com.sh.iwantstudy.bean.MatchChatBean;
import com.sh.iwantstudy.bean.MatchContentBean;
import com.sh.iwantstudy.bean.MatchNewsBean;
import com.sh.iwantstudy.bean.PicWallBean;
import com.sh.iwantstudy.bean.ZTNewsBean;
import com.sh.iwantstudy.listener.IRecyclerItemListener;
import com.sh.iwantstudy.listener.listaction.IAddtionGoodListener;
import com.sh.iwantstudy.listener.listaction.IGoodListener;
import com.sh.iwantstudy.listener.listaction.IWorkVoteListener;
import com.sh.iwantstudy.utils.IntentUtil;
import com.sh.iwantstudy.utils.PersonalHelper;

import java.util.List;

public class MatchContentAdapter extends DelegateRecyclerAdapter {
    private List<MatchContentBean> list;
    public static final int WITH_NOHEADVIEW = 0;//没有headview
    public static final int WITH_HEADVIEW = 1;//有headview
    public static final int WITH_HEAD_CUSTOMVIEW = 2;//有自定义headview
    /**
     * Header mode from the constructor. Click handlers subtract 1 from the position for
     * WITH_HEADVIEW, 2 for WITH_HEAD_CUSTOMVIEW and nothing for any other value.
     */
    private int mHasHeaderView = WITH_NOHEADVIEW;//是否有头部
    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder. Chat entries
     * map to CHAT_LEFT or CHAT_RIGHT rather than to CHAT.
     */
    public static final int CHAT = 0;
    public static final int NEW = 1;
    public static final int NOTICE = 2;
    public static final int WORK = 3;
    public static final int CHAT_LEFT = 4;
    public static final int CHAT_RIGHT = 5;
    public static final int PIC_WALL = 6;
    private static final int ZT_NEW = 7;
    /**
     * Any entry whose type string is not recognised gets this code and is shown with the
     * item_error layout.
     */
    public static final int ERROR = -1;
    private Activity context;
    private View preViewAnim;
    private boolean canInTopic = true;

    /**
     * Passes context and data on to the base adapter while also keeping its own references.
     * hasHeaderView is expected to be one of the WITH_ constants.
     */
    public MatchContentAdapter(Activity context, List<MatchContentBean> data, int hasHeaderView) {
        super(context, data);
        this.context = context;
        list = data;
        this.mHasHeaderView = hasHeaderView;
    }

    /**
     * Replaces the context and list and redraws every row; the header mode stays as set in the
     * constructor.
     */
    public void refresh(Activity context, List<MatchContentBean> data) {
        this.context = context;
        list = data;
        this.notifyDataSetChanged();
        Log.e("list size", "" + data.size());
    }

    @Override
    public void delegateOnRecyclerItemClick(View view, int position) {
        // The position is shifted back by the header count before it is used as a list index. For
        // example, with WITH_HEAD_CUSTOMVIEW a tap at position 5 becomes index 3.
        if (mHasHeaderView == WITH_HEADVIEW) {
            position = position - 1;
        } else if (mHasHeaderView == WITH_HEAD_CUSTOMVIEW) {
            position = position - 2;
        }
        // goToPostDetail receives the shifted list index, not the raw adapter position.
        goToPostDetail(position);
    }

    @Override
    public void delegateOnNewsEvent(View view, int position) {
        if (mHasHeaderView == WITH_HEADVIEW) {
            position = position - 1;
        } else if (mHasHeaderView == WITH_HEAD_CUSTOMVIEW) {
            position = position - 2;
        }
        // Opens the news screen with the title, type and content of the entry's news bean, so the
        // shifted index must point at an entry whose news bean is set.
        IntentUtil.getInstance().intentToNews(context, list.get(position).getNews().getTitle(), list.get(position).getNews().getType(), list.get(position).getNews().getContent());
    }

    @Override
    public void delegateOnChatLeftEvent(View view, int position) {

    }

    @Override
    public void delegateOnChatRightEvent(View view, int position) {

    }

    @Override
    public void delegateOnPicWallEvent(View view, int position) {
        if (mHasHeaderView == WITH_HEADVIEW) {
            position = position - 1;
        } else if (mHasHeaderView == WITH_HEAD_CUSTOMVIEW) {
            position = position - 2;
        }
        // Passes the entry's own id, not an id from the picture-wall bean, along with the wall's
        // title, content and image.
        IntentUtil.getInstance().intentToPicWall(context, list.get(position).getId(), list.get(position).getPicWall().getTitle(), list.get(position).getPicWall().getContent(), list.get(position).getPicWall().getContentImg());
    }

    @Override
    public void delegateOnZTEvent(View view, int position) {
        if (mHasHeaderView == WITH_HEADVIEW) {
            position = position - 1;
        } else if (mHasHeaderView == WITH_HEAD_CUSTOMVIEW) {
            position = position - 2;
        }
        // Opens the article for the ZT bean's blog id, passing 1L as the second argument.
        IntentUtil.getInstance().intentToArticle(context, list.get(position).getZtNew().getBlogId(), 1L);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Every view type yields a holder: unknown codes, ERROR included, fall through to the
        // error layout in the final branch.
        if (viewType == WORK) {
            View v = LayoutInflater.from(context).inflate(R.layout.item_homepage_category_new, parent, false);
            holder = new NormalViewHolder(v);
        } else if (viewType == NEW) {
            View v = LayoutInflater.from(context).inflate(R.layout.layout_match_news, parent, false);
            holder = new NewsViewHolder(v);
        } else if (viewType == NOTICE) {
            View v = LayoutInflater.from(context).inflate(R.layout.layout_match_notices, parent, false);
            holder = new NoticeViewHolder(v);
        } else if (viewType == CHAT_LEFT) {
            View v = LayoutInflater.from(context).inflate(R.layout.layout_chat_left, parent, false);
            holder = new ChatLeftHolder(v);
        } else if (viewType == CHAT_RIGHT) {
            View v = LayoutInflater.from(context).inflate(R.layout.layout_chat_right, parent, false);
            holder = new ChatRightHolder(v);
        } else if (viewType == PIC_WALL) {
            // Picture walls and ZT articles reuse the news layout but get their own holder
            // classes, so onBindViewHolder can still tell them apart with instanceof.
            View v = LayoutInflater.from(context).inflate(R.layout.layout_match_news, parent, false);
            holder = new PicWallViewHolder(v);
        } else if (viewType == ZT_NEW) {
            View v = LayoutInflater.from(context).inflate(R.layout.layout_match_news, parent, false);
            holder = new ZTViewHolder(v);
        } else {
            View v = LayoutInflater.from(context).inflate(R.layout.item_error, parent, false);
            holder = new OnErrorViewHolder(v);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Branches on the holder class rather than the view type. An OnErrorViewHolder matches no
        // branch and stays as inflated.
        if (holder instanceof NormalViewHolder) {
            NormalViewHolder finalHolder = (NormalViewHolder) holder;
            if (list != null && list.get(position) != null && list.size() > 0) {
                // The bind position is used directly as a list index with no header shift, unlike
                // the click handlers.
                final HomeCommonBean homeCommonBean = list.get(position).getWork();
                // The listener is replaced on every bind. It uses the position handed to
                // onItemClick at tap time, shifted by the header count, not the bind position in
                // scope here.
                finalHolder.setOnRecyclerItemClickListener(new IRecyclerItemListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        if (mHasHeaderView == WITH_HEADVIEW) {
                            position = position - 1;
                        } else if (mHasHeaderView == WITH_HEAD_CUSTOMVIEW) {
                            position = position - 2;
                        }
                        goToPostDetail(position);
                    }
                });
                if (homeCommonBean != null) {
                    // These three base-class helpers draw the post's header, its addition section
                    // and its comments; all are skipped when the entry has no work bean.
                    initAndShowHeader(finalHolder, homeCommonBean, position);
                    initAndShowAddition(finalHolder, homeCommonBean, position);
                    initAndShowComment(finalHolder, homeCommonBean, position);
                }
            }
        } else if (holder instanceof NewsViewHolder) {
            NewsViewHolder finalHolder = (NewsViewHolder) holder;
            if (list != null && list.get(position) != null && list.size() > 0) {
                final MatchNewsBean matchNewsBean = list.get(position).getNews();
                if (matchNewsBean != null) {
                    initAndShowNews(context, finalHolder, matchNewsBean);
                }
            }
        } else if (holder instanceof NoticeViewHolder) {
            NoticeViewHolder finalHolder = (NoticeViewHolder) holder;
            if (list != null && list.get(position) != null && list.size() > 0) {
                final MatchNewsBean noticeBean = list.get(position).getNotic();
                if (noticeBean != null) {
                    initAndShowNotices(finalHolder, noticeBean);
                }
            }
        } else if (holder instanceof ChatLeftHolder) {
            ChatLeftHolder finalHolder = (ChatLeftHolder) holder;
            if (list != null && list.get(position) != null && list.size() > 0) {
                MatchChatBean matchChatBean = list.get(position).getChat();
                if (matchChatBean != null) {
                    // Only a chat bean with an empty cached duration starts a lookup. After the
                    // callback stores a value, the rebind finds it non-empty and does not fetch
                    // again.
                    if (TextUtils.isEmpty(list.get(position).getChat().getCustomDuration())) {
                        //获取音频时间
                        getVoiceDuration(context, position, matchChatBean.getUrl());
                        // The listener is registered on the adapter, not on the holder. Its
                        // callback writes to the entry named by its own position argument: a
                        // duration of 12 is stored as "12″" on that entry's chat bean, and then
                        // all rows are redrawn.
                        setVoiceListener(new BaseRecyclerAdapter.IVoiceListener() {
                            @Override
                            public void getVoiceDuration(int position, int duration) {
                                list.get(position).getChat().setCustomDuration(duration + "″");
                                MatchContentAdapter.this.notifyDataSetChanged();
                            }
                        });
                    }
                    initAndShowChatLeft(context, finalHolder, matchChatBean);
                }
            }
        } else if (holder instanceof ChatRightHolder) {
            ChatRightHolder finalHolder = (ChatRightHolder) holder;
            if (list != null && list.get(position) != null && list.size() > 0) {
                MatchChatBean matchChatBean = list.get(position).getChat();
                if (matchChatBean != null) {
                    // Same lookup-and-cache step as the left-hand chat branch.
                    if (TextUtils.isEmpty(list.get(position).getChat().getCustomDuration())) {
                        //获取音频时间
                        getVoiceDuration(context, position, matchChatBean.getUrl());
                        setVoiceListener(new BaseRecyclerAdapter.IVoiceListener() {
                            @Override
                            public void getVoiceDuration(int position, int duration) {
                                list.get(position).getChat().setCustomDuration(duration + "″");
                                MatchContentAdapter.this.notifyDataSetChanged();
                            }
                        });
                    }
                    initAndShowChatRight(context, finalHolder, list.get(position).getChat());
                }
            }
        } else if (holder instanceof PicWallViewHolder) {
            PicWallViewHolder finalHolder = (PicWallViewHolder) holder;
            if (list != null && list.get(position) != null && list.size() > 0) {
                PicWallBean picWallBean = list.get(position).getPicWall();
                if (picWallBean != null) {
                    initAndShowPicWall(context, finalHolder, picWallBean);
                }
            }
        } else if (holder instanceof ZTViewHolder) {
            ZTViewHolder finalHolder = (ZTViewHolder) holder;
            if (list != null && list.get(position) != null && list.size() > 0) {
                ZTNewsBean adminPostBeans = list.get(position).getZtNew();
                if (adminPostBeans != null) {
                    initAndShowZT(context, finalHolder, adminPostBeans);
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Chat entries are split by sender. For example, user id "1001" and sender number 1001
        // compare equal as strings, giving CHAT_RIGHT; any other sender gives CHAT_LEFT.
        if ("CHAT".equals(list.get(position).getType())) {
            if (PersonalHelper.getInstance(context).getUserId().equals(String.valueOf(list.get(position).getChat().getUser().getNumber()))) {
                return CHAT_RIGHT;
            } else {
                return CHAT_LEFT;
            }
        } else if ("NEW".equals(list.get(position).getType())) {
            return NEW;
        } else if ("NOTICE".equals(list.get(position).getType())) {
            return NOTICE;
        } else if ("WORK".equals(list.get(position).getType())) {
            return WORK;
        } else if ("PICWALL".equals(list.get(position).getType())) {
            return PIC_WALL;
        } else if ("ZT".equals(list.get(position).getType())) {
            return ZT_NEW;
        } else {
            return ERROR;
        }
    }

    @Override
    public int getItemCount() {
        // Counts only list entries and adds no header rows, in line with the unshifted indexing in
        // onBindViewHolder.
        return list.size();
    }

    /**
     * Each of these setters writes a listener field inherited from the base adapter rather than
     * one declared here.
     */
    public void setWorkVoteListener(IWorkVoteListener workVoteListener) {
        this.workVoteListener = workVoteListener;
    }

    public void setAddtionGoodListener(IAddtionGoodListener addtionGoodListener) {
        this.addtionGoodListener = addtionGoodListener;
    }

    public void setGoodListener(IGoodListener goodListener) {
        this.goodListener = goodListener;
    }
}
