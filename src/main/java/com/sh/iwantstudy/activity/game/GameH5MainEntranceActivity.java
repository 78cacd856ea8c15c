package com.sh.iwantstudy.activity.game;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import com.blankj.utilcode.util.FileUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.mine.MineDetailActivity;
import com.sh.iwantstudy.bean.BannerBean;
import com.sh.iwantstudy.bean.UserDetailBean;
import com.sh.iwantstudy.bean.game.GameResultBean;
import com.sh.iwantstudy.bean.game.TimGame2011Bean;
import com.sh.iwantstudy.constant.Constant;
import com.sh.iwantstudy.contract.game.GameAdContract;
import com.sh.iwantstudy.contract.game.GameAdModel;
import com.sh.iwantstudy.contract.game.GameAdPresenter;
import com.sh.iwantstudy.senior.SeniorBaseActivity;
import com.sh.iwantstudy.utils.ContanctParamsUtil;
import com.sh.iwantstudy.utils.IntentUtil;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.UrlFactory;
import com.sh.iwantstudy.utils.game.GamePasswordUtil;
import com.sh.iwantstudy.utils.permission.PermissionUtil;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.smtt.sdk.WebView;

import java.util.List;

/**
 * @desc  游戏H5入口
 */
public class GameH5MainEntranceActivity extends SeniorBaseActivity<GameAdPresenter, GameAdModel> implements GameAdContract.View, TIMMessageListener {

    /**
     * Bound by the generated view binder; it is null until binding runs and after unbind.
     */
    WebView wvH5Mainentrance;

    @Override
    protected int getLayoutId() {
    
        return R.layout.activity_game_h5_mainentrance;
    }

    
    @Override
    protected void init() {

        // The cache is cleared on every entry, so the game page is always fetched fresh rather
        // than served from a stale copy.
        wvH5Mainentrance.clearCache(true);
        wvH5Mainentrance.getSettings().setDefaultTextEncodingName("UTF-8");
        wvH5Mainentrance.getSettings().setJavaScriptEnabled(true); // 设置支持javascript
        wvH5Mainentrance.getSettings().setDomStorageEnabled(true);//设置dom Storage存储
        wvH5Mainentrance.getSettings().setUseWideViewPort(true); // 调整到适合webview大小
        // URL hooks from the H5 page are matched by substring in this order: ad, user detail,
        // close, then new-window; only the first match applies.
        wvH5Mainentrance.setWebViewClient(new GameWebViewClient(this) {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                Log.e("H5GAME", "shouldOverrideUrlLoading: "+url );

                //广告
                if (url.contains("_=ad")) {
                    long id = 0;

                    // Query parameters are split on '&' only; a key such as "roomid=" also
                    // contains "id=", and the last match wins.
                    String[] paramStr = url.split("[&]");
                    for (String temp : paramStr) {
                        if (temp.contains("id=")) {
                            temp = temp.substring(temp.indexOf("id=") + 3);
                            // An empty or literal "null" id counts as 0, which is then skipped
                            // below; any other non-numeric value also counts as 0.
                            if (TextUtils.isEmpty(temp) || "null".equals(temp)) {
                                temp = "0";
                            }
                            try {
                                id = Long.parseLong(temp);
                            } catch (NumberFormatException e) {
                                id = 0;
                            }
                        }
                    }

                    // Id 0 means no usable ad id, so no request is made, but the URL is still
                    // consumed.
                    if (id != 0) {
                        Log.e("H5GAME", "id:" + id);
                        mPresenter.getAd(id, PersonalHelper.getInstance(GameH5MainEntranceActivity.this).getUserToken());
                    }
                    // Returning true stops the WebView from navigating to the hook URL itself.
                    return true;
                }

                //用户信息
                if (url.contains("_=my/detail")) {
                    String type = "";
                    String number = "";

                    // The type and number values are parsed and logged only; the detail request
                    // below uses the signed-in user's id.
                    String[] paramStr = url.split("[&]");
                    for (String temp : paramStr) {
                        if (temp.contains("type=")) {
                            temp = temp.substring(temp.indexOf("type=") + 5);
                            type = temp;
                        } else if (temp.contains("number=")) {
                            temp = temp.substring(temp.indexOf("number=") + 7);
                            number = temp;
                        }
                    }
                    Log.e("H5GAME", "type:" + type + "  number:" + number);
                    // Without a signed-in user id the hook is swallowed silently.
                    if (!TextUtils.isEmpty(PersonalHelper.getInstance(GameH5MainEntranceActivity.this).getUserId())) {
                        //跳转到用户信息
                        mPresenter.getUserDetail(PersonalHelper.getInstance(GameH5MainEntranceActivity.this).getUserId());
                    }
                    return true;
                }

                //退出游戏H5主入口
                if (url.contains("_=close")) {
                    finish();
                    return true;
                }

                //在新的游戏H5界面中打开
                if (url.contains("_blank=true")) {
                    Intent intent = new Intent(GameH5MainEntranceActivity.this, GameH5MainEntranceSubActivity.class);
                    intent.putExtra("url", url);
                    startActivity(intent);
                    return true;
                }


                // Any URL that matches no hook falls through to the base client's handling.
                return super.shouldOverrideUrlLoading(view, url);
            }
        });


        // The user token is appended to the entry URL, so a missing token yields a page loaded
        // without login state.
        String urlPath = ContanctParamsUtil.genAdditionUrl("https://mobile.learnhub.example/main.html?_=game/index&_init=true&token="+PersonalHelper.getInstance(this).getUserToken());
        wvH5Mainentrance.loadUrl(urlPath);

        // 请求写存储权限
        PermissionUtil.getInstance().requestPermission(this,
                () ->{
                    // 创建缓存目录
                    FileUtils.createOrExistsDir(Constant.WYX_CACHE_FOLDER);
                },
                null,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }


    /**
     * Back navigates inside the WebView history first, and leaves the activity only when there is
     * no previous page.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Webview的历史中有上一页面
        if (keyCode == KeyEvent.KEYCODE_BACK && wvH5Mainentrance.canGoBack()) {
            // 回退
            wvH5Mainentrance.goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }

    @Override
    protected void onDestroy() {

        super.onDestroy();

    }

    @Override
    protected void onResume() {

        super.onResume();


        //剪贴板中有有效的跨房口令则跨房
        if (!TextUtils.isEmpty(GamePasswordUtil.getClipboard(this))){
            // Both values must be non-zero for a valid password; index 0 is passed as the first
            // argument and index 1 as the second.
            long[] arr = GamePasswordUtil.splitPassword(GamePasswordUtil.getClipboard(this));
            if (arr[0]!=0 && arr[1]!=0){
                IntentUtil.getInstance().intentToGameInviteEntrance(this,arr[0],arr[1],0);
            }
        }
    }

    /**
     * Every custom element is parsed as JSON; an element whose data is not valid JSON is
     * skipped.
     */
    @Override
    public boolean onNewMessages(List<TIMMessage> list) {
        //接收到新消息
        for (int i = 0; i < list.size(); i++) {
            TIMMessage message = list.get(i);
            for (int j = 0; j < message.getElementCount(); j++) {
                TIMElem elem = message.getElement(j);
                TIMElemType elemType = elem.getType();
                Log.e("H5GAME", "elem type: " + elemType.name());
                if (elemType == TIMElemType.Custom) {
                    //自定义类型
                    TIMCustomElem customElem = (TIMCustomElem) elem;
                    Log.e("H5GAME", "customElem getData: " + new String(customElem.getData()));

                    GameResultBean bean;
                    try {
                        bean = new Gson().fromJson(new String(customElem.getData()), GameResultBean.class);
                    } catch (JsonSyntaxException e) {
                        continue;
                    }
                    // Code 2011 marks an invite; the data is parsed a second time with the generic
                    // type so that its payload is typed.
                    if (bean != null && bean.getCode() == 2011) {
                        GameResultBean<TimGame2011Bean> data = new Gson().fromJson(new String(customElem.getData()), new TypeToken<GameResultBean<TimGame2011Bean>>() {
                        }.getType());
                        TimGame2011Bean inviteBean = data.getData();
                        if (inviteBean != null) {
                            // Invites opened from a message pass 1 as the last argument, where the
                            // clipboard path in onResume passes 0.
                            IntentUtil.getInstance().intentToGameInviteEntrance(this, inviteBean.getRoomId(), inviteBean.getId(), 1);
                        }
                    }
                }
            }
        }

        // Returning false lets other registered listeners receive the same messages.
        return false;
    }


    @Override
    public void getAd(BannerBean bean) {

        if (bean != null) {
            IntentUtil.getInstance().intentToAdDetail(this, bean);
        }
    }

    @Override
    public void getUserDetail(UserDetailBean userDetailBean) {
        if (userDetailBean != null) {
            Intent intent = new Intent(this, MineDetailActivity.class);
            Bundle bundle = new Bundle();
            String iconUrl = UrlFactory.getUserIcon(this, PersonalHelper.getInstance(this).getUserId());

            bundle.putSerializable("userDetail", userDetailBean);
            bundle.putString("iconUrl", iconUrl);
            intent.putExtra("userDetail", bundle);

            // The page title depends on the user type: "ORG" accounts get the organization label,
            // everyone else the personal label.
            if ("ORG".equals(PersonalHelper.getInstance(this).getUserType())) {
                intent.putExtra("TAG", "机构资料");
            } else {
                intent.putExtra("TAG", "个人资料");
            }
            startActivity(intent);
        }
    }

    @Override
    public void setErrorData(int code, Object o) {

    }
}
