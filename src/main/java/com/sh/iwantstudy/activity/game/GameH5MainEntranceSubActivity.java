package com.sh.iwantstudy.activity.game;

import android.text.TextUtils;
import android.view.KeyEvent;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.senior.SeniorBaseActivity;
import com.sh.iwantstudy.utils.IntentUtil;
import com.sh.iwantstudy.utils.game.GamePasswordUtil;
import com.tencent.smtt.sdk.WebView;

/**
 * @desc  游戏H5入口打开的新界面
 */
public class GameH5MainEntranceSubActivity extends SeniorBaseActivity {

    WebView wvH5MainentranceSub;

    @Override
    protected int getLayoutId() {
    
        return R.layout.activity_game_h5_mainentrance_sub;
    }


    @Override
    protected void init() {

        // The URL comes from the entrance activity's "_blank=true" hook; a null extra reaches
        // loadUrl unchanged.
        String url = getIntent().getStringExtra("url");

        wvH5MainentranceSub.clearCache(true);
        wvH5MainentranceSub.getSettings().setDefaultTextEncodingName("UTF-8");
        wvH5MainentranceSub.getSettings().setJavaScriptEnabled(true); // 设置支持javascript
        wvH5MainentranceSub.getSettings().setDomStorageEnabled(true);//设置dom Storage存储
        wvH5MainentranceSub.getSettings().setUseWideViewPort(true); // 调整到适合webview大小
        // Only the close hook is handled here; the ad, user detail and new-window hooks of the
        // entrance page are not.
        wvH5MainentranceSub.setWebViewClient(new GameWebViewClient(this) {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                //关闭当前界面
                if (url.contains("_=close")) {
                    finish();
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });


        wvH5MainentranceSub.loadUrl(url);

    }

    /**
     * Back pops WebView history before the activity is allowed to close.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Webview的历史中有上一页面
        if (keyCode == KeyEvent.KEYCODE_BACK && wvH5MainentranceSub.canGoBack()) {
            // 回退
            wvH5MainentranceSub.goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }


    @Override
    protected void onResume() {

        super.onResume();

        //剪贴板中有有效的跨房口令则跨房
        if (!TextUtils.isEmpty(GamePasswordUtil.getClipboard(this))){
            // The same cross-room password check as the entrance page, so a copied password works
            // from either screen.
            long[] arr = GamePasswordUtil.splitPassword(GamePasswordUtil.getClipboard(this));
            if (arr[0]!=0 && arr[1]!=0){
                IntentUtil.getInstance().intentToGameInviteEntrance(this,arr[0],arr[1],0);
            }
        }

    }
}
