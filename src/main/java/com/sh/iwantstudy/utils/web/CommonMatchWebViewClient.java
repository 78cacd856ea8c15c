/*
 * Routes navigation requests from a contest web page to native screens instead of letting the
 * WebView load them. shouldOverrideUrlLoading tests the URL for a fixed series of /catch/contest/
 * path markers in order. The first marker found picks a branch, which reads query parameters by
 * splitting on '&' and either starts an activity or calls an IntentUtil helper. The ids given to
 * the constructor never change and fill in what the URL does not carry. Each nonzero id is
 * attached as an extra, and where only one id can be used, mEvaluateId wins over mSpecialAreaId. A
 * NumberFormatException from any id parse is caught, and the URL then goes to the base client.
 */
package com.sh.iwantstudy.utils.web;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.sh.iwantstudy.activity.newmatch.MatchDCommonActivity;
import com.sh.iwantstudy.activity.newmatch.MatchDDetailActivity;
import com.sh.iwantstudy.activity.newmatch.MatchH5Activity;
import com.sh.iwantstudy.activity.newmatch.MatchWorkDynamicActivity;
import com.sh.iwantstudy.activity.newmatch.WorkRankActivity;
import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.utils.IntentUtil;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class CommonMatchWebViewClient extends WebViewClient {
    /**
     * The activity that starts every screen here, and that the ifGroup, goContest and
     * goSpecialArea branches finish.
     */
    private Activity mContext;
    private long mEvaluateId; //当前比赛ID
    private long mFromEvaluateId; //跳转比赛ID（判断是否需要重复跳转）
    /**
     * Compared as text with the groupid parameter in the ifGroup branch to decide between closing
     * this screen and opening the group.
     */
    private long mEvaluateGroupId;
    /**
     * Zero means no special area. In somechat and goContestList it is only used when mEvaluateId
     * is zero.
     */
    private long mSpecialAreaId;

    /**
     * The parameter order (id, special area, from-id, group id) differs from the field order, so
     * callers must pass the values by position with care.
     */
    public CommonMatchWebViewClient(Activity mContext, long id, long mSpecialAreaId, long mFromEvaluateId, long mEvaluateGroupId) {
        this.mContext = mContext;
        this.mEvaluateId = id;
        this.mFromEvaluateId = mFromEvaluateId;
        this.mEvaluateGroupId = mEvaluateGroupId;
        this.mSpecialAreaId = mSpecialAreaId;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log.d("5151STUDY", "shouldOverrideUrlLoading: " + url);
        // Returning true consumes the URL so the WebView does not load it. Branches that find no
        // usable parameters, or a number that does not parse, fall through to the super call at
        // the end instead.
        try {
        if (url.contains("/catch/contest/signup")) {
            Intent intent = new Intent(mContext, MatchDDetailActivity.class);
            intent.putExtra("TITLE", "报名列表");
            // Zero is treated as unset, so no extra is added and the started activity sees the key
            // as absent rather than as 0.
            if (mEvaluateId != 0) {
                intent.putExtra("evaluateId", mEvaluateId);
            }
            if (mSpecialAreaId != 0) {
                intent.putExtra("specialAreaId", mSpecialAreaId);
            }
            mContext.startActivity(intent);
            return true;
        } else if (url.contains("/catch/contest/agency")) {
            // 21 is the length of "/catch/contest/agency", so str starts right after the marker,
            // e.g. "?orgUrl=..." or "?groupOrgNumber=...".
            String str = url.substring(url.indexOf("/catch/contest/agency") + 21);
            if (str.contains("orgUrl=")) {
                // 7 skips "orgUrl=". The rest of the URL is taken as is and not decoded, so any
                // later parameters stay part of the passed URL. When both keys are present, orgUrl
                // wins.
                String orgUrl = str.substring(str.indexOf("orgUrl=") + 7);
                Log.d("5151STUDY", "shouldOverrideUrlLoading: " + orgUrl);
                Intent intent = new Intent(mContext, MatchH5Activity.class);
                intent.putExtra("URL", orgUrl);
                mContext.startActivity(intent);
                return true;
            } else if (str.contains("groupOrgNumber=")) {
                // 15 skips "groupOrgNumber=". With neither key present, this branch returns
                // nothing and the URL reaches the super call.
                String orgNumber = str.substring(str.indexOf("groupOrgNumber=") + 15);
                IntentUtil.getInstance().intentToHomepage(mContext, "ORG", orgNumber);
                return true;
            }
        } else if (url.contains("/catch/contest/ranks")) {
            Intent intent = new Intent(mContext, WorkRankActivity.class);
            if (mEvaluateId != 0) {
                intent.putExtra("evaluateId", mEvaluateId);
            }
            if (mSpecialAreaId != 0) {
                intent.putExtra("specialAreaId", mSpecialAreaId);
            }
            // The first piece still holds the path and '?', but the contains/indexOf pair finds
            // the key anywhere in a piece. For example, "...ranks?showTeacherList=true" gives
            // "true", so the extra is true, while any other value, such as "1", gives false.
            // Without the key, no extra is set.
            for (String s : url.split("[&]")) {
                if (s.contains("showTeacherList=")) {
                    String showTeacherList = s.substring(s.indexOf("showTeacherList=") + 16);
                    intent.putExtra("showTeacherList", "true".equals(showTeacherList));
                }
            }
            mContext.startActivity(intent);
            return true;
        } else if (url.contains("/catch/contest/works")) {
            Intent intent = new Intent(mContext, MatchWorkDynamicActivity.class);
            if (mEvaluateId != 0) {
                intent.putExtra("evaluateId", mEvaluateId);
            }
            if (mSpecialAreaId != 0) {
                intent.putExtra("specialAreaId", mSpecialAreaId);
            }
            // Same showTeacherList handling as in the ranks branch.
            for (String s : url.split("[&]")) {
                if (s.contains("showTeacherList=")) {
                    String showTeacherList = s.substring(s.indexOf("showTeacherList=") + 16);
                    intent.putExtra("showTeacherList", "true".equals(showTeacherList));
                }
            }
            mContext.startActivity(intent);
            return true;
        } else if (url.contains("/catch/contest/news")) {
            Intent intent = new Intent(mContext, MatchDDetailActivity.class);
            intent.putExtra("TITLE", "新闻公告");
            if (mEvaluateId != 0) {
                intent.putExtra("evaluateId", mEvaluateId);
            }
            if (mSpecialAreaId != 0) {
                intent.putExtra("specialAreaId", mSpecialAreaId);
            }
            mContext.startActivity(intent);
            return true;
        } else if (url.contains("/catch/contest/teacher")) {
            // The teacher and judgelist markers both open the same list screen with the same title
            // and extras.
            Log.e("url", url);
            Intent intent = new Intent(mContext, MatchDDetailActivity.class);
            intent.putExtra("TITLE", "评委列表");
            if (mEvaluateId != 0) {
                intent.putExtra("evaluateId", mEvaluateId);
            }
            if (mSpecialAreaId != 0) {
                intent.putExtra("specialAreaId", mSpecialAreaId);
            }
            mContext.startActivity(intent);
            return true;
        } else if (url.contains("/catch/contest/judgelist")) {
            Intent intent = new Intent(mContext, MatchDDetailActivity.class);
            intent.putExtra("TITLE", "评委列表");
            if (mEvaluateId != 0) {
                intent.putExtra("evaluateId", mEvaluateId);
            }
            if (mSpecialAreaId != 0) {
                intent.putExtra("specialAreaId", mSpecialAreaId);
            }
            mContext.startActivity(intent);
            return true;
        } else if (url.contains("/catch/contest/goodsrecommend")) {
            // goodsrecommend and unionrecommend differ only in the title passed to the same
            // activity.
            Intent intent = new Intent(mContext, MatchDCommonActivity.class);
            intent.putExtra("TITLE", "推荐商品");
            if (mEvaluateId != 0) {
                intent.putExtra("evaluateId", mEvaluateId);
            }
            if (mSpecialAreaId != 0) {
                intent.putExtra("specialAreaId", mSpecialAreaId);
            }
            mContext.startActivity(intent);
            return true;
        } else if (url.contains("/catch/contest/unionrecommend")) {
            Intent intent = new Intent(mContext, MatchDCommonActivity.class);
            intent.putExtra("TITLE", "联合推荐");
            if (mEvaluateId != 0) {
                intent.putExtra("evaluateId", mEvaluateId);
            }
            if (mSpecialAreaId != 0) {
                intent.putExtra("specialAreaId", mSpecialAreaId);
            }
            mContext.startActivity(intent);
            return true;
        } else if (url.contains("/catch/contest/ifAd")) {
            // An empty or literal "null" adId becomes 0 and is skipped. A non-numeric value falls
            // through to the default loading. Otherwise the URL is consumed even when no ad is
            // loaded.
            for (String s : url.split("[&]")) {
                if (s.contains("adId=")) {
                    String adId = s.substring(s.indexOf("adId=") + 5);
                    adId = TextUtils.isEmpty(adId) || "null".equals(adId) ? "0" : adId;
                    // With "adId=abc", parseLong throws, the catch below logs it, and the URL goes
                    // to the base client.
                    long id = Long.parseLong(adId);
                    if (id != 0L) {
                        getAd(id);
                    }
                }
            }
            return true;
        } else if (url.contains("/catch/contest/ifMapDetail")) {//地图详情,/catch/contest/ifMapDetail?addressname=东京塔&latitude=35.6586&longitude=139.7454
            // 26 is the length of "/catch/contest/ifMapDetail", so for the sample URL in the
            // comment the pieces are "?addressname=...", "latitude=35.6586" and
            // "longitude=139.7454".
            String[] strings = url.substring(url.indexOf("/catch/contest/ifMapDetail") + 26).split("[&]");

            String latitude = "";
            String longitude = "";
            for (String s : strings) {
                if (s.contains("addressname=")) {
                    // 地址名称不使用
                } else if (s.contains("latitude=")) {
                    // latitude is checked before longitude, and neither key contains the other, so
                    // each piece fills at most one of them. A repeated key keeps its last value.
                    latitude = s.substring(s.indexOf("latitude=") + 9);
                } else if (s.contains("longitude=")) {
                    longitude = s.substring(s.indexOf("longitude=") + 10);
                }
            }
            // Both coordinates must be present and not "null", otherwise the URL falls through to
            // the WebView, as does non-numeric text.
            if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude) && !"null".equals(latitude) && !"null".equals(longitude)) {
                // parseDouble throws NumberFormatException on bad text, which the outer catch
                // handles.
                IntentUtil.getInstance().intentToGDMap(mContext, Double.parseDouble(latitude), Double.parseDouble(longitude));
                return true;
            }
        } else if (url.contains("/catch/contest/ifGroup")) {//用户检查是否组队
            if (url.contains("groupid=")) {
                // Everything after "groupid=" is taken, so groupid must be the last parameter or
                // trailing text breaks the comparison and the URL falls through.
                String groupId = url.substring(url.indexOf("groupid=") + 8);
                if (!TextUtils.isEmpty(groupId) && !"null".equals(groupId)) {
                    // Compared as text: with mEvaluateGroupId 42, "groupid=42" matches and the
                    // screen closes with RESULT_REFRESH_OK, while "groupid=43" opens group 43. A
                    // zero group id matches "groupid=0".
                    if (String.valueOf(mEvaluateGroupId).equals(groupId)) {
                        mContext.setResult(Config.RESULT_REFRESH_OK); //从组队页面过来的直接关页面
                        mContext.finish();
                    } else {
                        // parseLong runs only here, so a non-numeric groupid that happens to equal
                        // the text form of mEvaluateGroupId can never reach it.
                        IntentUtil.getInstance().intentToEvaluateOrEvaluateGroup(mContext, Long.parseLong(groupId), "AdminEvaluateGroup");
                    }
                    return true;
                }
            }
        } else if (url.contains("/catch/contest/onechat")) {//进入单人聊天
            if (url.contains("orgName=") && url.contains("orgUserNumber=")) {
                String orgName = "";
                String orgUserNumber = "";
                for (String s : url.split("[&]")) {
                    if (s.contains("orgName=")) {
                        try {
                            String str = s.substring(s.indexOf("orgName=") + 8);
                            // orgName is URL-decoded as UTF-8, so percent-encoded names arrive
                            // readable. orgUserNumber is taken raw.
                            orgName = URLDecoder.decode(str, "utf-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    } else if (s.contains("orgUserNumber=")) {
                        orgUserNumber = s.substring(s.indexOf("orgUserNumber=") + 14);
                    }
                }
                // Missing or "null" values leave both checks false, so the chat is not opened and
                // the URL falls through.
                if (!TextUtils.isEmpty(orgName) && !TextUtils.isEmpty(orgUserNumber) && !"null".equals(orgName) && !"null".equals(orgUserNumber)) {
                    IntentUtil.getInstance().intentToChatPrivate(mContext, orgUserNumber, orgName);
                    return true;
                }
            }
        } else if (url.contains("/catch/contest/somechat")) { //进入群聊
            // The default is used when no type parameter appears. If several appear, the last one
            // wins.
            String type = "BiSaiGroup";
            for (String s : url.split("[&]")) {
                if (s.contains("type=")) {
                    type = s.substring(s.indexOf("type=") + 5);
                }
            }
            // If both ids are zero, no group chat can be chosen and the URL falls through.
            if (mEvaluateId != 0) {
                IntentUtil.getInstance().intentToChatGroup(mContext, type, mEvaluateId);
                return true;
            } else if (mSpecialAreaId != 0) {
                IntentUtil.getInstance().intentToChatGroup(mContext, type, mSpecialAreaId);
                return true;
            }
        } else if (url.contains("/catch/contest/goContest") && !url.contains("/catch/contest/goContestList")) { // /h5/catch/contest/goContest?contestid=5665
            if (url.contains("contestid=")) {
                for (String s : url.split("[&]")) {
                    if (s.contains("contestid=")) {
                        long id = Long.parseLong(s.substring(s.indexOf("contestid=") + 10));
                        // The loop returns on the first contestid piece. If it names the contest
                        // this screen was opened from, finishing goes back to it instead of
                        // stacking a second copy.
                        if (mFromEvaluateId == id) {
                            mContext.finish();
                        } else {
                            IntentUtil.getInstance().intentToEvaluateOrEvaluateGroup(mContext, id, mEvaluateId, "AdminEvaluate");
                        }
                        return true;
                    }
                }
            }
        } else if (url.contains("/catch/contest/goContestList")) { // /h5/catch/contest/goContestList?contestname=ssss&webid=0
            String name = "";
            for (String s : url.split("[&]")) {
                if (s.contains("contestname=")) {
                    try {
                        String str = s.substring(s.indexOf("contestname=") + 12);
                        // The first contestname is decoded and used. If it is absent, name stays
                        // "" and the list still opens.
                        name = URLDecoder.decode(str, "utf-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    break;
                }
            }
            if (mEvaluateId != 0) {
                // 0 is passed for whichever of the two ids is not used.
                IntentUtil.getInstance().intentToEvaluateSectionList(mContext, mEvaluateId, 0, name, null);
                return true;
            } else if (mSpecialAreaId != 0) {
                IntentUtil.getInstance().intentToEvaluateSectionList(mContext, 0, mSpecialAreaId, name, null);
                return true;
            }
        } else if (url.contains("/catch/contest/goSpecialArea")) { //区域赛分区详情
            if (url.contains("contestid=") || url.contains("webid=")) { // /h5/catch/contest/goSpecialArea?areaid=6&contestid=9117
                // Whichever of contestid or webid appears first in the URL decides. For
                // "?areaid=6&contestid=9117", the second piece gives id 9117.
                for (String s : url.split("[&]")) {
                    if (s.contains("contestid=")) {
                        long id = Long.parseLong(s.substring(s.indexOf("contestid=") + 10));
                        if (mFromEvaluateId == id) {
                            mContext.finish();
                        } else {
                            IntentUtil.getInstance().intentToEvaluateSection(mContext, id, mEvaluateId);
                        }
                        return true;
                    } else if (s.contains("webid=")) {
                        long id = Long.parseLong(s.substring(s.indexOf("webid=") + 6));
                        if (mFromEvaluateId == id) {
                            mContext.finish();
                        } else {
                            IntentUtil.getInstance().intentToEvaluateSection(mContext, id, mEvaluateId);
                        }
                        return true;
                    }
                }
            } else if (url.contains("separateid=")) { // /h5/catch/contest/goSpecialArea?separateid=12345
                for (String s : url.split("[&]")) {
                    if (s.contains("separateid=")) {
                        long id = Long.parseLong(s.substring(s.indexOf("separateid=") + 11));
                        IntentUtil.getInstance().intentToSpecialSection(mContext, id, 0);
                        return true;
                    }
                }
            }
        } else if (url.contains("/catch/contest/myprize")) { // /h5/catch/contest/myprize&commodityid=6&ehId=9117
            // myprize consumes the URL unless an id does not parse. commodityId or ehId stays null
            // when its parameter is absent, and null is passed on as is.
            if (url.contains("commodityid=") || url.contains("ehId=")) {
                Long commodityId = null;
                Long ehId = null;
                // Each piece can set at most one id, and commodityid is tested first. A repeated
                // key keeps its last value.
                for (String s : url.split("[&]")) {
                    if (s.contains("commodityid=")) {
                        commodityId = Long.parseLong(s.substring(s.indexOf("commodityid=") + 12));
                    } else if (s.contains("ehId=")) {
                        ehId = Long.parseLong(s.substring(s.indexOf("ehId=") + 5));
                    }
                }
                Log.d("5151STUDY", "commodityid=" + commodityId + " ehId= " + ehId);
                IntentUtil.getInstance().intentToCommodityWeb(mContext, commodityId, ehId);
            }
            return true;
        } else if (url.contains("/catch/contest/blog") && url.contains("blogId=")) { // /h5/catch/contest/blog?blogId=123456
            for (String s : url.split("[&]")) {
                if (s.contains("blogId=")) {
                    // Reached only when the URL contains blogId=, so one of the pieces always
                    // holds it.
                    Long blogId = Long.parseLong(s.substring(s.indexOf("blogId=") + 7));
                    IntentUtil.getInstance().intentToPost(mContext, blogId, "StudyEvaluate");
                    return true;
                }
            }
        }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Reached for unmatched markers, for branches whose checks failed, and after a caught
        // parse error.
        return super.shouldOverrideUrlLoading(view, url);
    }

    /**
     * Only the ifAd branch calls this, and only with a nonzero id. It does nothing here, so any ad
     * handling must come from a subclass override.
     */
    protected void getAd(long adId) {
        //预留广告
    }
}
