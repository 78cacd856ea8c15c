/*
 * Builds and parses the text tokens used to invite friends into a game room. genGamePassword
 * writes the room and user ids between '#' marks and the game label between '@' marks.
 * splitPassword and getGradeDesc read those same marks back from pasted text, which getClipboard
 * supplies. The helpers also share the text to QQ when that app is installed and clear the
 * clipboard.
 */
package com.sh.iwantstudy.utils.game;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.sh.iwantstudy.utils.ToastMgr;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 游戏口令工具类
 */

public class GamePasswordUtil {

    /**
     * 生成游戏房间口令及邀请好友需要展示的内容
     *
     * @param nickname
     * @param gradeText
     * @param gradeTitle
     * @param roomId
     * @param userId
     */
    public static String genGamePassword(String nickname, String gradeText, String gradeTitle, long roomId, long userId) {
        // Only the exact string "QB" selects 抢背课文. Anything else, including null, gives 接背课文.
        String gradeType = "QB".equals(gradeTitle) ? "抢背课文" : "接背课文";
        StringBuffer sb = new StringBuffer();
        // The '#' token is WYX+roomId+userId, which splitPassword splits by position. For example,
        // roomId 123 and userId 45 give "#WYX+123+45#". The '@...@' part is what getGradeDesc
        // extracts.
        sb.append("【复制本消息后，打开 我要学】").append("\n")
                .append(nickname).append("在 我要学 创建了@").append(gradeType).append("·").append(gradeText).append("@包房，" +
                "邀你加入！").append("复制这条消息#")
                .append("WYX+").append(roomId).append("+").append(userId).append("#").append("后打开 “我要学才艺小镇” " +
                "小程序，即可加入房间！" +
                "一起嗨背课文吧~").append("\n");
        return sb.toString();
    }

    /**
     * 生成游戏分享标题
     * @param nickname
     * @param gradeText
     * @param gradeTitle
     * @return
     */
    public static String genGameShareTitle(String nickname, String gradeText, String gradeTitle) {
        // Uses the same "QB" rule as genGamePassword, so the title and the invite text name the
        // same game type.
        String gradeType = "QB".equals(gradeTitle) ? "抢背课文" : "接背课文";
        StringBuffer sb = new StringBuffer();
        // With no nickname, the "X invites you" prefix is dropped and only the game type and grade
        // remain.
        if (nickname != null) {
            sb.append(nickname).append("邀请你").append(gradeType).append("·").append(gradeText);
        } else {
            sb.append(gradeType).append("·").append(gradeText);
        }
        return sb.toString();
    }

    /**
     *
     * 检测用户手机是否安装QQ
     * @param ctx
     * @return true为安装，false为未安装
     */
    public static boolean isQQClientAvailable(Context ctx) {
        /**
         * 获取包管理器
         */
        final PackageManager pm = ctx.getPackageManager();
        /**
         * 获取已安装的应用列表，查找QQ包名
         */
        List<PackageInfo> installedPackages = pm.getInstalledPackages(0);
        // Scans every installed package and compares each name exactly with QQ's package name. It
        // stops at the first match.
        if (installedPackages != null) {
            for (int i = 0; i < installedPackages.size(); i++) {
                if(installedPackages.get(i).packageName.equals("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * @param ctx
     * @param msg
     */
    public static void shareQQ(Context ctx, String msg) {
        // Sends the text only when QQ is found; otherwise it shows a toast asking the user to
        // install QQ.
        if (isQQClientAvailable(ctx)) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, "分享");
            intent.putExtra(Intent.EXTRA_TEXT, msg);
            // FLAG_ACTIVITY_NEW_TASK is required when ctx is not an Activity, because Android
            // refuses to start an activity from such a context without it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The explicit component sends the intent straight to QQ's JumpActivity, so no app
            // chooser is shown.
            intent.setComponent(new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity"));
            ctx.startActivity(intent);
        } else {
            ToastMgr.show("您需要安装QQ客户端");
        }
    }

    /**
     * 拆分口令，取出房间号和用户号
     *
     * @param str
     * @return
     */
    public static long[] splitPassword(String str) {
        long roomId = 0, userId = 0;
        String cutString = "";
        // The non-greedy group stops at the nearest closing '#'. Because the loop keeps
        // overwriting, the last #...# pair in the text wins.
        Pattern mPattern = Pattern.compile("#(.*?)#");
        Matcher matcher = mPattern.matcher(str);
        while (matcher.find()) {
            cutString = matcher.group(1);
            Log.e("5151STUDY", "tag:" + matcher.group(1));
        }
        Log.e("5151STUDY", "cutString:" + cutString);
        // With no '#' pair, or an empty one, both ids stay 0 and {0, 0} is returned.
        if (!TextUtils.isEmpty(cutString)) {
            // "+" is a regex metacharacter, so it is escaped. Part 0 (the WYX prefix) is skipped,
            // parts 1 and 2 become roomId and userId, and any further parts are ignored.
            // "WYX+123+45" gives {123, 45}. A non-numeric part makes Long.parseLong throw
            // NumberFormatException to the caller.
            String[] strs = cutString.split("\\+");
            for (int i = 0; i < strs.length; i++) {
                if (i == 1) {
                    roomId = Long.parseLong(strs[i]);
                    Log.e("5151STUDY", roomId + " roomId");
                } else if (i == 2) {
                    userId = Long.parseLong(strs[i]);
                    Log.e("5151STUDY", userId + " userId");
                }
            }
        }

        return new long[]{roomId, userId};
    }

    /**
     * 截取文案中@标签中的内容
     * @param str
     * @return
     */
    public static String getGradeDesc(String str) {
        String gradeDesc = "";
        // Uses the same last-pair rule as splitPassword. For invite text built by genGamePassword
        // it returns "gameType·gradeText". It returns "" when there are no '@' marks.
        Pattern mPattern = Pattern.compile("@(.*?)@");
        Matcher matcher = mPattern.matcher(str);
        while (matcher.find()) {
            gradeDesc = matcher.group(1);
            Log.e("5151STUDY","tag:"+matcher.group(1));
        }
        Log.e("5151STUDY",""+gradeDesc);
        return gradeDesc;
    }

    /**
     * 清空剪切板
     */
    public static void clearClipboard(Context context){
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces the clip with an empty plain-text clip rather than removing it.
        ClipData clip = ClipData.newPlainText("", "");
        cmb.setPrimaryClip(clip);
    }

    /**
     * 获取口令
     */
    public static String getClipboard(Context context) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        String resultString = "";
        try {
            // If there is no clip, or the first item has no text, a NullPointerException is thrown
            // and caught here. So the method returns null instead of "" in those cases, and
            // callers must handle null.
            resultString = clipboardManager.getPrimaryClip().getItemAt(0).getText().toString();
        } catch (Exception e) {
            e.printStackTrace();
            resultString = null;
        } finally {
            return resultString;
        }
    }

}
