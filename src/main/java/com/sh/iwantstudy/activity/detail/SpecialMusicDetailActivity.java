/*
 * Shows one audio special: its title, date, cover and audio in a fragment, its HTML body in a
 * WebView, and a paged comment list with a bottom bar for commenting, starring and gifting. init
 * reads contentId and extId from the intent, reports the visit and asks the presenter for the
 * special. setSpecialFindById then wires the bottom bar and loads the HTML and the first comment
 * page. The comment list grows through setTaolunList, is rebuilt from page 0 by refreshData after
 * a comment is posted or deleted, and has the page counter rolled back by setErrorData when a
 * load-more request fails.
 */
package com.sh.iwantstudy.activity.detail;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.UnloginActivity;
import com.sh.iwantstudy.activity.publish.PlayVideoActivity;
import com.sh.iwantstudy.adpater.DiscussAreaRecyclerAdapter;
import com.sh.iwantstudy.bean.AddScoreBean;
import com.sh.iwantstudy.bean.HomeCommonBean;
import com.sh.iwantstudy.bean.MapData;
import com.sh.iwantstudy.bean.SpecialColumnBean;
import com.sh.iwantstudy.bean.SpecialPayBean;
import com.sh.iwantstudy.bean.SpecialPayOrderBean;
import com.sh.iwantstudy.contract.detail.SpecialDetailProContract;
import com.sh.iwantstudy.contract.detail.SpecialDetailProModel;
import com.sh.iwantstudy.contract.detail.SpecialDetailProPresenter;
import com.sh.iwantstudy.listener.IVoiceActionListener;
import com.sh.iwantstudy.senior.SeniorBaseActivity;
import com.sh.iwantstudy.utils.CalendarUtil;
import com.sh.iwantstudy.utils.IntentUtil;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.utils.web.CommonJumpWebViewClient;
import com.sh.iwantstudy.view.CommentBar;
import com.sh.iwantstudy.view.CommonPayBar;
import com.sh.iwantstudy.view.NFRecyclerView;
import com.sh.iwantstudy.view.NavigationBar;
import com.sh.iwantstudy.view.ReplyPopupWindow;
import com.sh.iwantstudy.view.ScoreToast;
import com.sh.iwantstudy.view.SlideNestedScrollView;
import com.sh.iwantstudy.view.VoicePlayBar;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SpecialMusicDetailActivity extends SeniorBaseActivity<SpecialDetailProPresenter, SpecialDetailProModel> implements SpecialDetailProContract.View {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_special_music;
    }

    /**
     * 话题讨论集合
     */
    private List<HomeCommonBean> discusslist = new ArrayList<>();

    /**
     * 话题讨论数据适配器
     */
    private DiscussAreaRecyclerAdapter discussAdapter;

    /**
     * initDiscussArea runs before any presenter request so that discussAdapter exists by the time
     * setTaolunList refreshes it. navbar and the other bound views are used here, so binding has
     * to have happened before init is called.
     */
    @Override
    protected void init() {
        navbar.setTitle("音频专题");
        navbar.setOnBackListener(view -> {

        });

        //讨论区域
        initDiscussArea();

        // The fragment lookup can return null when the layout holds no fragment with that id,
        // which is why setSpecialFindById checks it before use.
        musicOperationFragment = (MusicOperationFragment) getSupportFragmentManager().findFragmentById(
                R.id.fg_special_music);
        // A missing extra yields 0 for either id; a contentId of 0 later prevents the first
        // comment-page request.
        extId = getIntent().getLongExtra("extId", 0);
        contentId = getIntent().getLongExtra("contentId", 0);
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("special_id", contentId + "");
        map.put("extId", extId + "");
        // The visit report carries the activity's class name plus special_id and extId as string
        // values, in insertion order because the map is a LinkedHashMap.
        mPresenter.postVisitPage(PersonalHelper.getInstance(this).getUserToken(), getClass().getName(), map);
        mPresenter.getSpecialFindById(contentId, PersonalHelper.getInstance(this).getUserToken());
    }

    /**
     * A non-null result means the special is now collected: its id becomes the blogCollectionId
     * that the star button later deletes by. A null result clears that id, so the next star click
     * posts a new collection. Both branches update the navbar star and the bottom bar star.
     */
    @Override
    public void setCollectionsLikeOrNotData(Object o) {
        HomeCommonBean homeCommonBean = (HomeCommonBean) o;
        if (homeCommonBean != null) {
            navbar.setStarBackgroundResource(R.mipmap.icon_match_yes);
            specialPayBean.setBlogCollectionId(homeCommonBean.getId());
            refreshBottom();
        } else {
            navbar.setStarBackgroundResource(R.mipmap.icon_match_no);
            specialPayBean.setBlogCollectionId(null);
            refreshBottom();
        }
    }

    /**
     * The bottom star reflects whether specialPayBean holds a collection id, so specialPayBean
     * must be set before this runs.
     */
    private void refreshBottom() {
        if (specialPayBean.getBlogCollectionId() != null) {
            cbCommentBottom.setStarSwitchResource(R.mipmap.comment_star_on);
        } else {
            cbCommentBottom.setStarSwitchResource(R.mipmap.comment_star_off);
        }
    }

    /**
     * The result fields are passed straight to ScoreToast. refreshData runs whether or not a
     * result came back, so the comment list is reloaded from page 0 in either case.
     */
    @Override
    public void setPostTieziComment(Object o) {
        dismissDialog();
        if (o != null) {
            HomeCommonBean homeCommonBean = ((HomeCommonBean) o);
            new ScoreToast().showScoreToast(getApplicationContext(),
                    homeCommonBean.getKide(),
                    homeCommonBean.getDetail(),
                    homeCommonBean.getType(),
                    homeCommonBean.getOperatePoint());
        }
        refreshData();
    }

    /**
     * Same handling as a top-level comment: show the score toast when a result came back, then
     * reload the list from page 0.
     */
    @Override
    public void setPostQuoteComment(Object o) {
        dismissDialog();
        if (o != null) {
            HomeCommonBean homeCommonBean = (HomeCommonBean) o;
            new ScoreToast().showScoreToast(getApplicationContext(), homeCommonBean.getKide(),
                    homeCommonBean.getDetail(),
                    homeCommonBean.getType(), homeCommonBean.getOperatePoint());
        }
        refreshData();
    }

    /**
     * The toast appears only when the result is an AddScoreBean; any other result skips the toast
     * but still reloads the comment list.
     */
    @Override
    public void setDeleteQuoteComment(Object o) {
        if (o != null && o instanceof AddScoreBean) {
            AddScoreBean addScoreBean = (AddScoreBean) o;
            new ScoreToast().showScoreToast(getApplicationContext(), addScoreBean.getKide(),
                    addScoreBean.getDetail(),
                    addScoreBean.getType(), addScoreBean.getOperatePoint());
        }
        refreshData();
    }

    @Override
    public void FindBlogBySonBlogId(List<SpecialColumnBean> contentData) {

    }

    @Override
    public void setVisitPage(Object o) {

    }

    @Override
    public void setShareCallBack(Object o) {

    }

    @Override
    public void setGoodLikes(Object o) {

    }

    @Override
    public void setGoodDisLikes(Object o) {

    }

    /**
     * 讨论分页
     */
    private int page;
    /**
     * Set by onLoadMore and cleared by setTaolunList or setErrorData; it tells setErrorData
     * whether page was advanced by a request that has now failed.
     */
    private boolean mLoadingMore;

    /**
     * Each response is appended to discusslist. Paging works this way, and refreshData has to
     * clear the list before requesting page 0 to avoid duplicates. The adapter is refreshed after
     * the list changes, and the empty image, the scroll hint and the counts are updated from the
     * same response.
     */
    @Override
    public void setTaolunList(Object o) {
        mLoadingMore = false;
        //停止刷新
        if (trlSpecialdetail != null) {
            trlSpecialdetail.finishLoadmore();
        }

        MapData data = (MapData) o;
        List<HomeCommonBean> content = data.content;
        if (content != null && content.size() > 0) {
            discusslist.addAll(content);
        }
        // The adapter was built over discusslist itself, so this refresh shows the appended items
        // without handing over a new list.
        discussAdapter.refresh(contentId);
        //判断是否为空，若为空，则显示空页面；若不为空，则隐藏，并监听滑动到底部的动作，显示提示
        if (discusslist.size() == 0) {
            ivSpecialdetailEmpty.setVisibility(View.VISIBLE);
        } else {
            ivSpecialdetailEmpty.setVisibility(View.GONE);
            // Setting the listener again on a later page replaces the earlier one. The bottom test
            // adds visible height to scroll offset: with a height of 800, scrollY 1200 and a range
            // of 2000, 800 + 1200 >= 2000 counts as the bottom and shows the hint, unless the user
            // type is ORG.
            svSpecialdetailRoot.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    //如果是机构用户，则不显示提示信息
                    if (v.getHeight() + scrollY >= v.computeVerticalScrollRange()) {
                        if (!"ORG".equals(PersonalHelper.getInstance(SpecialMusicDetailActivity.this).getUserType())) {
                            ivSpecialdetailHint.setVisibility(View.VISIBLE);
                        }
                    } else {
                        ivSpecialdetailHint.setVisibility(View.GONE);
                    }
                }
            });
        }

        // A total of "0" or an empty total leaves the count label blank; any other text, for
        // example "25", is shown unchanged.
        if (!TextUtils.isEmpty(data.totalElements)) {
            if ("0".equals(data.totalElements)) {
                tvSpecialdetailDiscussnum.setText("");
            } else {
                tvSpecialdetailDiscussnum.setText(data.totalElements + "");
            }

        } else {
            tvSpecialdetailDiscussnum.setText("");
        }
        // The comment bar count is parsed from the same string, and an empty total counts as 0.
        int size = TextUtils.isEmpty(data.totalElements) ? 0 : Integer.parseInt(data.totalElements);
        cbCommentBottom.setCommentCount(size);
    }

    /**
     * 专题内容ID
     */
    private long contentId;
    /**
     * 附加ID，随访问页面一起上报
     */
    private long extId;

    @Override
    public void setContentWithToken(Object o) {

    }

    /**
     * May stay null when the layout lacks the fragment; only setSpecialFindById reads it, behind a
     * null check.
     */
    private MusicOperationFragment musicOperationFragment;

    /**
     * Runs once the special has loaded. It feeds the fragment, stores the bean, installs the
     * bottom-bar listeners and requests the first comment page. It then fills the title, date,
     * gift button and WebView body from the bean.
     */
    @Override
    public void setSpecialFindById(SpecialPayBean specialPayBean) {
        if (musicOperationFragment != null) {
            musicOperationFragment.setTitle(specialPayBean.getTitle());
            musicOperationFragment.setCoverUrl(specialPayBean.getVideoCoverUrl());
            musicOperationFragment.setVoicePath(specialPayBean.getVideoUrl());
        }
        // The listeners installed below read this.specialPayBean when clicked, so it has to be
        // stored first; refreshBottom also depends on it.
        this.specialPayBean = specialPayBean;
        // No token sends the user to UnloginActivity; a token with user type ORG gets a toast
        // instead of the input; any other logged-in user gets the comment popup.
        cbCommentBottom.setCommentClickListener(view -> {
            if (!TextUtils.isEmpty(PersonalHelper.getInstance(this).getUserToken())) {
                if (!"ORG".equals(PersonalHelper.getInstance(this).getUserType())) {
                    showComment();
                } else {
                    ToastMgr.show("机构用户暂不支持评论");
                }
            } else {
                startActivity(new Intent(this, UnloginActivity.class));
            }
        });
        // The stored blogCollectionId decides the action: null posts a collection for the
        // special's id, non-null deletes that collection. setCollectionsLikeOrNotData then updates
        // the stored id and the stars.
        cbCommentBottom.setStarClickListener(view -> {
            //收藏点赞
            if (!TextUtils.isEmpty(PersonalHelper.getInstance(this).getUserToken())) {
                if (this.specialPayBean != null) {
                    if (this.specialPayBean.getBlogCollectionId() == null) {
                        mPresenter.postCollectionLikes(this.specialPayBean.getId() + "", PersonalHelper.getInstance(this).getUserToken());
                    } else {
                        mPresenter.deleteCollectionLikes(this.specialPayBean.getBlogCollectionId() + "", PersonalHelper.getInstance(this).getUserToken());
                    }
                }

            } else {
                startActivity(new Intent(this, UnloginActivity.class));
            }
        });


        // page is still 0 here unless load-more already ran, so this is the initial request whose
        // result setTaolunList appends.
        if (contentId != 0) {
            mPresenter.getTaolunList(contentId + "", page, PersonalHelper.getInstance(this).getUserToken());
        }
        refreshBottom();

        tvSpecialMusicTitle.setText(this.specialPayBean.getTitle());
        tvSpecialMusicTime.setText(CalendarUtil.getMonthAndDate(this.specialPayBean.getCreatedAt()) + "");
        // Request code 100 is what onActivityResult checks before showing its success toast.
        ivSpecialMusicGift.setOnClickListener(view -> IntentUtil.getInstance().intentToCommonGive(this, contentId, specialPayBean.getTitle(), specialPayBean.getPrice(), 100));

        wvSpecialMusic.getSettings().setJavaScriptEnabled(true);
        wvSpecialMusic.getSettings().setDefaultTextEncodingName("UTF-8");
        // The special's text is loaded as inline HTML with a null base URL and no history URL, so
        // relative links in it have no base to resolve against.
        wvSpecialMusic.loadDataWithBaseURL(null, this.specialPayBean.getText(), "text/html", "utf-8", null);
        // The loading dialog is shown when a page starts and dismissed on finish or on error, so
        // each started load is paired with a dismissal.
        wvSpecialMusic.setWebViewClient(new CommonJumpWebViewClient(this) {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                Log.e("speLurl", s + " ");
                // Only URLs containing this path are intercepted, and only when they carry query
                // parts joined by '&'. For example,
                // ".../catch/video/zhuanti?a=1&videourl=x.mp4&candown=true" sets candown to true
                // and opens PlayVideoActivity with path "x.mp4".
                if (s.contains("/catch/video/zhuanti")) {
                    boolean candown = false;
                    candown = s.contains("candown=true");
                    String split[] = null;
                    // A matching URL without '&' is not split and falls through to the parent
                    // client's handling.
                    if (s.contains("&")) {
                        split = s.split("[&]");
                    } else {
                        return super.shouldOverrideUrlLoading(webView, s);
                    }
                    if (split.length == 0) {
                        return super.shouldOverrideUrlLoading(webView, s);
                    }
                    String path = "";
                    for (String s1 : split) {
                        if (s1.contains("videourl=")) {
                            int index = s1.indexOf("videourl=");
                            // The offset 9 is the length of "videourl=". In the segment
                            // "videourl=x.mp4", index is 0 and the substring starts at 9, giving
                            // "x.mp4"; everything after the key in that segment becomes the path.
                            path = s1.substring(index + 9);
                            Log.e("videourl", path + " ");
                            Intent intent = new Intent(SpecialMusicDetailActivity.this, PlayVideoActivity.class);
                            intent.putExtra("canDown", candown);
                            intent.putExtra("path", path);
                            startActivity(intent);
                            return true;
                        }
                    }
                }
                return super.shouldOverrideUrlLoading(webView, s);
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                showLoadingDialog(SpecialMusicDetailActivity.this, "数据加载中...   ");
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                dismissDialog();
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                dismissDialog();
            }
        });
    }

    /**
     * Set by setSpecialFindById and read by the star logic, refreshBottom and
     * setCollectionsLikeOrNotData.
     */
    private SpecialPayBean specialPayBean;

    /**
     * Only the loading dialog is closed; the order result is not used here.
     */
    @Override
    public void setSpecialOrder(SpecialPayOrderBean specialPayOrderBean) {
        dismissDialog();
    }

    /**
     * 请求失败时关闭加载框，并延时结束上拉加载
     */
    @Override
    public void setErrorData(int code, Object o) {
        dismissDialog();
        // Undoing the increment from onLoadMore means the next load-more asks for the same page
        // again instead of skipping it.
        if (mLoadingMore) {
            mLoadingMore = false;
            page--;
        }

        // The load-more indicator is stopped after a 2000 ms delay rather than at once; the null
        // check covers the layout being gone by then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (trlSpecialdetail != null) {
                    trlSpecialdetail.finishLoadmore();
                }
            }
        }, 2000);

        // The error payload is cast to String, and only an exact match with the session-expired
        // message triggers showTokenInvalid.
        String msg = (String) o;
        if (!TextUtils.isEmpty(msg)) {
            if ("用户Session已过期，请您重新登录".equals(msg)) {
                showTokenInvalid();
            }
        }
    }

    /**
     * These fields are assigned by the generated ViewBinder when binding and set to null when
     * unbinding; they are package-visible so that binder can reach them.
     */
    @Bind(R.id.navbar)
    NavigationBar navbar;
    @Bind(R.id.v_line)
    View vLine;
    @Bind(R.id.tv_specialdetail_discussnum)
    TextView tvSpecialdetailDiscussnum;
    @Bind(R.id.ll_specialdetail_discussarea)
    LinearLayout llSpecialdetailDiscussarea;
    @Bind(R.id.xrv_specialdetail)
    NFRecyclerView xrvSpecialdetail;
    @Bind(R.id.iv_specialdetail_empty)
    ImageView ivSpecialdetailEmpty;
    @Bind(R.id.sv_specialdetail_root)
    SlideNestedScrollView svSpecialdetailRoot;
    @Bind(R.id.trl_specialdetail)
    TwinklingRefreshLayout trlSpecialdetail;
    @Bind(R.id.iv_specialdetail_hint)
    ImageView ivSpecialdetailHint;
    @Bind(R.id.v_specialdetail_cut)
    View vSpecialdetailCut;
    @Bind(R.id.cb_comment_bottom)
    CommentBar cbCommentBottom;
    @Bind(R.id.cpb_paybar_bottom)
    CommonPayBar cpbPaybarBottom;
    @Bind(R.id.rl_specialdetail_bottom)
    RelativeLayout rlSpecialdetailBottom;
    @Bind(R.id.vpb_playbar)
    VoicePlayBar vpbPlaybar;
    @Bind(R.id.tv_special_music_time)
    TextView tvSpecialMusicTime;
    @Bind(R.id.tv_special_music_title)
    TextView tvSpecialMusicTitle;
    @Bind(R.id.iv_special_music_gift)
    ImageView ivSpecialMusicGift;
    @Bind(R.id.wv_special_music)
    WebView wvSpecialMusic;

    /**
     * 展示评论输入框
     */
    private void showComment() {
        // The popup is shown at the bottom, centred over the comment bar, with no image and the
        // extra options hidden.
        ReplyPopupWindow replyPopupWindow = new ReplyPopupWindow(this, ReplyPopupWindow.Type.COMMENT);
        replyPopupWindow.showAtLocation(cbCommentBottom, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        replyPopupWindow.setHintMessage("请输入评论");
        replyPopupWindow.setImagpath(null);
        replyPopupWindow.setAdditionNotVisible();
        replyPopupWindow.setSendListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty message only shows a toast and leaves the popup open; a non-empty one
                // starts the request and closes the popup, and setPostTieziComment later dismisses
                // the dialog.
                if (!TextUtils.isEmpty(replyPopupWindow.getMessage())) {
                    showLoadingDialog(SpecialMusicDetailActivity.this, "数据发送中...   ");
                    mPresenter.postTieziComment(contentId, replyPopupWindow.getMessage(),
                            PersonalHelper.getInstance(SpecialMusicDetailActivity.this).getUserToken());
                    replyPopupWindow.dismiss();
                } else {
                    ToastMgr.show("评论内容不能为空");
                }
            }
        });
    }

    /**
     * 初始化讨论区
     */
    private void initDiscussArea() {
        // The adapter shares discusslist by reference, so every later add or clear on that list is
        // what the RecyclerView displays after a refresh.
        discussAdapter = new DiscussAreaRecyclerAdapter(this, discusslist);
        // Inline replies send content that is already typed. Tapping a name opens a reply popup
        // whose text is read at send time. A delete goes straight to the presenter and the list
        // reloads in setDeleteQuoteComment.
        discussAdapter.setiReplyListener(new DiscussAreaRecyclerAdapter.IReplyListener() {
            @Override
            public void sendItemReplyResult(View v, long commentId, String content) {
                showLoadingDialog(SpecialMusicDetailActivity.this, "数据发送中...   ");
                mPresenter.postQuoteComment(contentId, commentId, content,
                        PersonalHelper.getInstance(SpecialMusicDetailActivity.this).getUserToken());
            }

            @Override
            public void sendTvItemReplyResult(View v, long commentId, String userName) {
                ReplyPopupWindow replyPopupWindow = new ReplyPopupWindow(SpecialMusicDetailActivity.this, ReplyPopupWindow.Type.REPLY);
                replyPopupWindow.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                replyPopupWindow.setTitle("写回复");
                replyPopupWindow.setHintMessage("回复" + userName + ":");
                replyPopupWindow.setSendListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showLoadingDialog(SpecialMusicDetailActivity.this, "数据发送中...   ");
                        mPresenter.postQuoteComment(contentId, commentId, replyPopupWindow.getMessage(),
                                PersonalHelper.getInstance(SpecialMusicDetailActivity.this).getUserToken());
                        replyPopupWindow.dismiss();
                    }
                });
            }

            @Override
            public void deleteItemReplyResult(View v, long id) {
                mPresenter.deleteQuoteComment(id, PersonalHelper.getInstance(SpecialMusicDetailActivity.this).getUserToken());
            }


        });
        // Voice clips from comments and from quoted replies both play in the one shared play bar,
        // which becomes visible on first use.
        discussAdapter.setVoiceActionListener(new IVoiceActionListener() {
            @Override
            public void performProgress(int position, String userName, String voicePath) {
                vpbPlaybar.setVisibility(View.VISIBLE);
                vpbPlaybar.playVoice(userName, voicePath);
            }
        });
        discussAdapter.setVoiceQuoteActionListener(new IVoiceActionListener() {
            @Override
            public void performProgress(int position, String userName, String voicePath) {
                vpbPlaybar.setVisibility(View.VISIBLE);
                vpbPlaybar.playVoice(userName, voicePath);
            }
        });
        xrvSpecialdetail.setLayoutManager(new LinearLayoutManager(this));
        xrvSpecialdetail.setAdapter(discussAdapter);

        // Pull-down refresh is off; only load-more is driven by this layout, and page numbering
        // comes from the page field.
        trlSpecialdetail.setEnableRefresh(false);//设置是否可下拉刷新
        trlSpecialdetail.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // page starts at 0 and is incremented before each load-more request; a failed
                // request rolls it back.
                page++;
                mLoadingMore = true;
                mPresenter.getTaolunList(contentId + "", page, PersonalHelper.getInstance(SpecialMusicDetailActivity.this).getUserToken());
            }
        });
    }

    /**
     * Resetting page and clearing the list before asking for page 0 makes the next setTaolunList
     * rebuild the list rather than append to old items.
     */
    private void refreshData() {
        page = 0;
        discusslist.clear();
        mPresenter.getTaolunList(contentId + "", 0, PersonalHelper.getInstance(SpecialMusicDetailActivity.this).getUserToken());
    }

    /**
     * Only a successful result for request code 100, the gift request started from the gift
     * button, shows the toast.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 100) {
            ToastMgr.show("赠送成功");
        }
    }

    /**
     * Both analytics agents are resumed here and paused in onPause, so each pair brackets the time
     * the screen is in the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        StatService.onPause(this);
    }
}
