/*
 * Shows a contest group as a web page and turns the page's special links into native screens. init
 * reads the group id and reference extras, then either sends the user to login or asks the
 * presenter for group data, and always loads the page with the current token. The web client
 * checks each link against a series of path markers in order, opens the matching screen, and
 * leaves anything it does not consume to the default loader. Presenter callbacks store the group
 * bean, used later by sharing and the text-page branch, or open an ad. Request code 12 brings the
 * login and contest-detail screens back to reload.
 */
package com.sh.iwantstudy.activity.matchgroup;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.text.TextUtils;
import android.util.Log;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.matchgroup.contract.MatchGroupContract;
import com.sh.iwantstudy.activity.matchgroup.contract.MatchGroupModel;
import com.sh.iwantstudy.activity.matchgroup.contract.MatchGroupPresenter;
import com.sh.iwantstudy.activity.mine.MineDetailActivity;
import com.sh.iwantstudy.activity.mine.org.HomepageOrgActivity;
import com.sh.iwantstudy.activity.newmatch.MatchDCommonActivity;
import com.sh.iwantstudy.activity.newmatch.MatchDDetailActivity;
import com.sh.iwantstudy.activity.newmatch.MatchDetailVersion2Activity;
import com.sh.iwantstudy.activity.newmatch.MatchH5Activity;
import com.sh.iwantstudy.activity.newmatch.WorkRankActivity;
import com.sh.iwantstudy.activity.user.UserInterfaceActivity;
import com.sh.iwantstudy.bean.BannerBean;
import com.sh.iwantstudy.bean.MatchGroupBean;
import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.senior.SeniorBaseActivity;
import com.sh.iwantstudy.utils.IntentUtil;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.utils.UrlFactory;
import com.sh.iwantstudy.utils.share.UMShareHelper;
import com.sh.iwantstudy.view.NavigationBar;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import butterknife.Bind;

/**
 * mPresenter is inherited from the base activity and carries every data request made here.
 */
public class MatchGroupActivity extends SeniorBaseActivity<MatchGroupPresenter, MatchGroupModel> implements MatchGroupContract.View {


    @Bind(R.id.navbar)
    NavigationBar mNavbar;
    @Bind(R.id.wv_match_group)
    WebView mWvMatchGroup;
    /**
     * Null until the presenter delivers group data; the ifsignup branch checks it before building
     * a text-page link, and the share action reads it.
     */
    private MatchGroupBean mData;
    private String mShareUrl;
    /**
     * Group id from the intent, 0 when absent; it goes into the page URL, the reload request and
     * several forwarded intents.
     */
    private long mEvaluateGroupId;
    private String tokenStatus = "";
    /**
     * Both reference values are passed unchanged to the contest detail screen opened from an
     * ifsignup link.
     */
    private String mUserId;
    private String mReferenceName;
    private int count = 0;


    /**
     * Forwards the lifecycle to the web view and to both analytics services; onPause mirrors it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mWvMatchGroup.onResume();
        MobclickAgent.onResume(this);
        StatService.onResume(this);
    }


    @Override
    protected void onPause() {
        super.onPause();
        mWvMatchGroup.onPause();
        MobclickAgent.onPause(this);
        StatService.onPause(this);
    }

    /**
     * The layout must contain the navbar and wv_match_group ids that the view binder requires.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_match_group;
    }

    @Override
    protected void init() {

        getWindow().setFormat(PixelFormat.TRANSLUCENT);

        // Leaving by the navbar sets the same refresh result as the system back key, so the caller
        // sees one result either way.
        mNavbar.setOnBackListener(v -> {
            setResult(Config.RESULT_REFRESH_OK);
            MatchGroupActivity.this.finish();
        });

        mNavbar.setTitle("");

        // With no extra the id is 0, and the page URL then points at group 0.
        mEvaluateGroupId = getIntent().getLongExtra("evaluateGroupId", 0);
        getIntent().getStringExtra("shareUrl");
        mUserId = getIntent().getStringExtra("reference");
        mReferenceName = getIntent().getStringExtra("referenceName");
        // When login is required, group data is fetched only after onActivityResult sees the login
        // result; otherwise it is fetched now with the stored token.
        boolean isNeedLogin = getIntent().getBooleanExtra("needLogin", false);

        if (isNeedLogin) {
            Intent intent = new Intent(this, UserInterfaceActivity.class);
            intent.putExtra("justLogin", true);
            // Request code 12 is shared with the contest detail screen, and onActivityResult
            // reloads for either one.
            startActivityForResult(intent, 12);

        } else {
            String token = PersonalHelper.getInstance(this).getUserToken();
            mPresenter.getMatchGroupInfo(mEvaluateGroupId, token);
        }
        // The page loads in both cases, so with login pending it first loads with the token stored
        // before login, and reload replaces it later.
        initWebView();
    }

    /**
     * 初始化WebView
     */
    private void initWebView() {
        // The token goes in as a query parameter: for group 5 and token T the address handed to
        // UrlFactory ends in contest-group/5?token=T.
        mShareUrl = UrlFactory.getH5LoadUrl("https://h5.learnapp.example/contests/contest-group/" + String.valueOf(mEvaluateGroupId) + "?token=" + PersonalHelper.getInstance(this).getUserToken());
        Log.d("TAG", "init: " + mEvaluateGroupId);
        mWvMatchGroup.clearCache(false);
        mWvMatchGroup.getSettings().setDefaultTextEncodingName("UTF-8");
        mWvMatchGroup.getSettings().setJavaScriptEnabled(true);   // 加载JS
        mWvMatchGroup.getSettings().setDomStorageEnabled(true);    //支持DomStorage
        mWvMatchGroup.getSettings().setUseWideViewPort(true); // 使用宽视口
        mWvMatchGroup.loadUrl(mShareUrl);

        // Path markers are tested in order and the first one found anywhere in the URL wins, so a
        // URL holding two markers is handled by the earlier branch.
        mWvMatchGroup.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.d("TAG", "shouldOverrideUrlLoading: " + url);
                try {
                if (url.contains("/catch/contest/ifsignup")) {
                    String contestId = "";
                    boolean isWillBegin = false;
                    // Splitting on '&' leaves the path and '?' in the first piece, so each key is
                    // found with contains and cut after; for ...?contestid=42&iswillbegin=true
                    // this gives contestId 42 and isWillBegin true.
                    String[] strings = url.split("[&]");
                    for (String str : strings) {
                        if (str.contains("contestid=")) {
                            // Adding 10 skips the length of contestid=.
                            contestId = str.substring(str.indexOf("contestid=") + 10);
                        } else if (str.contains("iswillbegin=")) {
                            String isBegin = str.substring(str.indexOf("iswillbegin=") + 12);
                            // Any value other than a case-insensitive true, including empty or
                            // null, leaves isWillBegin false.
                            isWillBegin = !TextUtils.isEmpty(isBegin) && !"null".equals(isBegin) && Boolean.parseBoolean(isBegin);
                        }
                    }
                    // A contest about to begin opens a text page instead of the detail screen, but
                    // only with a loaded bean holding a text URL and a non-zero contestid read by
                    // getEvaluateId.
                    if (isWillBegin && mData != null && !TextUtils.isEmpty(mData.getTextUrl()) && getEvaluateId(url) != 0) {
                        // The id and token are appended directly to the bean's text URL: with text
                        // URL P, id 42 and token T the result is P42&token=T.
                        String textUrl = mData.getTextUrl() + String.valueOf(getEvaluateId(url)) + "&token=" + PersonalHelper.getInstance(MatchGroupActivity.this).getUserToken();
                        Log.d("TAG", "shouldOverrideUrlLoading: " + mData.getTextUrl());
                        IntentUtil.getInstance().intentToCommonH5(MatchGroupActivity.this, "TEXT", textUrl, "");
                        return true;
                    }
                    // Otherwise the detail screen opens under request 12, so returning from it
                    // reloads this page.
                    if (!TextUtils.isEmpty(contestId) && !"null".equals(contestId)) {
                        Intent intent = new Intent(MatchGroupActivity.this, MatchDetailVersion2Activity.class);
                        // A contestid that is not a plain number falls through to the default
                        // loader.
                        intent.putExtra("evaluateId", Long.parseLong(contestId));
                        intent.putExtra("reference", mUserId);
                        intent.putExtra("referenceName", mReferenceName);
                        intent.putExtra("evaluateGroupId", mEvaluateGroupId);
                        startActivityForResult(intent, 12);
                        return true;
                    }
                } else if (url.contains("/catch/contest/signup")) {
                    // getEvaluateId returns 0 when contestid is absent, so this and the ranks and
                    // works screens can open with id 0.
                    long id = getEvaluateId(url);
                    Intent intent = new Intent(MatchGroupActivity.this, MatchDDetailActivity.class);
                    intent.putExtra("TITLE", "报名列表");
                    intent.putExtra("evaluateId", id);
                    startActivity(intent);
                    return true;
                } else if (url.contains("/catch/contest/agency") && url.contains("orgUserNumber=")) {
                    //跳转联合体详情
                    if (url.contains("orgName=")) {
                        // With orgName present the link opens a private chat; orgName is
                        // URL-decoded as UTF-8 while orgUserNumber is taken as it stands.
                        String[] strings = url.split("[&]");
                        for (String str : strings) {
                            if (str.contains("orgName=")) {
                                try {
                                    // Results go to the orgName and orgNumber fields, which the
                                    // onechat branch also writes, rather than to locals.
                                    orgName = URLDecoder.decode(str.substring(str.indexOf("orgName=") + 8), "UTF-8");
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
                            } else if (str.contains("orgUserNumber=")) {
                                orgNumber = str.substring(str.indexOf("orgUserNumber=") + 14);
                            }
                        }
                        // Empty or literal null values leave the link to the default loader.
                        if (!TextUtils.isEmpty(orgName) && !TextUtils.isEmpty(orgNumber) && !"null".equals(orgName) && !"null".equals(orgNumber)) {
                            IntentUtil.getInstance().intentToChatPrivate(MatchGroupActivity.this, orgNumber, orgName);
                            return true;
                        }
                    } else {
                        // Without orgName, the first piece holding orgUserNumber opens the
                        // organization homepage with the rest of that piece as its user id.
                        String[] split = url.split("[&]");
                        if (split != null && split.length > 0) {
                            for (String str : split) {
                                if (str.contains("orgUserNumber=")) {
                                    String s = str.substring(str.indexOf("orgUserNumber=") + 14, str.length());
                                    Log.d("TAG", "shouldOverrideUrlLoading: " + s);
                                    Intent intent = new Intent(MatchGroupActivity.this, HomepageOrgActivity.class);
                                    intent.putExtra("userId", s);
                                    startActivity(intent);
                                    return true;
                                }
                            }
                        }
                    }
                } else if (url.contains("/catch/contest/ranks")) {
                    long id = getEvaluateId(url);
                    Intent intent = new Intent(MatchGroupActivity.this, WorkRankActivity.class);
                    intent.putExtra("evaluateId", id);
                    String[] strings = url.split("[&]");
                    for (String str : strings) {
                        if (str.contains("showTeacherList=")) {
                            // Only the exact text true shows teachers; when the parameter is
                            // missing the extra is not set at all.
                            boolean isShow = "true".equals(str.substring(str.indexOf("showTeacherList=") + 16));
                            intent.putExtra("showTeacherList", isShow);
                        }
                    }
                    startActivity(intent);
                    return true;
                } else if (url.contains("/catch/contest/works")) {
                    long id = getEvaluateId(url);
                    Intent intent = new Intent(MatchGroupActivity.this, MineDetailActivity.class);
                    intent.putExtra("TAG", "作品");
                    intent.putExtra("evaluateId", id);
                    startActivity(intent);
                    return true;
                } else if (url.contains("/catch/contest/news")) {
                    getEvaluateId(url);
                    // News and judge screens are keyed by the group id rather than by a contest
                    // id.
                    Intent intent = new Intent(MatchGroupActivity.this, MatchDDetailActivity.class);
                    intent.putExtra("TITLE", "新闻公告");
                    intent.putExtra("evaluateGroupId", mEvaluateGroupId);
                    startActivity(intent);
                    return true;
                } else if (url.contains("/catch/contest/teacher")) {
                    getEvaluateId(url);
                    Intent intent = new Intent(MatchGroupActivity.this, MatchDDetailActivity.class);
                    intent.putExtra("TITLE", "评委列表");
                    intent.putExtra("evaluateGroupId", mEvaluateGroupId);
                    startActivity(intent);
                    return true;
                } else if (url.contains("/catch/contest/mywork")) {
                    // No parameters are parsed; the my-work screen gets only the group id.
                    Intent intent = new Intent(MatchGroupActivity.this, MatchGroupMyWorkActivity.class);
                    intent.putExtra("evaluateGroupId", mEvaluateGroupId);
                    startActivity(intent);
                    return true;
                } else if (url.contains("/catch/contest/goodsrecommend")) {
                    // Goods and union recommendations open the same common screen and differ only
                    // in the title extra.
                    long evaluateId = getEvaluateId(url);
                    Intent intent = new Intent(MatchGroupActivity.this, MatchDCommonActivity.class);
                    intent.putExtra("TITLE", "推荐商品");
                    intent.putExtra("evaluateId", evaluateId);
                    startActivity(intent);
                    return true;
                } else if (url.contains("/catch/contest/unionrecommend")) {
                    long evaluateId = getEvaluateId(url);
                    Intent intent = new Intent(MatchGroupActivity.this, MatchDCommonActivity.class);
                    intent.putExtra("TITLE", "联合推荐");
                    intent.putExtra("evaluateId", evaluateId);
                    startActivity(intent);
                    return true;
                } else if (url.contains("/catch/contest/ifAd")) {
                    // This branch returns true unless an id does not parse, so the link is
                    // consumed even when nothing opens.
                    String[] split = url.split("[&]");
                    // Links with adType open an evaluate or evaluate-group screen directly, while
                    // links without it ask the presenter for the ad, whose result arrives in
                    // getAd.
                    if (url.contains("adType")) {
                        // With adType present, parsing runs only if the URL has exactly one '&',
                        // and both pieces around it are examined.
                        if (split.length == 2) {
                            long adId = 0;
                            String type = null;
                            for (String str : split) {
                                if (str.contains("adId=")) {
                                    String id = str.substring(str.indexOf("adId=") + 5);
                                    // Empty or null ids become 0, which the check below treats as
                                    // no ad.
                                    adId = Long.parseLong(!TextUtils.isEmpty(id) && !"null".equals(id) ? id : "0");
                                } else if (str.contains("adType")) {
                                    String t = str.substring(str.indexOf("adType=") + 7);
                                    // Only EvaluateGroup and Evaluate map to a target type; any
                                    // other value leaves type null and nothing opens. For
                                    // ...?adId=9&adType=Evaluate the call receives 9 and
                                    // AdminEvaluate.
                                    if ("EvaluateGroup".equals(t)) {
                                        type = "AdminEvaluateGroup";
                                    } else if ("Evaluate".equals(t)) {
                                        type = "AdminEvaluate";
                                    }
                                }
                            }
                            Log.d("TAG", "shouldOverrideUrlLoading: ===> " + adId + " " + type);
                            if (adId != 0 && !TextUtils.isEmpty(type)) {
                                IntentUtil.getInstance().intentToEvaluateOrEvaluateGroup(MatchGroupActivity.this, adId, type);
                            }
                        }

                    } else {
                        // Every adId piece with a non-zero id starts its own presenter request.
                        for (String str : split) {
                            if (str.contains("adId=")) {
                                String id = str.substring(str.indexOf("adId=") + 5);
                                if (TextUtils.isEmpty(id) || "null".equals(id)) {
                                    id = "0";
                                }
                                long adId = Long.parseLong(id);
                                if (adId != 0) {
                                    mPresenter.getAd(adId, PersonalHelper.getInstance(MatchGroupActivity.this).getUserToken());
                                }
                            }
                        }
                    }
                    return true;
                } else if (url.contains("/catch/contest/ifMapDetail")) {
                    String latitude = "";
                    String longitude = "";
                    // Adding 26 skips the marker itself, so only the text after ifMapDetail is
                    // split.
                    String substring = url.substring(url.indexOf("/catch/contest/ifMapDetail") + 26);
                    String[] split = substring.split("[&]");
                    for (String str : split) {
                        // 地址名称不参与解析
                        if (!str.contains("addressname=")) {
                            if (str.contains("latitude=")) {
                                latitude = str.substring(str.indexOf("latitude=") + 9);
                            } else if (str.contains("longitude=")) {
                                longitude = str.substring(str.indexOf("longitude=") + 10);
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude) && !"null".equals(latitude) && !"null".equals(longitude)) {
                        // Only empty values and "null" are filtered above; non-numeric
                        // coordinates fall through to the default loader.
                        IntentUtil.getInstance().intentToGDMap(MatchGroupActivity.this, Double.parseDouble(latitude), Double.parseDouble(longitude));
                        return true;
                    }
                } else if (url.contains("/catch/contest/onechat")) {
                    // Both keys must appear in the URL, otherwise the link goes to the default
                    // loader.
                    if (url.contains("orgName=") && url.contains("orgUserNumber=")) {
                        String[] strings = url.split("[&]");
                        for (String str : strings) {
                            if (str.contains("orgName=")) {
                                try {
                                    orgName = URLDecoder.decode(str.substring(str.indexOf("orgName=") + 8), "UTF-8");
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
                            } else if (str.contains("orgUserNumber=")) {
                                orgNumber = str.substring(str.indexOf("orgUserNumber=") + 14);
                            }
                        }
                        if (!TextUtils.isEmpty(orgName) && !TextUtils.isEmpty(orgNumber) && !"null".equals(orgName) && !"null".equals(orgNumber)) {
                            IntentUtil.getInstance().intentToChatPrivate(MatchGroupActivity.this, orgNumber, orgName);
                            return true;
                        }
                    }
                } else if (url.contains("/catch/contest/somechat")) {

                    // The contestid parameter is read as the group id for the group chat, and 0 is
                    // passed when it is missing.
                    long evaluateGroupId = getEvaluateId(url);

                    IntentUtil.getInstance().intentToChatGroup(MatchGroupActivity.this, "BiSaiGroup", evaluateGroupId);

                    return true;
                } else if (url.contains("/catch/contest/judgelist")) {
                    Intent intent = new Intent(MatchGroupActivity.this, MatchDDetailActivity.class);
                    intent.putExtra("TITLE", "评委列表");
                    intent.putExtra("evaluateGroupId", mEvaluateGroupId);
                    startActivity(intent);
                    return true;
                } else if (url.contains("/catch/contest/agency")) {
                    // Adding 21 skips the agency marker.
                    String substring = url.substring(url.indexOf("/catch/contest/agency") + 21);
                    if (substring.contains("orgUrl=")) {
                        String groupOrgUrl = substring.substring(substring.indexOf("orgUrl=") + 7);
                        Log.d("LEARNAPP", "shouldOverrideUrlLoading: " + groupOrgUrl);
                        Intent intent = new Intent(MatchGroupActivity.this, MatchH5Activity.class);
                        intent.putExtra("URL", groupOrgUrl);
                        startActivity(intent);
                        return true;
                    } else if (substring.contains("groupOrgNumber=")) {
                        String groupOrgNumber = substring.substring(substring.indexOf("groupOrgNumber=") + 15);
                        IntentUtil.getInstance().intentToHomepage(MatchGroupActivity.this, "ORG", groupOrgNumber);
                        return true;
                    }
                }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                // Any link not handled above, including caught ones whose parameters failed the
                // checks or hold a number that does not parse, goes to the default loader.
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }


    /**
     * 跳回
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 12 with a refresh or OK result reloads, so a cancelled login leaves the
        // page as first loaded.
        if ((resultCode == Config.RESULT_REFRESH_OK || resultCode == RESULT_OK) && requestCode == 12) {
            reload();
        }
    }

    private void reload() {
        // Group data is fetched again so sharing and the text-page branch use the fresh bean.
        mPresenter.getMatchGroupInfo(mEvaluateGroupId, PersonalHelper.getInstance(this).getUserToken());
        // The page URL is rebuilt so that it carries the current token.
        mShareUrl = UrlFactory.getH5LoadUrl("https://h5.learnapp.example/contests/contest-group/" + String.valueOf(mEvaluateGroupId) + "?token=" + PersonalHelper.getInstance(this).getUserToken());
        mWvMatchGroup.loadUrl(mShareUrl);
    }

    /**
     * 获取evaluateId
     */
    private long getEvaluateId(String url) {
        // Splits at '?', then at '&', and returns the value of the first piece containing
        // contestid= that splits on '=' into exactly two parts: x?a=1&contestid=7 gives 7. With no
        // query or no such piece the result is 0.
        long evaluateId = 0;
        String[] split = url.split("[?]");
        if (split.length >= 2) {
            String[] strings = split[1].split("[&]");
            for (String str : strings) {
                if (str.contains("contestid=")) {
                    String[] strings1 = str.split("[=]");
                    if (strings1.length == 2) {
                        // A non-numeric value throws NumberFormatException up into the URL
                        // handler, which then leaves the link to the default loader.
                        return Long.parseLong(strings1[1]);
                    }
                }
            }
        }
        return evaluateId;
    }

    /**
     * The share action is attached only once data arrives, and each call replaces the listener.
     */
    @Override
    public void getMatchGroupInfo(MatchGroupBean data) {
        mData = data;

        // The listener reads mData at click time, so the bean from the latest load is what gets
        // shared.
        mNavbar.setOnMatchListener(null, v -> UMShareHelper.getInstance().shareEvaluateGroup(MatchGroupActivity.this, mEvaluateGroupId, mData));
    }

    @Override
    public void getMatchGroupUrl(MatchGroupBean data) {

    }

    /**
     * Written by the agency and onechat link branches and kept from one link to the next.
     */
    private String orgName;
    private String orgNumber;

    /**
     * Receives the result of the request started for an ifAd link; a null bean opens nothing.
     */
    @Override
    public void getAd(BannerBean bean) {
        if (bean != null) {
            IntentUtil.getInstance().intentToAdDetail(this, bean);
        }
    }

    /**
     * A token-invalid code goes to the base class handler; any other code expects data to be the
     * message string to show.
     */
    @Override
    public void setErrorData(int code, Object data) {
        if (code == Config.CODE_TOKEN_INVALID) {
            showTokenInvalid();
        } else {
            ToastMgr.show((String) data);
        }
    }


    /**
     * Sets the refresh result before finishing so the caller can reload, as the navbar back action
     * does.
     */
    @Override
    public void onBackPressed() {
        setResult(Config.RESULT_REFRESH_OK);
        super.onBackPressed();
    }
}
