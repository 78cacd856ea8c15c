/*
 * Intercepts links clicked inside an X5 WebView. When the URL carries a known query key, it opens
 * the matching native screen through IntentUtil instead of loading the page. Keys are tested in a
 * fixed else-if order with a plain substring check, so the first matching key wins and later
 * branches are not tried. Values are pulled out by getItemFromUrl. A branch consumes the URL only
 * when its values are usable. Otherwise, or when parsing an id throws NumberFormatException, the
 * URL goes to the base client.
 */
package com.sh.iwantstudy.utils.web;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.sh.iwantstudy.utils.IntentUtil;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.youzan.androidsdk.tool.WebUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class CommonJumpWebViewClient extends WebViewClient {

    private Context mContext;

    public CommonJumpWebViewClient(Context context) {
        mContext = context;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        try {
        //跳转后台活动
        if (url.contains("evaluate_id=")) {
            // The ids in these branches must be decimal digits; any other value falls through to
            // the default loading. An empty value or the literal text "null" is skipped.
            String evaluate_id = this.getItemFromUrl(url, "evaluate_id=");
            if (!TextUtils.isEmpty(evaluate_id) && !"null".equals(evaluate_id)) {
                IntentUtil.getInstance().intentToEvaluateOrEvaluateGroup(mContext, Long.parseLong(evaluate_id), "AdminEvaluate");
                return true;
            }
        }
        //跳转后台分组
        else if (url.contains("evaluate_group=")) {
            String evaluate_group = this.getItemFromUrl(url, "evaluate_group=");
            if (!TextUtils.isEmpty(evaluate_group) && !"null".equals(evaluate_group)) {
                IntentUtil.getInstance().intentToEvaluateOrEvaluateGroup(mContext, Long.parseLong(evaluate_group), "AdminEvaluateGroup");
                return true;
            }
        }
        //话题贴
        else if (url.contains("topic=")) {
            String topic = this.getItemFromUrl(url, "topic=");
            if (!TextUtils.isEmpty(topic)) {
                // A topic value may carry extra text after a '|', and only the piece before it is
                // used as the id; "15|Reading" gives 15.
                String[] strings = topic.split("[|]");
                if (!TextUtils.isEmpty(strings[0]) && !"null".equals(strings[0])) {
                    IntentUtil.getInstance().intentToTopic(mContext, Long.parseLong(strings[0]));
                    return true;
                }
            }
        }
        //专题帖
        else if (url.contains("zhuanti_id=")) {
            String zhuanti_id = this.getItemFromUrl(url, "zhuanti_id=");
            if (!TextUtils.isEmpty(zhuanti_id) && !"null".equals(zhuanti_id)) {
                IntentUtil.getInstance().intentToArticle(mContext, Long.parseLong(zhuanti_id), 1L);
                return true;
            }
        }
        // 活动帖
        else if (url.contains("activity_id=")) {
            // Activity links also carry blogid=, so this branch sits above the general post
            // branch. If either id is missing, the URL goes to the base client rather than to the
            // post branch.
            String activityId = this.getItemFromUrl(url, "activity_id=");
            String blogid = this.getItemFromUrl(url, "blogid=");
            if (!TextUtils.isEmpty(activityId) && !"null".equals(activityId) && !TextUtils.isEmpty(blogid) && !"null".equals(blogid)) {
                IntentUtil.getInstance().intentToActivity(mContext, Long.parseLong(activityId), Long.parseLong(blogid));
                return true;
            }
        }
        // 跳转个人/机构主页
        else if (url.contains("homepageid=")) {
            String homepageId = getItemFromUrl(url, "homepageid=");
            String userType = getItemFromUrl(url, "usertype=");
            if (!TextUtils.isEmpty(homepageId) && !"null".equals(homepageId) && !TextUtils.isEmpty(userType) && !"null".equals(userType)) {
                // The user type is upper-cased before the jump, so "org" becomes "ORG", while the
                // homepage id is passed as text without parsing.
                IntentUtil.getInstance().intentToHomepage(mContext, userType.toUpperCase(), homepageId);
                return true;
            }
        }
        // 点击标签
        else if (url.contains("label=")) {
            String label = this.getItemFromUrl(url, "label=");
            if (!TextUtils.isEmpty(label)) {
                // The same '|' splitting as for topics applies: only the leading piece is parsed
                // as the label id.
                String[] strings = label.split("[|]");
                if (!TextUtils.isEmpty(strings[0]) && !"null".equals(strings[0])) {
                    IntentUtil.getInstance().intentToLabel(mContext, Long.parseLong(strings[0]));
                    return true;
                }
            }
        }
        // 跳转帖子
        else if (url.contains("blogid=") && url.contains("type=")) {
            String blogid = this.getItemFromUrl(url, "blogid=");
            String type = this.getItemFromUrl(url, "type=");
            if (!TextUtils.isEmpty(blogid) && !"null".equals(blogid) && !TextUtils.isEmpty(type) && !"null".equals(type)) {
                IntentUtil.getInstance().intentToPost(mContext, Long.parseLong(blogid), type);
                return true;
            }
        }
        // 私聊
        else if (url.contains("msg_chat_id=") && url.contains("msg_chat_name=")) {
            String userId = null;
            String userName = null;
            // The query is parsed here directly so that the name can be URL-decoded as UTF-8;
            // "msg_chat_name=a%20b" gives "a b".
            String[] temps = url.split("[&]");
            for (String temp : temps) {
                if (temp.contains("msg_chat_id=")) {
                    userId = temp.substring(temp.indexOf("msg_chat_id=") + "msg_chat_id=".length());
                } else if (temp.contains("msg_chat_name=")) {
                    try {
                        userName = URLDecoder.decode(temp.substring(temp.indexOf("msg_chat_name=") + "msg_chat_name=".length()), "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        // If decoding fails, userName stays null and the check below skips the
                        // jump.
                        e.printStackTrace();
                    }
                }
            }
            if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(userName)) {
                IntentUtil.getInstance().intentToChatPrivate(mContext, userId, userName);
                return true;
            }
        }
        // 有赞店铺页面
        else if (url.contains("youzanurl=")) {
            String youzanurl = this.getItemFromUrl(url, "youzanurl=");
            Log.d("5151STUDY", youzanurl);
            // Once the value is non-empty and not "null", the URL is consumed even when
            // isYouzanPage rejects it. Such a link neither opens the shop nor loads in the
            // WebView.
            if (!TextUtils.isEmpty(youzanurl) && !"null".equals(youzanurl)) {
                if (WebUtil.isYouzanPage(youzanurl)) {
                    IntentUtil.getInstance().intentToYouzanShop(mContext, youzanurl);
                }
                return true;
            }
        }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Reached for unmatched URLs and for any branch whose values were empty, "null" or not
        // numeric.
        return super.shouldOverrideUrlLoading(view, url);
    }

    /**
     * 处理url
     *
     * @param url
     * @param type
     * @return
     */
    private String getItemFromUrl(String url, String type) {
        // Returns the text after the key in the first '&'-separated piece that contains it, or ""
        // when none does. For "page?evaluate_id=42&x=1", the pieces are "page?evaluate_id=42" and
        // "x=1", which gives "42". Because the match is by substring, the first parameter is found
        // even though its piece still starts with the path.
        String[] strings = url.split("[&]");
        String flag = "";
        for (String string : strings) {
            if (string.contains(type)) {
                flag = string.substring(string.indexOf(type) + type.length());
                break;
            }
        }
        return flag;
    }

}
