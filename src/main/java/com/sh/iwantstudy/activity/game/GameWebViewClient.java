/*
 * Intercepts page navigation in a Tencent WebView and turns links carrying a "_=" action into
 * native app actions. shouldOverrideUrlLoading tests the URL for each action marker in a fixed
 * order, splits it on "&" and pulls out the key=value pieces it needs. It then opens the game
 * room, read-aloud or homepage screens through IntentUtil, logs the user out, or starts a share.
 * Handled actions return true so the WebView does not load them. "_=ad" returns false so the
 * WebView loads it, and any other URL gets the default handling.
 */
package com.sh.iwantstudy.activity.game;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.sh.iwantstudy.AppManager;
import com.sh.iwantstudy.activity.user.UserInterfaceActivity;
import com.sh.iwantstudy.bean.upload.UploadGameCreateRoom;
import com.sh.iwantstudy.utils.IntentUtil;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.share.UMShareHelper;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class GameWebViewClient extends WebViewClient {
    /**
     * Used to start activities; share links cast it to Activity, so the client must be built with
     * an Activity for those.
     */
    private Context context;

    public GameWebViewClient(Context context) {
        this.context = context;
    }

    // Routes in-page links ("_=..." actions with "&"-separated parameters) to native screens
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log.e("5151STUDY", "shouldOverrideUrlLoading: " + url);
        // Markers are matched with contains and tested in this order, so the first match wins.
        // "_=ad" is checked last and would also match any longer action name that begins with
        // "ad".
        if (url.contains("_=game/room/index")) {
            // Splitting on "&" gives one piece per parameter plus a leading piece holding the path
            // and the "_=" action. For "...?_=game/room/index&gameType=QB&gradeId=12" the pieces
            // are the path part, "gameType=QB" and "gradeId=12".
            String[] split = url.split("[&]");

            String gameType = "";
            String isFollow = "";
            String isMatch = "";
            String gradeId = "";
            String articleType = "";
            // Each piece sets at most one value: the first key in the else-if chain that it
            // contains, taking everything after that key. A repeated key keeps the last piece, and
            // a missing key leaves "".
            for (String itemStr : split) {
                if (itemStr.contains("gameType=")) {
                    gameType = itemStr.substring(itemStr.indexOf("gameType=") + "gameType=".length());
                } else if (itemStr.contains("isFollow=")) {
                    isFollow = itemStr.substring(itemStr.indexOf("isFollow=") + "isFollow=".length());
                } else if (itemStr.contains("isMatch=")) {
                    isMatch = itemStr.substring(itemStr.indexOf("isMatch=") + "isMatch=".length());
                } else if (itemStr.contains("gradeId=")) {
                    gradeId = itemStr.substring(itemStr.indexOf("gradeId=") + "gradeId=".length());
                } else if (itemStr.contains("articleType=")) {
                    articleType = itemStr.substring(itemStr.indexOf("articleType=") + "articleType=".length());
                }
            }

            Log.e("5151STUDY", "gameType=" + gameType + " isFollow=" + isFollow + " isMatch=" + isMatch + " gradeId=" + gradeId + " articleType=" + articleType);

            UploadGameCreateRoom uploadGameCreateRoom = new UploadGameCreateRoom();
            uploadGameCreateRoom.setIsFollow(isFollow);
            uploadGameCreateRoom.setIsMatch(isMatch);
            uploadGameCreateRoom.setArticleType(articleType);

            uploadGameCreateRoom.setGameType(gameType);
            if (!TextUtils.isEmpty(gradeId)) {
                // A gradeId that is not a valid number, like an empty one, leaves the field unset.
                try {
                    // With the example above this stores 12L.
                    uploadGameCreateRoom.setGradeId(Long.parseLong(gradeId));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            // Returning true tells the WebView the link was handled, so the page itself does not
            // navigate.
            IntentUtil.getInstance().intentToGameCreateRoom(context, uploadGameCreateRoom);
            return true;
        } else if (url.contains("_=recite/add")) {
            String[] split = url.split("[&]");

            String articleId = "";
            String reciteId = "";
            for (String itemStr : split) {
                if (itemStr.contains("articleId=")) {
                    articleId = itemStr.substring(itemStr.indexOf("articleId=") + "articleId=".length());
                } else if (itemStr.contains("reciteId=")) {
                    reciteId = itemStr.substring(itemStr.indexOf("reciteId=") + "reciteId=".length());
                }
            }
            // A missing articleId or reciteId is passed on as an empty string.
            IntentUtil.getInstance().intentToGameReadingAloud(context, articleId, reciteId);

            return true;
        } else if (url.contains("_=login")) {
            // Stored user data is cleared and AppManager.finishAllActivity runs before the login
            // screen is started.
            PersonalHelper.getInstance(context).clear();
            AppManager.getAppManager().finishAllActivity();
            Intent intent = new Intent(context, UserInterfaceActivity.class);
            context.startActivity(intent);
            return true;
        } else if (url.contains("_=share")) {
            String[] split = url.split("[&]");

            String wechatUrl = "";
            String shareUrl = "";
            String desc = "";
            String title = "";
            String img = "";
            for (String itemStr : split) {

                // The wechatUrl= test comes before url=, and contains is case-sensitive, so
                // "wechatUrl=" itself does not match "url=". The order still decides how a piece
                // whose value holds another key is read. For example, a piece "desc=a url=b"
                // contains "url=" and sets shareUrl to "b".
                if (itemStr.contains("wechatUrl=")) {
                    wechatUrl = itemStr.substring(itemStr.indexOf("wechatUrl=") + "wechatUrl=".length());
                    Log.e("5151STUDY", "wechatUrl=" + wechatUrl + " ");
                } else if (itemStr.contains("url=")) {
                    shareUrl = itemStr.substring(itemStr.indexOf("url=") + "url=".length());
                    Log.e("5151STUDY", "url=" + shareUrl + " ");
                } else if (itemStr.contains("desc=")) {
                    desc = itemStr.substring(itemStr.indexOf("desc=") + "desc=".length());
                    Log.e("5151STUDY", "desc=" + desc + " ");
                } else if (itemStr.contains("title=")) {
                    title = itemStr.substring(itemStr.indexOf("title=") + "title=".length());
                    Log.e("5151STUDY", "title=" + title + " ");
                } else if (itemStr.contains("img=")) {
                    img = itemStr.substring(itemStr.indexOf("img=") + "img=".length());
                    Log.e("5151STUDY", "img=" + img + " ");
                }
            }

            String decodedWechatUrl = "";
            String decodedShareUrl = "";
            String decodedDesc = "";
            String decodedTitle = "";
            String decodedImg = "";
            try {

                // URLDecoder turns "+" into a space and %XX escapes into UTF-8 characters, so
                // "title=Hi%20there" yields "Hi there".
                decodedWechatUrl = URLDecoder.decode(wechatUrl, "UTF-8");
                decodedShareUrl = URLDecoder.decode(shareUrl, "UTF-8");

                decodedDesc = URLDecoder.decode(desc, "UTF-8");
                decodedTitle = URLDecoder.decode(title, "UTF-8");
                decodedImg = URLDecoder.decode(img, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            Log.e("5151STUDY", "wechatUrl=" + decodedWechatUrl + " url=" + decodedShareUrl + " desc=" + decodedDesc + " title=" + decodedTitle + " img=" + decodedImg + "");
            // The decoded values are what is shared, and a value that was empty stays empty.
            UMShareHelper.getInstance().shareGameRecite((Activity) context, decodedShareUrl, decodedTitle, decodedImg, decodedDesc, decodedWechatUrl, new UMShareHelper.ShareSuccessCallback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onCopySuccess() {
                }
            });
            return true;
        } else if (url.contains("_=user/detail")) {
            String[] split = url.split("[&]");

            String type = "";
            String number = "";
            for (String itemStr : split) {
                if (itemStr.contains("type=")) {
                    type = itemStr.substring(itemStr.indexOf("type=") + "type=".length());
                } else if (itemStr.contains("number=")) {
                    number = itemStr.substring(itemStr.indexOf("number=") + "number=".length());
                }
            }
            // parseLong stays null when number is missing or not a valid long. "" + parseLong then
            // passes the text "null", while number=42 passes "42".
            Long parseLong = null;
            if (!TextUtils.isEmpty(number)) {
                // A number that is not a valid long leaves parseLong null, like an empty one.
                try {
                    parseLong = Long.parseLong(number);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            // Without a type no screen opens, yet the link is still consumed by returning true.
            if (!TextUtils.isEmpty(type)) {
                IntentUtil.getInstance().intentToHomepage(context, type, "" + parseLong);
            }
            return true;
        } else if (url.contains("_=ad")) {

            Log.e("5151STUDY", "GameWebViewClient:_=ad:" + url + " ");
            // Returning false lets the WebView load ad links itself after they are logged.
            return false;
        } else {
            // Other URLs get the base class's default decision.
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    private String getItemFromUrl(String url, String itemKey) {
        String[] split2 = url.split("[&]");
        for (String itemStr2 : split2) {
            if (itemStr2.contains(itemKey)) {
                return itemStr2.substring(itemStr2.indexOf(itemKey) + itemKey.length());
            }
        }
        return "";
    }
}
