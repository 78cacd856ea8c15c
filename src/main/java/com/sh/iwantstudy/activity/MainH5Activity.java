/*
 * Hosts a single web view that loads the main site's homepage with the user's token, and turns
 * certain links clicked inside it into native screens. The web view client looks in each URL for a
 * route marker after "_=". The pay, login, upload-work and share routes open the pay screen, the
 * login screen, the upload screen or a share dialog, and every other URL keeps the default
 * loading. The login screen is started for a result. When it reports success, onActivityResult
 * reloads the current page with the token appended, but only if that page uses the main site's
 * scheme and host.
 */
package com.sh.iwantstudy.activity;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.common.CommonH5PayActivity;
import com.sh.iwantstudy.activity.matchactivity.SignUpNewUploadActivity;
import com.sh.iwantstudy.activity.user.UserInterfaceActivity;
import com.sh.iwantstudy.senior.SeniorBaseActivity;
import com.sh.iwantstudy.utils.ContanctParamsUtil;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.share.UMShareHelper;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class MainH5Activity extends SeniorBaseActivity {

    WebView wvH5Main;

    private static final String MAIN_PAGE_URL = "https://mobile.learnapp.example/main.html";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_h5;
    }

    @Override
    protected void init() {
        wvH5Main.getSettings().setDefaultTextEncodingName("UTF-8");
        wvH5Main.getSettings().setJavaScriptEnabled(true);
        wvH5Main.getSettings().setDomStorageEnabled(true);
        wvH5Main.getSettings().setUseWideViewPort(true);

        wvH5Main.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e("H5MAIN", "shouldOverrideUrlLoading: " + url);
                // Route markers are matched with contains anywhere in the URL and tested in this
                // order: pay, login, upload work, share; the first match wins.
                if (url.contains("_=originapp/pay")) {
                    // Splitting on & gives one piece per parameter, and each piece holding a name
                    // is cut just after that name, so the value runs to the end of the piece.
                    // Pieces orderId=42 and totalPrice=9.9 give 42 and 9.9; 8 and 11 are the
                    // lengths of the names with their equals signs. A later matching piece
                    // overwrites an earlier one.
                    String[] strings = url.split("[&]");
                    String orderId = "";
                    String totalPrice = "";
                    for (String string : strings) {
                        if (string.contains("orderId=")) {
                            orderId = string.substring(string.indexOf("orderId=") + 8);
                        }
                        if (string.contains("totalPrice=")) {
                            totalPrice = string.substring(string.indexOf("totalPrice=") + 11);
                        }
                    }
                    // If either parameter is absent or not a number, nothing opens and the URL is
                    // still consumed.
                    Long dealId;
                    Double price;
                    try {
                        dealId = Long.parseLong(orderId);
                        price = Double.parseDouble(totalPrice);
                    } catch (NumberFormatException e) {
                        return true;
                    }
                    Intent intent = new Intent(MainH5Activity.this, CommonH5PayActivity.class);
                    // The extras are a long and a double under the keys orderId and totalPrice.
                    intent.putExtra("orderId", dealId);
                    intent.putExtra("totalPrice", price);
                    startActivity(intent);
                    return true;
                } else if (url.contains("_=login")) {
                    Intent intent = new Intent(MainH5Activity.this, UserInterfaceActivity.class);
                    // Request code 100 is the code onActivityResult checks before reloading the
                    // page with a token after login.
                    startActivityForResult(intent, 100);
                    return true;
                } else if (url.contains("_=originapp/evaluate/uploadwork")) {
                    String[] strings = url.split("[&]");
                    String evaluateTeamId = "";
                    for (String string : strings) {
                        if (string.contains("evaluateTeamId=")) {
                            // 15 is the length of evaluateTeamId=, so the piece evaluateTeamId=7
                            // yields 7.
                            evaluateTeamId = string.substring(string.indexOf("evaluateTeamId=") + 15);
                        }
                    }
                    // As with the pay case, a missing or non-numeric evaluateTeamId opens nothing.
                    Long id;
                    try {
                        id = Long.parseLong(evaluateTeamId);
                    } catch (NumberFormatException e) {
                        return true;
                    }
                    Intent intent = new Intent(MainH5Activity.this, SignUpNewUploadActivity.class);
                    intent.putExtra("evaluateTeamId", id);
                    startActivity(intent);
                    return true;
                } else if (url.contains("_=originapp/share")) {
                    String[] strings = url.split("[&]");
                    String wechatUrl = "";
                    String urlOfApp = "";
                    String descOfApp = "";
                    String titleOfApp = "";
                    String imgOfApp = "";
                    for (String string : strings) {
                        // wechatUrl= is tested before url= because url= also occurs inside
                        // wechatUrl=. With else-if, each piece fills at most one value, chosen by
                        // the first name in this order that it contains.
                        if (string.contains("wechatUrl=")) {
                            wechatUrl = string.substring(string.indexOf("wechatUrl=") + 10);
                            Log.e("H5MAIN", "wechatUrl=" + wechatUrl + " ");
                        } else if (string.contains("url=")) {
                            urlOfApp = string.substring(string.indexOf("url=") + 4);
                            Log.e("H5MAIN", "url=" + urlOfApp + " ");
                        } else if (string.contains("desc=")) {
                            descOfApp = string.substring(string.indexOf("desc=") + 5);
                            Log.e("H5MAIN", "desc=" + descOfApp + " ");
                        } else if (string.contains("title=")) {
                            titleOfApp = string.substring(string.indexOf("title=") + 6);
                            Log.e("H5MAIN", "title=" + titleOfApp + " ");
                        } else if (string.contains("img=")) {
                            imgOfApp = string.substring(string.indexOf("img=") + 4);
                            Log.e("H5MAIN", "img=" + imgOfApp + " ");
                        }
                    }
                    // 解码失败时，失败项及其后各项均为空
                    String decodedWechatUrl = "";
                    String decodedUrl = "";
                    String decodedDesc = "";
                    String decodedTitle = "";
                    String decodedImg = "";
                    try {
                        decodedWechatUrl = URLDecoder.decode(wechatUrl, "UTF-8");
                        decodedUrl = URLDecoder.decode(urlOfApp, "UTF-8");
                        decodedDesc = URLDecoder.decode(descOfApp, "UTF-8");
                        // The title is decoded into a local and stored only after the image also
                        // decodes, so a failure on the image leaves the title empty as well.
                        String title = URLDecoder.decode(titleOfApp, "UTF-8");
                        decodedImg = URLDecoder.decode(imgOfApp, "UTF-8");
                        decodedTitle = title;
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                    // Sharing goes ahead even after a decoding error, with empty strings for any
                    // values not stored.
                    Log.e("H5MAIN",
                            "wechatUrl=" + decodedWechatUrl +
                                    " url=" + decodedUrl +
                                    " desc=" + decodedDesc +
                                    " title=" + decodedTitle +
                                    " img=" + decodedImg);
                    // Arguments go in the order url, title, img, desc, wechatUrl, not the order in
                    // which they were parsed. Both callbacks are empty, and the URL is consumed
                    // whether or not sharing completes.
                    UMShareHelper.getInstance().shareGameRecite(MainH5Activity.this, decodedUrl, decodedTitle, decodedImg, decodedDesc, decodedWechatUrl, new UMShareHelper.ShareSuccessCallback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onCopySuccess() {

                        }
                    });
                    return true;
                }
                // Any URL without a known route marker is left to the client's default handling.
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        // The homepage is opened through the same route marker scheme, with the user's token as a
        // query parameter.
        String url = MAIN_PAGE_URL +
                "?_=originapp/homepage" +
                "&token=" + PersonalHelper.getInstance(this).getUserToken();
        url = ContanctParamsUtil.genAdditionUrl(url);
        wvH5Main.loadUrl(url);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the login screen started with code 100 triggers the
        // reload; a cancelled login leaves the page as it is.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            String currentUrl = wvH5Main.getUrl();
            if (isMainSiteUrl(currentUrl)) {
                // The token is added after &, so a current URL ending in ?_=x becomes
                // ?_=x&token=...; any token parameter already present is kept.
                String url = currentUrl +
                        "&token=" + PersonalHelper.getInstance(this).getUserToken();
                wvH5Main.loadUrl(url);
            }
        }
    }

    /**
     * Compares only scheme and host, ignoring case, port, path and query. A null URL gives false,
     * and a URL without a scheme also fails because equalsIgnoreCase(null) is false.
     */
    private static boolean isMainSiteUrl(String url) {
        if (url == null) {
            return false;
        }
        Uri main = Uri.parse(MAIN_PAGE_URL);
        Uri current = Uri.parse(url);
        return main.getScheme().equalsIgnoreCase(current.getScheme())
                && main.getHost().equalsIgnoreCase(current.getHost());
    }
}
