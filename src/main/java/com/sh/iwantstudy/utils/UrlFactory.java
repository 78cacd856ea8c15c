/*
 * Builds URLs from string templates. An avatar URL points at a fixed CDN host with a resize query
 * and the stored user random. H5 URLs get platform and app version parameters, and share URLs get
 * the current user's id and type. Each appends with "&" or "?" depending on whether the url
 * already contains "?".
 */
package com.sh.iwantstudy.utils;

import android.content.Context;
import android.text.TextUtils;

/**
 * 类说明 获取图片URL的工厂
 */
public class UrlFactory {
    public static String getUserIcon(Context context, String userId) {
        String iconUrl = "http://cdn.app.example/pic_avatar_{userid}.jpg".replace("{userid}", String.valueOf(userId));
        iconUrl = iconUrl + "?imageView2/0/w/150/";
        // The random comes right after "w/150/", so the URL changes each time an avatar upload
        // saves a new random.
        return iconUrl + PersonalHelper.getInstance(context).getUserRandom();
    }

    public static String getH5LoadUrl(String url){
        if(url.contains("?")){
            url=url+"&platform="+ "ANDROID"+"&version="+"2.9.5";
        }else{
            url=url+"?platform="+ "ANDROID"+"&version="+"2.9.5";
        }
        return url;
    }

    public static String getShareUrl(Context context,String url){
        // If either the user id or the user type is empty, the url is returned unchanged.
        if(TextUtils.isEmpty(PersonalHelper.getInstance(context).getUserId())||TextUtils.isEmpty(PersonalHelper.getInstance(context).getUserType())){
            return  url;
        }else{
            if(url.contains("?")){
                url=url+"&uid="+PersonalHelper.getInstance(context).getUserId()+"&utype="+PersonalHelper.getInstance(context).getUserType();
            }else {
                url=url+"?uid="+PersonalHelper.getInstance(context).getUserId()+"&utype="+PersonalHelper.getInstance(context).getUserType();
            }

            return url;
        }
    }
}
