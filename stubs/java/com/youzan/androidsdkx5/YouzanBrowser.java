// Stand-in for the Youzan shop SDK (not served by any registry): the shop browser, a TBS
// WebView that loads the shop URL. A finished page reports the state event; sharePage reports the
// share event with the current URL and title.
package com.youzan.androidsdkx5;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.youzan.androidsdk.YouzanToken;
import com.youzan.androidsdk.event.AbsShareEvent;
import com.youzan.androidsdk.event.AbsStateEvent;
import com.youzan.androidsdk.model.goods.GoodsShareModel;

public class YouzanBrowser extends WebView {
    private AbsShareEvent shareEvent;
    private AbsStateEvent stateEvent;
    private YouzanToken token;

    public YouzanBrowser(Context context) {
        super(context);
        init();
    }

    public YouzanBrowser(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (stateEvent != null) {
                    stateEvent.call(getContext());
                }
            }
        });
    }

    public void subscribe(AbsShareEvent event) {
        shareEvent = event;
    }

    public void subscribe(AbsStateEvent event) {
        stateEvent = event;
    }

    public void sync(YouzanToken youzanToken) {
        // The token is only kept; the Youzan SDK writes it into the browser's cookies.
        token = youzanToken;
    }

    public boolean pageGoBack() {
        if (canGoBack()) {
            goBack();
            return true;
        }
        return false;
    }

    public void sharePage() {
        if (shareEvent != null) {
            // Image and description are always empty; the Youzan SDK reads them from the page.
            shareEvent.call(getContext(), new GoodsShareModel(getUrl(), getTitle(), "", ""));
        }
    }
}
