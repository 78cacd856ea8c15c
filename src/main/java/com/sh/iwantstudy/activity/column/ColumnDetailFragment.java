/*
 * Shows a column's detail page in a JavaScript-enabled WebView. Links are routed through a
 * CommonJumpWebViewClient subclass that sends video links to PlayVideoActivity and passes all
 * others to the base client. A loading dialog is shown while a page loads. The content comes
 * through loadDataWithBaseURL as an HTML string, and the WebView is given to the header scroll
 * helper as the scrollable part of the page.
 */
package com.sh.iwantstudy.activity.column;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lzy.widget.HeaderScrollHelper;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.publish.PlayVideoActivity;
import com.sh.iwantstudy.senior.SeniorLazyBaseFragment;
import com.sh.iwantstudy.utils.web.CommonJumpWebViewClient;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;

/**
 * 专栏详情
 */

public class ColumnDetailFragment extends SeniorLazyBaseFragment implements HeaderScrollHelper.ScrollableContainer {
    WebView wvColumnDetail;


    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_column_detail,container,false);
    }

    @Override
    protected void setDefaultFragmentTitle(String title) {

    }

    @Override
    public void onResume() {
        super.onResume();
        wvColumnDetail.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        wvColumnDetail.onPause();
    }

    @Override
    protected void initData() {
        wvColumnDetail.getSettings().setJavaScriptEnabled(true);
        //设置编码格式
        wvColumnDetail.getSettings().setDefaultTextEncodingName("UTF-8");

        // Only link handling and the loading dialog are overridden; every other behaviour comes
        // from CommonJumpWebViewClient.
        wvColumnDetail.setWebViewClient(new CommonJumpWebViewClient(getActivity()){

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                Log.e("speLurl", url + " ");

                //判断目标链接是否为需要截取播放的，若不是，直接webview加载即可
                if(!url.contains("/catch/video/zhuanti")){
                    return super.shouldOverrideUrlLoading(webView,url);
                }

                //判断是否可下载
                boolean canDown = false;
                // Downloading is allowed only when the link carries "candown=true"; any other link
                // passes false.
                if (url.contains("candown=true"))
                    canDown = true;

                //获取视频url地址
                if (url.contains("&")){
                    String[] urlArr = url.split("[&]");
                    for (int i=0;i<urlArr.length;i++){
                        String testurl = urlArr[i];
                        if (testurl.contains("videourl=")){
                            String videourl = testurl.substring(testurl.indexOf("videourl=")+9);
                            Log.e("videourl", videourl + " ");

                            //跳转播放
                            Intent intent = new Intent(ColumnDetailFragment.this.getActivity(), PlayVideoActivity.class);
                            intent.putExtra("canDown",canDown);
                            intent.putExtra("path", videourl);
                            ColumnDetailFragment.this.startActivity(intent);
                            return true;
                        }
                    }
                }

                return super.shouldOverrideUrlLoading(webView, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The dialog opens at every page start and is closed in onPageFinished or
                // onReceivedError.
                ColumnDetailFragment.this.showLoadingDialog(ColumnDetailFragment.this.getActivity(), "数据加载中...   ");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                ColumnDetailFragment.this.dismissDialog();
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                ColumnDetailFragment.this.dismissDialog();
            }
        });
    }


    /**
     * 以html内容加载页面
     * @param url 要展示的html内容
     */
    public void loadDataWithBaseURL(String url) {
        // The argument is HTML content, not an address: it is loaded as text/html in UTF-8 with no
        // base URL and no history URL.
        wvColumnDetail.loadDataWithBaseURL(null, url, "text/html", "utf-8",null);
    }


    @Override
    public View getScrollableView() {
        // The header scroll helper reads this view to decide when scrolling passes from the header
        // to the page.
        return wvColumnDetail;
    }
}
