/*
 * Shows one special-topic detail screen and drives it through an MVP presenter. init reads extId
 * and contentId from the intent, sets up the discussion adapter and load-more, and asks the
 * presenter for a visit record, the topic and its catalogue. The presenter answers through the
 * set* callbacks. setSpecialFindById adopts the server's extId, then builds the paid layout for
 * value 8, hands off to another screen for 5 or 6, or otherwise requests the content and one
 * discussion page, which setContentWithToken and setTaolunList render. homeCommonBean,
 * specialPayBean, discusslist, page and mLoadingMore are shared by these callbacks. Comment posts,
 * deletes and share reports all end in refreshData, which reloads the discussion from page 0.
 */
package com.sh.iwantstudy.activity.detail;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.UnloginActivity;
import com.sh.iwantstudy.activity.matchactivity.MatchActivityDetailActivity;
import com.sh.iwantstudy.activity.publish.PlayVideoActivity;
import com.sh.iwantstudy.adpater.DiscussAreaRecyclerAdapter;
import com.sh.iwantstudy.adpater.column.ColumnCatalogAdapter;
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
import com.sh.iwantstudy.utils.DensityUtil;
import com.sh.iwantstudy.utils.IntentUtil;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.PicassoUtil;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.utils.share.UMShareHelper;
import com.sh.iwantstudy.utils.web.CommonJumpWebViewClient;
import com.sh.iwantstudy.view.CommentBar;
import com.sh.iwantstudy.view.CommonPayBar;
import com.sh.iwantstudy.view.NFRecyclerView;
import com.sh.iwantstudy.view.NavigationBar;
import com.sh.iwantstudy.view.ReplyPopupWindow;
import com.sh.iwantstudy.view.ScoreToast;
import com.sh.iwantstudy.view.SlideNestedScrollView;
import com.sh.iwantstudy.view.VoicePlayBar;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 专题详情 新
 */
public class SpecialDetailProActivity extends SeniorBaseActivity<SpecialDetailProPresenter, SpecialDetailProModel> implements SpecialDetailProContract.View {

    /**
     * Each view field here is assigned by the generated binder, which is why they are
     * package-visible. They stay null until it runs.
     */
    NFRecyclerView xrvSpecialdetail;
    NavigationBar navbar;
    ImageView ivSpecialTitleHeader;
    TextView tvSpecialdetailTitle;
    TextView tvSpecialdetailTime;
    TextView tvSpecialdetailAdmin;
    LinearLayout llSpecialdetail;
    WebView wvSpecialdetailContent;
    TextView tvSpecialdetailDiscussnum;
    LinearLayout llSpecialdetailDiscussarea;
    TwinklingRefreshLayout trlSpecialdetail;
    ImageView ivSpecialdetailEmpty;
    SlideNestedScrollView svSpecialdetailRoot;
    ImageView ivSpecialdetailHint;
    View vSpecialdetailCut;
    CommentBar cbCommentBottom;
    CommonPayBar cpbCommonPayBar;
    ImageView vPayVideo;
    ImageButton ibPayPlay;
    RelativeLayout rlPayVideo;
    StandardGSYVideoPlayer videoSpecialView;
    VoicePlayBar vpbPlaybar;

    View vSpecialColumn;
    NFRecyclerView nrvSpecialColumn;
    ImageView ivSpecialdetailGift;//赠送礼物


    /**
     * This same list instance is handed to the discussion adapter in init. setTaolunList appends
     * to it and refreshData clears it, and the adapter's refresh is called after each append.
     */
    private List<HomeCommonBean> discusslist = new ArrayList<>();
    private DiscussAreaRecyclerAdapter discussAdapter;
    /**
     * Zero-based page of the discussion last requested. Load-more increments it, refreshData
     * resets it to 0, and setErrorData steps it back after a failed load-more.
     */
    private int page = 0;
    /**
     * Set only between a load-more request and its answer. setTaolunList clears it on success, and
     * setErrorData clears it on failure, so it tells an error handler whether the failing call was
     * a load-more.
     */
    private boolean mLoadingMore;
    /**
     * Holds the content from setContentWithToken. On the extId 8 path, setSpecialFindById replaces
     * it with a new bean whose collected id is 0.
     */
    HomeCommonBean homeCommonBean;
    /**
     * Starts as the intent extra and is overwritten with the server's value in setSpecialFindById.
     * Every later branch on layout, collection source and share behaviour reads the current value.
     */
    private long extId;
    /**
     * Full video URL from the pay bean. Both full-screen buttons use it, and it is the base of the
     * last thumbnail fallback.
     */
    String videoUrl;
    private long contentId;
    /**
     * Request code for the order-pay screen. onActivityResult reloads the topic when that screen
     * returns RESULT_OK with this code.
     */
    private static final int GET_PAY = 1;
    private String title;
    /**
     * Assigned only on the extId 8 path of setSpecialFindById. refreshBottom, the star handler and
     * the share handler read it whenever extId is 8.
     */
    private SpecialPayBean specialPayBean;
    RelativeLayout rlSpecialdetailBottom;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_specaildetail;
    }

    @Override
    protected void init() {
        // Missing extras default to 0. A contentId of 0 later makes setSpecialFindById skip
        // loading the content and the discussion.
        extId = getIntent().getLongExtra("extId", 0);
        contentId = getIntent().getLongExtra("contentId", 0);
        // For extId 9 the same ids are passed to the music special screen and this activity is
        // finished.
        if (extId==9){
            IntentUtil.getInstance().intentToMusicSpecial(this, contentId, extId);
            finish();
        }

        String type = getIntent().getStringExtra("type");
        Log.e("5151STUDY", "专题的类型" + type);
        // Type ZT hides the discussion area, its list and the bottom bar. No other code in this
        // class makes these three views visible again.
        if ("ZT".equals(type)) {
            llSpecialdetailDiscussarea.setVisibility(View.GONE);
            xrvSpecialdetail.setVisibility(View.GONE);
            rlSpecialdetailBottom.setVisibility(View.GONE);

        }

        getWindow().setFormat(PixelFormat.TRANSLUCENT);  //使window支持透明

        setTheme(R.style.ActionSheetStyleIOS7);
        // The adapter shares discusslist with this activity, so a change to the list is seen by
        // the adapter without passing a copy.
        discussAdapter = new DiscussAreaRecyclerAdapter(this, discusslist);
        discussAdapter.setiReplyListener(new DiscussAreaRecyclerAdapter.IReplyListener() {
            @Override
            public void sendItemReplyResult(View view, long referenceId, String content) {
                showLoadingDialog(SpecialDetailProActivity.this, "数据发送中...   ");
                mPresenter.postQuoteComment(contentId, referenceId, content,
                        PersonalHelper.getInstance(SpecialDetailProActivity.this).getUserToken());
            }

            @Override
            public void sendTvItemReplyResult(View view, long commentId, String username) {
                // Tapping a commenter's name opens a reply popup above the tapped view, addressed
                // to that user. On send, the popup text is posted as a quote of commentId and the
                // popup is dismissed.
                final ReplyPopupWindow replyPopupWindow = new ReplyPopupWindow(SpecialDetailProActivity.this, ReplyPopupWindow.Type.REPLY);
                replyPopupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                replyPopupWindow.setTitle("写回复");
                replyPopupWindow.setHintMessage("回复" + username + ":");
                replyPopupWindow.setSendListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showLoadingDialog(SpecialDetailProActivity.this, "数据发送中...   ");
                        mPresenter.postQuoteComment(contentId, commentId, replyPopupWindow.getMessage(),
                                PersonalHelper.getInstance(SpecialDetailProActivity.this).getUserToken());
                        replyPopupWindow.dismiss();
                    }
                });
            }

            @Override
            public void deleteItemReplyResult(View view, long referenceId) {
                // No loading dialog is shown for deletes. setDeleteQuoteComment reloads the list
                // whether or not the answer carries points.
                mPresenter.deleteQuoteComment(referenceId, PersonalHelper.getInstance(SpecialDetailProActivity.this).getUserToken());
            }
        });

        // Voice clips from comments and from quoted comments both go to the one play bar at the
        // bottom. The bar is made visible and given the speaker's name and the clip path.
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

        //专题讨论列表
        xrvSpecialdetail.setLayoutManager(new LinearLayoutManager(this));
        xrvSpecialdetail.setAdapter(discussAdapter);

        // Pull-to-refresh is turned off and only load-more stays active. Reloading from the top
        // goes through refreshData instead.
        trlSpecialdetail.setEnableRefresh(false);
        trlSpecialdetail.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                page++;
                // The page is increased before the request and rolled back if it fails, so a failed
                // load asks for that page again on the next try.
                mLoadingMore = true;
                // The new page number is sent. setTaolunList appends the results and ends the
                // load-more animation.
                mPresenter.getTaolunList(contentId + "", page, PersonalHelper.getInstance(SpecialDetailProActivity.this).getUserToken());
            }
        });

        navbar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // An empty or missing TITLE leaves the navbar title unchanged here. The extId 8 path later
        // falls back to a fixed title when this is empty.
        title=getIntent().getStringExtra("TITLE");
        if (!TextUtils.isEmpty(title)) {
            navbar.setTitle(title);
        }
        // LinkedHashMap keeps special_id before extId in the visit record. extId here is still the
        // intent value, because the server's value arrives later in setSpecialFindById.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("special_id", contentId + "");
        map.put("extId", extId + "");
        mPresenter.postVisitPage(PersonalHelper.getInstance(SpecialDetailProActivity.this).getUserToken(), this.getClass().getName(), map);
        //专题内容
        mPresenter.getSpecialFindById(contentId, PersonalHelper.getInstance(SpecialDetailProActivity.this).getUserToken());
        //专题目录
        mPresenter.getFindBlogBySonBlogId(contentId, PersonalHelper.getInstance(SpecialDetailProActivity.this).getUserToken());
    }

    //======================================================>>>>>>>网络模块
    @Override
    public void setCollectionsLikeOrNotData(Object data) {
        // A non-null bean means the topic is now collected, and its id is the collection record.
        // That id is stored so the next star tap can delete it; a null answer clears it.
        HomeCommonBean homeCommonBean = (HomeCommonBean) data;
        if (homeCommonBean != null) {
            navbar.setStarBackgroundResource(R.mipmap.icon_match_yes);
            // The record goes to specialPayBean on the extId 8 path and to homeCommonBean
            // otherwise. refreshBottom reads the star state back from that same field.
            if (extId!=8) {
                this.homeCommonBean.setIfMyCollected(homeCommonBean.getId());
            }else{
                specialPayBean.setBlogCollectionId(homeCommonBean.getId());
            }
            refreshBottom();
        } else {
            navbar.setStarBackgroundResource(R.mipmap.icon_match_no);
            if (extId!=8) {
                this.homeCommonBean.setIfMyCollected(0);
            }else {
                specialPayBean.setBlogCollectionId(null);
            }
            refreshBottom();
        }
    }

    @Override
    public void setGoodLikes(Object object) {
        // The returned bean's id is kept as the like record on homeCommonBean. setGoodDisLikes
        // sets it back to 0. Both then redraw the bottom star.
        HomeCommonBean homeCommonBean = (HomeCommonBean) object;
        this.homeCommonBean.setIfMyLiked(homeCommonBean.getId());
        refreshBottom();
    }

    @Override
    public void setGoodDisLikes(Object object) {
        this.homeCommonBean.setIfMyLiked(0);
        refreshBottom();
    }

    @Override
    public void setPostTieziComment(Object object) {
        // Closes the dialog opened by showComment. A non-null answer carries points, which are
        // shown as a score toast, and the discussion is reloaded either way.
        dismissDialog();
        if (object != null) {
            HomeCommonBean bean = (HomeCommonBean) object;
            new ScoreToast().showScoreToast(getApplicationContext(), bean.getKide(), bean.getDetail(), bean.getType(), bean.getOperatePoint());
        }
        refreshData();
    }

    /**
     * 点击评论控件发送评论成功
     */
    @Override
    public void setPostQuoteComment(Object object) {
        dismissDialog();
        if (object != null) {
            HomeCommonBean bean = (HomeCommonBean) object;
            new ScoreToast().showScoreToast(getApplicationContext(), bean.getKide(), bean.getDetail(), bean.getType(), bean.getOperatePoint());
        }
        refreshData();
    }

    @Override
    public void setDeleteQuoteComment(Object object) {
        // The instanceof check lets any other answer type, or null, skip the toast while still
        // reloading the list.
        if (object != null && object instanceof AddScoreBean) {
            AddScoreBean bean = (AddScoreBean) object;
            new ScoreToast().showScoreToast(getApplicationContext(), bean.getKide(), bean.getDetail(), bean.getType(), bean.getOperatePoint());
        }
        refreshData();
    }


    @Override
    public void setContentWithToken(Object object) {//专题内容
        // The title decides how the content is shown. The two admin titles make the bean text a
        // URL loaded in the full-width WebView. Any other non-null title renders the native header
        // plus HTML, except extId 2, which loads gradedStr as a URL. A null title skips rendering
        // but still updates the count and the star.
        homeCommonBean = (HomeCommonBean) object;
        if (homeCommonBean != null) {
            if (homeCommonBean.getTitle() != null && (homeCommonBean.getTitle().equals("AdminActivity") || homeCommonBean.getTitle().equals("AdminEvaluate"))) {
                llSpecialdetail.setVisibility(View.GONE);
                Log.e("SpecaialD", "in" + homeCommonBean.getText());
                wvSpecialdetailContent.setVisibility(View.VISIBLE);
                wvSpecialdetailContent.getSettings().setDefaultTextEncodingName("UTF-8");
                wvSpecialdetailContent.getSettings().setJavaScriptEnabled(true);
                wvSpecialdetailContent.getSettings().setDomStorageEnabled(true);
                wvSpecialdetailContent.getSettings().setUseWideViewPort(true);
                wvSpecialdetailContent.loadUrl(homeCommonBean.getText());
                // Links to the four activity and contest detail paths open
                // MatchActivityDetailActivity with the full URL as its catch extra. Any other link
                // goes to CommonJumpWebViewClient.
                wvSpecialdetailContent.setWebViewClient(new CommonJumpWebViewClient(this) {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                        if (url.contains("/catch/activity/userlist?activityid=") ||
                                url.contains("/catch/contest/detail?contestid=") ||
                                url.contains("/catch/contest/notice?contestid=") ||
                                url.contains("/catch/contest/judgelist?contestid=")) {
                            //针对详情跳转
                            Intent intent = new Intent(SpecialDetailProActivity.this, MatchActivityDetailActivity.class);
                            intent.putExtra("catch", url);
                            startActivity(intent);
                            return true;//返回true指示App自己处理这个Url，false反之
                        }
                        return super.shouldOverrideUrlLoading(webView, url);
                    }

                    @Override
                    public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                        super.onPageStarted(webView, s, bitmap);
                        showLoadingDialog(SpecialDetailProActivity.this, "数据加载中...   ");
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
            } else if (homeCommonBean.getTitle() != null) {
                if (extId != 2) {
                    tvSpecialdetailTitle.setText(homeCommonBean.getTitle());
                    tvSpecialdetailTime.setText(CalendarUtil.getMonthAndDate(homeCommonBean.getCreatedAt()) + "");
                    wvSpecialdetailContent.getSettings().setJavaScriptEnabled(true);
                    wvSpecialdetailContent.getSettings().setDefaultTextEncodingName("UTF-8");
                    // On the extId 8 path the body is loaded by setSpecialFindById instead, as
                    // full or preview text depending on payment.
                    if (extId!=8) {
                        wvSpecialdetailContent.loadDataWithBaseURL(null, homeCommonBean.getText(), "text/html", "utf-8", null);
                    }
                    String gradedstr = homeCommonBean.getGradedStr();
                    if (!TextUtils.isEmpty(gradedstr)) {
                        //头部图片
                        ivSpecialTitleHeader.setVisibility(View.VISIBLE);
                        // A gradedStr without _wh is loaded as is. With _wh, the size in the name
                        // drives a resized load that bypasses the memory cache.
                        if (!gradedstr.contains("_wh")) {
                            Picasso.get().load(gradedstr)
                                    .config(Bitmap.Config.RGB_565)
                                    .into(ivSpecialTitleHeader);
                        } else {
                            // The size is read from the last "_wh" up to the last dot, so
                            // "cover_wh640x360.jpg" yields "640x360", which splits into width 640
                            // and height 360. With no dot after "_wh" it reads up to the end instead.
                            int dotIndex = gradedstr.lastIndexOf(".");
                            String substring = gradedstr.substring(gradedstr.lastIndexOf("_wh") + 3, dotIndex > gradedstr.lastIndexOf("_wh") ? dotIndex : gradedstr.length());
                            String[] split = substring.split("x");
                            // These values are kept when the name does not give two size parts, or
                            // when a part fails to parse. For example, cover_wh640.jpg yields one
                            // part, so the image loads at 300 by 300.
                            int width = 300;
                            int height = 300;
                            try {
                                if (gradedstr.lastIndexOf("_wh") != -1 && split.length == 2) {
                                    width = Integer.parseInt(split[0]);
                                    height = Integer.parseInt(split[1]);
                                }
                            } catch (Exception e) {
                                Log.d("5151STUDY", "Exception: NumberFormatException" + split[0] + " | " + split[1]);
                            }
                            Log.e("wh result", width + " " + height);
                            // The parsed numbers replace the placeholders and the result is
                            // appended to the image URL. With 640 and 360 the loaded URL ends in
                            // ?imageView2/3/w/640/h/360.
                            String compressedutl = "?imageView2/3/w/{width}/h/{height}";
                            compressedutl = compressedutl.replace("{width}", width + "");
                            compressedutl = compressedutl.replace("{height}", height + "");
                            String compressBitPath = gradedstr + compressedutl;
                            Log.e("compressBitPath", compressBitPath);
                            // NO_CACHE and NO_STORE make Picasso neither read nor write its memory
                            // cache for this image. resize scales the bitmap to the parsed size.
                            Picasso.get().load(compressBitPath)
                                    .resize(width, height)
                                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                                    .config(Bitmap.Config.RGB_565)
                                    .into(ivSpecialTitleHeader);
                        }
                    }
                    wvSpecialdetailContent.setWebViewClient(new CommonJumpWebViewClient(this) {
                        //专题详情跳转
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            Log.e("speLurl", url + " ");
                            // Only video/zhuanti links are handled. The URL is split on &, and the
                            // first piece containing videourl= gives everything after that key as
                            // the path; candown=true anywhere in the URL sets canDown. For
                            // example, ...zhuanti?a=1&videourl=x.mp4 plays x.mp4. Links without &
                            // or videourl= fall through to the parent client.
                            if (url.contains("/catch/video/zhuanti")) {
                                boolean canDown = url.contains("candown=true");
                                if (url.contains("&")) {
                                    String[] split = url.split("[&]");
                                    if (split != null) {
                                        for (int i = 0; i < split.length; i++) {
                                            String temp = split[i];
                                            if (temp.contains("videourl=")) {
                                                String mp4path = temp.substring(temp.indexOf("videourl=") + 9);
                                                Log.e("videourl", mp4path + " ");
                                                Intent intent = new Intent(SpecialDetailProActivity.this, PlayVideoActivity.class);
                                                intent.putExtra("canDown", canDown);
                                                intent.putExtra("path", mp4path);
                                                startActivity(intent);
                                                return true;
                                            }
                                        }
                                    }
                                }
                            }
                            return super.shouldOverrideUrlLoading(view, url);
                        }

                        @Override
                        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                            super.onPageStarted(webView, s, bitmap);
                            showLoadingDialog(SpecialDetailProActivity.this, "数据加载中...   ");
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
                } else {//加载url
                    // For extId 2, gradedStr is treated as a page URL and loaded with
                    // wide-viewport and overview settings. The native header is hidden and no
                    // custom client is set here.
                    llSpecialdetail.setVisibility(View.GONE);//隐藏我们的头部
                    wvSpecialdetailContent.getSettings().setJavaScriptEnabled(true);
                    wvSpecialdetailContent.getSettings().setUseWideViewPort(true);
                    wvSpecialdetailContent.getSettings().setLoadWithOverviewMode(true);
                    wvSpecialdetailContent.getSettings().setDefaultTextEncodingName("UTF-8");
                    wvSpecialdetailContent.loadUrl(homeCommonBean.getGradedStr());
                }
            }
            // Shows the size of the list as loaded so far. setTaolunList later overwrites this
            // label with the server's total.
            tvSpecialdetailDiscussnum.setText(discusslist.size() + "");
            refreshBottom();
        }
    }

    @Override
    public void setTaolunList(Object object) {//专题讨论区数据
        // The flag is cleared first, so a later error from another request does not roll back the
        // page of a load-more that succeeded.
        mLoadingMore = false;
        if (trlSpecialdetail != null) {
            trlSpecialdetail.finishLoadmore();
        }
        MapData mapData = (MapData) object;
        List<HomeCommonBean> content = mapData.content;
        if (content != null && content.size() > 0) {
            // Results are appended rather than replaced. refreshData clears the list before asking
            // for page 0, so a reload does not repeat earlier items.
            discusslist.addAll(content);
        }
        discussAdapter.refresh(contentId);
        if (discusslist.size() == 0) {
            ivSpecialdetailEmpty.setVisibility(View.VISIBLE);
        } else {
            ivSpecialdetailEmpty.setVisibility(View.GONE);
            // The scroll listener is set again on each non-empty answer. It shows the hint image
            // while the bottom is in view, except for ORG users, and hides it otherwise.
            svSpecialdetailRoot.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Bottom reached means scrollY plus the visible height covers the scroll
                    // range. For example, scrollY 1200 with a height of 800 meets a range of 2000.
                    if (scrollY + v.getHeight() >= v.computeVerticalScrollRange()) {
                        //ScrollView滑动到底部了
                        if (!"ORG".equals(PersonalHelper.getInstance(SpecialDetailProActivity.this).getUserType())) {
                            ivSpecialdetailHint.setVisibility(View.VISIBLE);
                        }
                    } else {
                        //还没有滑动到底部
                        ivSpecialdetailHint.setVisibility(View.GONE);
                    }
                }
            });
        }
        // A total of "0", or an empty total, leaves the count label blank instead of showing zero.
        if (!TextUtils.isEmpty(mapData.totalElements)) {
            if ("0".equals(mapData.totalElements)) {
                tvSpecialdetailDiscussnum.setText("");
            } else {
                tvSpecialdetailDiscussnum.setText(mapData.totalElements+"");
            }
        } else {
            tvSpecialdetailDiscussnum.setText("");
        }
        // An empty or null totalElements counts as zero comments.
        int commentcount = TextUtils.isEmpty(mapData.totalElements) ? 0 : Integer.parseInt(mapData.totalElements);
        // The comment bar shows the server total rather than the loaded list size, so it stays
        // correct while later pages are still unloaded.
        cbCommentBottom.setCommentCount(commentcount);
    }

    @Override
    public void setShareCallBack(Object object) {
        // A reported share is followed by a reload of the discussion from page 0.
        refreshData();
    }


    @Override
    public void setErrorData(int status, Object object) {
        // Every failed request ends here. Only a failed load-more, flagged by mLoadingMore, steps
        // page back, and every failure closes the loading dialog.
        dismissDialog();
        if (mLoadingMore) {
            mLoadingMore = false;
            page--;
        }
        // 停止刷新
        Handler handler = new Handler();
        // new Handler() uses the calling thread's looper. The load-more animation ends two seconds
        // later, and the null check skips that once the binder has cleared the field.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (trlSpecialdetail != null) {
                    trlSpecialdetail.finishLoadmore();
                }
            }
        }, 2000);

        // The error payload is cast to String. Only the exact session-expired message leads to
        // showTokenInvalid.
        String result = (String) object;
        if (!TextUtils.isEmpty(result) && "用户Session已过期，请您重新登录".equals(result)) {
            showTokenInvalid();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the WebView, the two analytics SDKs and the video player together. onResume
        // resumes each in the same order.
        wvSpecialdetailContent.onPause();
        MobclickAgent.onPause(this);       //为保证准确性需要把如下代码加入到每一个需要使用统计分析Activity的onPause方法中
        StatService.onPause(this);
        if (videoSpecialView != null) {
            videoSpecialView.onVideoPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        wvSpecialdetailContent.onResume();
        MobclickAgent.onResume(this);      //为保证准确性需要把如下代码加入到每一个需要使用统计分析Activity的onResume方法中
        StatService.onResume(this);
        if (videoSpecialView != null) {
            videoSpecialView.onVideoResume();
        }
    }


    /**
     * 刷新实体bottom 控件
     */
    private void refreshBottom() {
        // For every extId other than 8, a non-zero collected id on homeCommonBean shows the lit
        // star. For 8, a non-null collection id on specialPayBean does. The bean for the current
        // path must be set before this runs.
        if (extId!=8) {
            if (homeCommonBean.getIfMyCollected() != 0) {
                cbCommentBottom.setStarSwitchResource(R.mipmap.comment_star_on);
            } else {
                cbCommentBottom.setStarSwitchResource(R.mipmap.comment_star_off);
            }
        }else {
            if (specialPayBean.getBlogCollectionId()!=null){
                cbCommentBottom.setStarSwitchResource(R.mipmap.comment_star_on);
            }else {
                cbCommentBottom.setStarSwitchResource(R.mipmap.comment_star_off);
            }
        }
    }

    /**
     * 数据刷新
     */
    private void refreshData() {
        // The list is cleared before the request so that the page 0 result replaces the old items
        // instead of being added after them.
        discusslist.clear();
        // Only page 0 is fetched here, and the page field is reset so a later load-more goes on
        // from page 1.
        page = 0;
        mPresenter.getTaolunList(contentId + "", 0, PersonalHelper.getInstance(SpecialDetailProActivity.this).getUserToken());
    }

    /**
     * 展示评论框
     */
    private void showComment() {
        // The popup opens above the comment bar with the image and extra options hidden. Empty
        // text is refused with a toast, and the popup then stays open.
        final ReplyPopupWindow replyPopupWindow = new ReplyPopupWindow(this, ReplyPopupWindow.Type.COMMENT);
        replyPopupWindow.showAtLocation(cbCommentBottom, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        replyPopupWindow.setHintMessage("请输入评论");
        replyPopupWindow.setImagpath(null);
        replyPopupWindow.setAdditionNotVisible();
        replyPopupWindow.setSendListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(replyPopupWindow.getMessage())) {
                    showLoadingDialog(SpecialDetailProActivity.this, "数据发送中...   ");
                    mPresenter.postTieziComment(contentId, replyPopupWindow.getMessage(), PersonalHelper.getInstance(SpecialDetailProActivity.this).getUserToken());
                    replyPopupWindow.dismiss();
                } else {
                    ToastMgr.show("评论内容不能为空");
                }
            }
        });
    }

    /**
     * 访问页面的统计
     */
    @Override
    public void setVisitPage(Object object) {
        // The visit record needs no handling beyond this log line.
        Log.e("setVisitPage","success+1");
    }

    @Override
    public void setSpecialFindById(SpecialPayBean specialPayBean) {
        // Called at start and again after payment or a free order. extId is replaced first, so
        // every branch below and every listener registered here reads the server value.
        this.extId = specialPayBean.getExtId();
        // The 100 passed as the last argument is the request code that onActivityResult answers
        // with the gift success toast.
        ivSpecialdetailGift.setOnClickListener(v -> IntentUtil.getInstance().intentToCommonGive(this,
                this.contentId,specialPayBean.getTitle(),specialPayBean.getPrice(), 100));
        //公共区域--收藏 点赞 分享 评论

        cbCommentBottom.setCollectionClickListener(v -> {
        });
        //评论
        cbCommentBottom.setCommentClickListener(v -> {//评论按钮所有的该接口都公用
            // Without a token the login screen opens. ORG users get a toast instead of the comment
            // popup.
            if (!TextUtils.isEmpty(PersonalHelper.getInstance(SpecialDetailProActivity.this).getUserToken())) {
                if (!"ORG".equals(PersonalHelper.getInstance(SpecialDetailProActivity.this).getUserType())) {
                    showComment();
                } else {
                    ToastMgr.show("机构用户暂不支持评论");
                }
            } else {
                SpecialDetailProActivity.this.startActivity(new Intent(SpecialDetailProActivity.this, UnloginActivity.class));
            }
        });
        //分享
        cbCommentBottom.setShareClickListener(v -> {
            //初始化分享View,及分享工具
            if (extId == 1 || extId == 4) {
                // extId 1 and 4 share homeCommonBean, but only 4 gets a callback that reports a
                // successful share, which then reloads the discussion. extId 8 shares
                // specialPayBean's id, title and cover, and any other value does nothing.
                UMShareHelper.getInstance().shareArticle(SpecialDetailProActivity.this, homeCommonBean, extId == 4 ? new UMShareHelper.ShareSuccessCallback() {
                    @Override
                    public void onSuccess() {
                        mPresenter.postShareCallBack(homeCommonBean.getId(), PersonalHelper.getInstance(SpecialDetailProActivity.this).getUserToken());
                    }

                    @Override
                    public void onCopySuccess() {
                    }
                } : null);
            } else if (extId == 8){
                UMShareHelper.getInstance().shareArticle(SpecialDetailProActivity.this,specialPayBean.getId(),specialPayBean.getTitle(),specialPayBean.getCoverUrl(),null);
            }
        });
        //收藏
        cbCommentBottom.setStarClickListener(v -> {
            // Without a token the login screen opens. Otherwise a stored collection id means the
            // tap deletes that record, and none means it adds one; the answer arrives in
            // setCollectionsLikeOrNotData.
            if (!TextUtils.isEmpty(PersonalHelper.getInstance(SpecialDetailProActivity.this).getUserToken())) {
                if (extId!=8) {
                    if (homeCommonBean.getIfMyCollected() == 0) {
                        mPresenter.postCollectionLikes(homeCommonBean.getId() + "", PersonalHelper.getInstance(SpecialDetailProActivity.this).getUserToken());
                    } else {
                        mPresenter.deleteCollectionLikes(homeCommonBean.getIfMyCollected() + "", PersonalHelper.getInstance(SpecialDetailProActivity.this).getUserToken());
                    }
                }else{
                    // The null check matters because this listener is registered before
                    // specialPayBean is assigned further down.
                    if (this.specialPayBean!=null){
                        if (this.specialPayBean.getBlogCollectionId()==null) {
                            mPresenter.postCollectionLikes(this.specialPayBean.getId() + "", PersonalHelper.getInstance(SpecialDetailProActivity.this).getUserToken());
                        }else{
                            mPresenter.deleteCollectionLikes(this.specialPayBean.getBlogCollectionId() + "", PersonalHelper.getInstance(SpecialDetailProActivity.this).getUserToken());
                        }
                    }
                }
            } else {
                SpecialDetailProActivity.this.startActivity(new Intent(SpecialDetailProActivity.this, UnloginActivity.class));
            }
        });

        if (extId==8){
            navbar.setTitle(!TextUtils.isEmpty(title)?title:"专题");
            // A new bean with collected id 0 replaces any earlier content bean on this path.
            homeCommonBean=new HomeCommonBean();
            homeCommonBean.setIfMyCollected(0);
            ViewGroup.LayoutParams layoutParams = vPayVideo.getLayoutParams();
            layoutParams.width=DensityUtil.getWindowWidth(this);
            // Cover and player take the full window width at 16:9. A width of 1080 gives 1080*9/16
            // = 607 with integer division.
            layoutParams.height=DensityUtil.getWindowWidth(this)*9/16;
            vPayVideo.setLayoutParams(layoutParams);
            videoSpecialView.setLayoutParams(layoutParams);
            cbCommentBottom.setVisibility(View.GONE);
            cpbCommonPayBar.setVisibility(View.VISIBLE);

            // Before payment, the play button places an order unless the loading dialog is already
            // showing, so repeated taps send one order. The paid branch always replaces this
            // listener, and the unpaid branch replaces it when a preview video exists.
            ibPayPlay.setOnClickListener(v -> {
                if (!loadingDialog.isShowing()){
                    showLoadingDialog(this,"数据加载中...   ");
                    mPresenter.postSpecialOrder(contentId,PersonalHelper.getInstance(this).getUserToken());
                }
            });
            if (contentId != 0) {
                //专题讨论区
                refreshData();
            }
            rlPayVideo.setVisibility(View.VISIBLE);
            // Stored here so that refreshBottom, the star handler and the share handler read this
            // topic's fields.
            this.specialPayBean=specialPayBean;
            videoUrl=specialPayBean.getVideoUrl();
            llSpecialdetail.setVisibility(View.VISIBLE);
            //头部
            if (!TextUtils.isEmpty(specialPayBean.getExtUrl())){
                ivSpecialTitleHeader.setVisibility(View.VISIBLE);
                PicassoUtil.loadImageCenterInsideDefaultPlaceholder(specialPayBean.getExtUrl(),ivSpecialTitleHeader);
            }else{
                ivSpecialTitleHeader.setVisibility(View.GONE);
            }
            //标题
            tvSpecialdetailTitle.setText(specialPayBean.getTitle());
            tvSpecialdetailTime.setText(CalendarUtil.getMonthAndDate(specialPayBean.getCreatedAt()) + "");
            wvSpecialdetailContent.getSettings().setJavaScriptEnabled(true);
            wvSpecialdetailContent.getSettings().setDefaultTextEncodingName("UTF-8");
            // A discount price shows both prices on the pay bar; otherwise only the full price is
            // shown. setSpecialOrder treats a discount of 0 as free.
            if (specialPayBean.getDisPrice()!=null){
                cpbCommonPayBar.setDiscountPurchasePrice(specialPayBean.getDisPrice(),specialPayBean.getPrice());
            }else{
                cpbCommonPayBar.setPurchasePrice(specialPayBean.getPrice());
            }
            cpbCommonPayBar.setOnClickListener(v -> {
                showLoadingDialog(this,"数据加载中...   ");
                mPresenter.postSpecialOrder(contentId,PersonalHelper.getInstance(this).getUserToken());
            });
            // isIsMyNeedPay false means the full text, the full video and the comment bar are
            // shown and the pay bar is hidden. Otherwise only the preview text and, when present,
            // the preview video are offered.
            if (!specialPayBean.isIsMyNeedPay()){//已支付
                vPayVideo.setVisibility(View.VISIBLE);
                videoSpecialView.setVisibility(View.GONE);
                ibPayPlay.setVisibility(View.VISIBLE);
                videoSpecialView.onVideoReset();
                cpbCommonPayBar.setVisibility(View.GONE);
                cbCommentBottom.setVisibility(View.VISIBLE);
                wvSpecialdetailContent.loadDataWithBaseURL(null, specialPayBean.getText(), "text/html", "utf-8", null);
                ibPayPlay.setOnClickListener(v -> {
                    videoSpecialView.setVisibility(View.VISIBLE);
                    ibPayPlay.setVisibility(View.GONE);
                    vPayVideo.setVisibility(View.GONE);
                    videoSpecialView.setUp(videoUrl,true,"");
                    videoSpecialView.getBackButton().setVisibility(View.GONE);
                    //设置全屏按键功能
                    videoSpecialView.getFullscreenButton().setVisibility(View.VISIBLE);
                    // The full-screen button opens the separate player screen with videoUrl
                    // instead of using the player's own full-screen mode.
                    videoSpecialView.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            IntentUtil.getInstance().intentToPlayVideo(SpecialDetailProActivity.this, videoUrl,false);
                        }
                    });
                    videoSpecialView.startPlayLogic();
                });
                // The cover image is used when present. Otherwise the thumbnail is loaded from the
                // full video URL with a fixed suffix appended.
                if (!TextUtils.isEmpty(specialPayBean.getVideoCoverUrl())){
                    PicassoUtil.loadImageCenterCropDefaultPlaceholder(specialPayBean.getVideoCoverUrl(),vPayVideo);
                }else{
                    PicassoUtil.loadImageCenterInsideDefaultPlaceholder(videoUrl+"?vframe/jpg/offset/1",vPayVideo);
                }
                refreshBottom();
            }else{//没有支付
                wvSpecialdetailContent.loadDataWithBaseURL(null, specialPayBean.getPreText(), "text/html", "utf-8", null);
                // Thumbnail order: the cover URL first, then the preview video URL with the
                // suffix, then the full video URL with the suffix.
                if (!TextUtils.isEmpty(specialPayBean.getVideoCoverUrl())){
                    PicassoUtil.loadImageCenterCropDefaultPlaceholder(specialPayBean.getVideoCoverUrl(),vPayVideo);
                }else if (!TextUtils.isEmpty(specialPayBean.getPreVideoUrl())){
                    PicassoUtil.loadImageCenterInsideDefaultPlaceholder(specialPayBean.getPreVideoUrl()+"?vframe/jpg/offset/1",vPayVideo);
                }else{
                    PicassoUtil.loadImageCenterInsideDefaultPlaceholder(videoUrl+"?vframe/jpg/offset/1",vPayVideo);
                }

                if (!TextUtils.isEmpty(specialPayBean.getPreVideoUrl())){
                    ibPayPlay.setOnClickListener(v -> {
                        videoSpecialView.setUp(specialPayBean.getPreVideoUrl(),true,"");
                        videoSpecialView.setVisibility(View.VISIBLE);
                        ibPayPlay.setVisibility(View.GONE);
                        vPayVideo.setVisibility(View.GONE);
                        videoSpecialView.setUp(specialPayBean.getPreVideoUrl(),true,"");
                        videoSpecialView.getBackButton().setVisibility(View.GONE);
                        videoSpecialView.getFullscreenButton().setVisibility(View.VISIBLE);
                        // As in the paid branch, the full-screen button opens the player screen
                        // with videoUrl.
                        videoSpecialView.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                IntentUtil.getInstance().intentToPlayVideo(SpecialDetailProActivity.this, videoUrl,false);
                            }
                        });
                        videoSpecialView.startPlayLogic();
                    });
                }
            }
            // On this path the navbar button shares the same specialPayBean fields as the comment
            // bar's share button.
            navbar.setOnMatchListener(null,v -> {
                UMShareHelper.getInstance().shareArticle(SpecialDetailProActivity.this,specialPayBean.getId(),specialPayBean.getTitle(),specialPayBean.getCoverUrl(),null);
            });
        }else if (extId==5 || extId==6){
            // For extId 5 and 6 the vote detail screen is opened with contentId and this activity
            // finishes.
            IntentUtil.getInstance().intentToVoteDetail(this,contentId);
            finish();
        }else {
            if (extId == 1 || extId == 4) {
                navbar.setTitle("专题");
                navbar.setOnMatchListener(null,new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UMShareHelper.getInstance().shareArticle(SpecialDetailProActivity.this, homeCommonBean, extId == 4 ? new UMShareHelper.ShareSuccessCallback() {
                            @Override
                            public void onSuccess() {
                                mPresenter.postShareCallBack(homeCommonBean.getId(), PersonalHelper.getInstance(SpecialDetailProActivity.this).getUserToken());
                            }
                            @Override
                            public void onCopySuccess() {

                            }
                        } : null);
                    }
                });
            } else if (extId == 2) {
                navbar.setTitle("");
            } else if (extId == 3) {
                navbar.setTitle("话题");
                navbar.setOnMatchListener(null,new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Here extId is 3, so the callback argument is null and a successful share
                        // is not reported.
                        UMShareHelper.getInstance().shareArticle(SpecialDetailProActivity.this, homeCommonBean, extId == 4 ? new UMShareHelper.ShareSuccessCallback() {
                            @Override
                            public void onSuccess() {
                                mPresenter.postShareCallBack(homeCommonBean.getId(), PersonalHelper.getInstance(SpecialDetailProActivity.this).getUserToken());
                            }
                            @Override
                            public void onCopySuccess() {

                            }
                        } : null);
                    }
                });
            }
            // Requests the content and the current page of discussion, which are answered in
            // setContentWithToken and setTaolunList.
            if (contentId != 0) {
                mPresenter.getContentWithToken(contentId + "", PersonalHelper.getInstance(SpecialDetailProActivity.this).getUserToken());
                //专题讨论区
                mPresenter.getTaolunList(contentId + "", page, PersonalHelper.getInstance(SpecialDetailProActivity.this).getUserToken());
            }
        }
    }


    @Override
    public void setSpecialOrder(SpecialPayOrderBean orderBean) {
        dismissDialog();
        // A discount price of exactly 0 counts as free. The topic is reloaded to pick up its new
        // state instead of opening the payment screen, and any other price opens payment with
        // GET_PAY.
        if (specialPayBean!=null && specialPayBean.getDisPrice()!=null && specialPayBean.getDisPrice().doubleValue()==0){
            //如果是免费的
            mPresenter.getSpecialFindById(contentId, PersonalHelper.getInstance(SpecialDetailProActivity.this).getUserToken());
        }else{
            IntentUtil.getInstance().intentToOrderPay(this,orderBean.getOrderNo(),orderBean.getName(),orderBean.getTotal(), GET_PAY);
        }
    }

    @Override
    public void FindBlogBySonBlogId(List<SpecialColumnBean> contentData) {
        // The catalogue list gets a fresh adapter on each answer, and the column section is shown
        // only once data arrives.
        nrvSpecialColumn.setLayoutManager(new LinearLayoutManager(this));
        nrvSpecialColumn.setAdapter(new ColumnCatalogAdapter(this,contentData));
        vSpecialColumn.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored. GET_PAY reloads the topic, and code 100 comes
        // from the gift screen opened in setSpecialFindById.
        if (resultCode==RESULT_OK){
            if (requestCode==GET_PAY){
                mPresenter.getSpecialFindById(contentId, PersonalHelper.getInstance(SpecialDetailProActivity.this).getUserToken());
            }else if (requestCode == 100){
                ToastMgr.show("赠送成功");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (videoSpecialView != null) {
            // Releases the video player after the base class's own destroy handling. The null
            // check skips this when the field is not set.
            videoSpecialView.release();
        }
    }
}
