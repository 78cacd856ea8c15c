/*
 * Shows one detail page driven by a MsgEvent delivered over EventBus. The fragment registers in
 * initData, unregisters in onDestroyView, and onEvent picks one of three display paths. The two
 * admin titles load the event's text as a URL. Otherwise an extId of 2 in the host activity's
 * intent loads the event's extUrl, and any other value fills the title, date and HTML body plus an
 * optional header image. Each web client routes certain links to other activities and shows or
 * dismisses mDialog around page loads.
 */
package com.sh.iwantstudy.activity.homepage;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.BaseFragment;
import com.sh.iwantstudy.activity.matchactivity.MatchActivityDetailActivity;
import com.sh.iwantstudy.activity.publish.PlayVideoActivity;
import com.sh.iwantstudy.bean.MsgEvent;
import com.sh.iwantstudy.utils.CalendarUtil;
import com.sh.iwantstudy.utils.web.CommonJumpWebViewClient;
import com.sh.iwantstudy.view.CustomProgressDialog;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import de.greenrobot.event.EventBus;

public class SpecialDetailFragment extends BaseFragment {

    /**
     * Package-private so the view binder can assign them in bind. ButterKnife.unbind in
     * onDestroyView nulls them.
     */
    TextView tvSpecialdetailTitle;
    TextView tvSpecialdetailTime;
    TextView tvSpecialdetailAdmin;
    WebView wvSpecialdetailContent;
    LinearLayout llSpecialdetail;
    ImageView ivSpecialTitleHeader;

    /**
     * Created only in the admin branch of onEvent. The other branch's client callbacks check it
     * for null, so no dialog shows there unless an earlier admin event created one.
     */
    private CustomProgressDialog mDialog;

    @Override
    public void onPause() {
        super.onPause();
        // Passes the fragment's pause on to the web view, which relies on the view still being
        // bound at this point.
        wvSpecialdetailContent.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        wvSpecialdetailContent.onResume();
    }

    /**
     * 初始化控件
     */
    @Override
    protected void initView(View rootView) {
    }

    @Override
    protected void initData() {
        // Registering here is what lets onEvent receive MsgEvent posts, such as the one
        // VoteDetailActivity sends from setContentData. Non-sticky posts made before this call are
        // not delivered.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_specialdetail;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this); // Unbinding views and reset the binding to null
        // Matches the register in initData. Without it, a later MsgEvent would reach onEvent after
        // the view fields have been nulled.
        EventBus.getDefault().unregister(this);
        if (mDialog != null) {
            // The dialog is dismissed before the reference is dropped, so it does not stay on
            // screen after the view is gone.
            if (mDialog.isShowing()) mDialog.dismiss();
            mDialog  = null;
        }
    }

    /**
     * 注册接收主页传递过来的数据
     */
    public void onEvent(MsgEvent msgEvent) {
        // A null title skips the event. Otherwise the title alone picks the path: the two admin
        // titles open a URL, and any other title goes through the extId check below.
        if (msgEvent.getTitle() != null) {
            if (msgEvent.getTitle().equals("AdminActivity") || msgEvent.getTitle().equals("AdminEvaluate")) {
                llSpecialdetail.setVisibility(View.GONE);
                // A fresh dialog for each admin event. onPageStarted below shows it.
                mDialog = new CustomProgressDialog(getContext());
                Log.e("SpecaialD", "in" + msgEvent.getText());
                wvSpecialdetailContent.setVisibility(View.VISIBLE);
                wvSpecialdetailContent.getSettings().setDefaultTextEncodingName("UTF-8");
                wvSpecialdetailContent.getSettings().setJavaScriptEnabled(true);
                wvSpecialdetailContent.getSettings().setDomStorageEnabled(true);
                // On this path the event's text holds a URL, while on the default path it holds
                // HTML.
                wvSpecialdetailContent.loadUrl(msgEvent.getText());
                wvSpecialdetailContent.setWebViewClient(new WebViewClient() {
                    //重写shouldOverrideUrlLoading，使web页面的链接不用调用手机的浏览器打开。
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                        // 判断赛事动态的url中包含字段，
                        if (s.contains("/catch/activity/userlist?activityid=") || s.contains("/catch/contest/detail?contestid=") || s.contains("/catch/contest/notice?contestid=") || s.contains("/catch/contest/judgelist?contestid=")) {
                            Intent intent = new Intent(getContext(), MatchActivityDetailActivity.class);
                            intent.putExtra("catch", s);
                            startActivity(intent);
                        }
                        // Every link returns true, so the web view never navigates by itself.
                        // Matching contest or activity links open MatchActivityDetailActivity with
                        // the full URL as the catch extra, and any other link does nothing.
                        return true;
                    }

                    @Override
                    public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                        super.onPageStarted(webView, s, bitmap);
                        // The isShowing check stops repeated page starts from calling show again.
                        if (mDialog != null && !mDialog.isShowing()) {
                            mDialog.show();
                            mDialog.setMessage("数据加载中...");
                        }
                    }

                    @Override
                    public void onPageFinished(WebView webView, String s) {
                        super.onPageFinished(webView, s);
                        // Dismissing on finish, and on error below, keeps the dialog from staying
                        // up when a load ends either way.
                        if (mDialog != null && mDialog.isShowing()) {
                            mDialog.dismiss();
                        }
                    }

                    @Override
                    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                        super.onReceivedError(webView, webResourceRequest, webResourceError);
                        if (mDialog != null && mDialog.isShowing()) {
                            mDialog.dismiss();
                        }
                    }
                });
            } else {
                // Read from the host activity's intent, with 0 when the extra is absent. Only the
                // value 2 selects the external-URL path.
                long extId = getActivity().getIntent().getLongExtra("extId", 0);
                Log.e("extId", extId + "");
                if (extId == 2) {
                    llSpecialdetail.setVisibility(View.GONE);
                    wvSpecialdetailContent.getSettings().setJavaScriptEnabled(true);
                    wvSpecialdetailContent.getSettings().setUseWideViewPort(true);
                    wvSpecialdetailContent.getSettings().setLoadWithOverviewMode(true);
                    wvSpecialdetailContent.getSettings().setDefaultTextEncodingName("UTF-8");
                    // Wide viewport and overview mode make the external page fit the screen width,
                    // and the title area stays hidden.
                    wvSpecialdetailContent.loadUrl(msgEvent.getExtUrl());
                } else {
                    tvSpecialdetailTitle.setText(msgEvent.getTitle());
                    // getTime is formatted by CalendarUtil.getMonthAndDate, and the concatenation
                    // with "" turns the result into text.
                    tvSpecialdetailTime.setText("" + CalendarUtil.getMonthAndDate(msgEvent.getTime()));
                    // WebView 加载html字符串
                    wvSpecialdetailContent.getSettings().setJavaScriptEnabled(true);
                    wvSpecialdetailContent.getSettings().setDefaultTextEncodingName("UTF-8");
                    // Null base and history URLs: the HTML comes straight from the event's text.
                    wvSpecialdetailContent.loadDataWithBaseURL(null, msgEvent.getText(), "text/html", "utf-8", null);
                    String extUrl = msgEvent.getExtUrl();
                    // An empty or null extUrl leaves the header image with the visibility the
                    // layout gives it.
                    if (!TextUtils.isEmpty(extUrl)) {
                        ivSpecialTitleHeader.setVisibility(View.VISIBLE);
                        // URLs without _wh load unchanged. URLs with it carry a size that sets the
                        // requested and decoded size below.
                        boolean flag = extUrl.contains("_wh");
                        if (!flag) {
                            Picasso.get()
                                    .load(msgEvent.getExtUrl())
                                    .config(Bitmap.Config.RGB_565)
                                    .into(ivSpecialTitleHeader);
                        } else {
                            // This takes the text between the last "_wh" and the last '.'. If the
                            // URL has no '.' after "_wh", it takes the text up to the end instead.
                            int dotIndex = extUrl.lastIndexOf(".");
                            String wh = extUrl.substring(extUrl.lastIndexOf("_wh") + 3, dotIndex > extUrl.lastIndexOf("_wh") ? dotIndex : extUrl.length());
                            // For a URL ending in pic_wh640x480.jpg, wh is 640x480, split gives
                            // 640 and 480, and the image is 640 by 480. Any wh that does not split
                            // into exactly two parts keeps 300 by 300.
                            String[] split = wh.split("x");
                            int width = 300;
                            int height = 300;
                            // A non-numeric part throws NumberFormatException, which is caught
                            // here. Width may then already be parsed while height stays 300.
                            try {
                                if (extUrl.lastIndexOf("_wh") != -1) {
                                    if (split.length == 2) {
                                        width = Integer.parseInt(split[0]);
                                        height = Integer.parseInt(split[1]);
                                    }
                                }
                            } catch (Exception e) {
                                Log.d("5151STUDY", "Exception: NumberFormatException" + split[0] + " | " + split[1]);
                            }
                            Log.e("wh result", width + " " + height);
                            // With 640 by 480 this appends ?imageView2/3/w/640/h/480. Picasso then
                            // resizes to the same size and neither reads nor writes its memory
                            // cache.
                            String compressBitPath = "?imageView2/3/w/{width}/h/{height}".replace("{width}", width + "").replace("{height}", height + "");
                            Log.e("compressBitPath", extUrl + compressBitPath);
                            Picasso.get()
                                    .load(extUrl + compressBitPath)
                                    .resize(width, height)
                                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                                    .config(Bitmap.Config.RGB_565)
                                    .into(ivSpecialTitleHeader);
                        }
                    }
                    // Links not caught by this override go to CommonJumpWebViewClient through
                    // super.
                    wvSpecialdetailContent.setWebViewClient(new CommonJumpWebViewClient(getContext()) {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                            //判断接口对应的url
                            Log.e("speLurl", s + "");
                            if (s.contains("/catch/video/zhuanti")) {
                                // candown is read from the whole URL before it is split.
                                boolean candown = s.contains("candown=true");
                                if (s.contains("&")) {
                                    String[] split = s.split("[&]");
                                    for (String aString : split) {
                                        if (aString.contains("videourl=")) {
                                            //得到videourl
                                            String videourl = aString.substring(aString.indexOf("videourl="));
                                            String videoPath = videourl.substring(9);
                                            Log.e("videourl", videoPath + " ");
                                            Intent intent = new Intent(getContext(), PlayVideoActivity.class);//跳转到视频播放页面
                                            intent.putExtra("canDown", candown);
                                            intent.putExtra("path", videoPath);
                                            startActivity(intent);
                                            // Only the first part containing videourl= is used.
                                            // Returning true keeps the web view from loading the
                                            // link itself.
                                            return true;
                                        }
                                    }
                                }
                            }
                            return super.shouldOverrideUrlLoading(webView, s);
                        }

                        @Override
                        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                            super.onPageStarted(webView, s, bitmap);
                            if (mDialog != null && !mDialog.isShowing()) {
                                mDialog.show();
                                mDialog.setMessage("数据加载中...");
                            }
                        }

                        @Override
                        public void onPageFinished(WebView webView, String s) {
                            super.onPageFinished(webView, s);
                            if (mDialog != null && mDialog.isShowing()) {
                                mDialog.dismiss();
                            }
                        }

                        @Override
                        public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                            super.onReceivedError(webView, webResourceRequest, webResourceError);
                            if (mDialog != null && mDialog.isShowing()) {
                                mDialog.dismiss();
                            }
                        }
                    });
                }
            }
        }
    }
}
