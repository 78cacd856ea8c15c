/*
 * Supplies OkHttpUtils request builders for GET, form POST, string POST, file POST and DELETE that
 * all carry a "msg" header holding an encrypted description of the client, and encrypts request
 * bodies into an UploadBaseBean JSON string. The header is rebuilt on every builder call, so
 * token, timestamp and network state reflect the moment the request is prepared.
 */
package com.sh.iwantstudy.senior;

import android.util.Log;

import com.google.gson.Gson;
import com.sh.iwantstudy.App;
import com.sh.iwantstudy.bean.upload.UploadBaseBean;
import com.sh.iwantstudy.utils.DES3;
import com.sh.iwantstudy.utils.NetWorkUtil;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.PhoneInfoUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.OtherRequestBuilder;
import com.zhy.http.okhttp.builder.PostFileBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.builder.PostStringBuilder;

import java.util.HashMap;
import java.util.Map;

public abstract class SeniorBaseModel {


    /**
     * All five builders follow one pattern: a fresh map whose only key is msg, attached through
     * headers().
     */
    protected GetBuilder OkHttpRequestGetHeader() {
        Map<String,String> map =new HashMap<>();
        map.put("msg",encryptRequestHeader());
        return OkHttpUtils.get().headers(map);
    }

    protected PostFormBuilder OKHttpRequestPostHeader() {
        Map<String,String> map =new HashMap<>();
        map.put("msg",encryptRequestHeader());
        return OkHttpUtils.post().headers(map);
    }

    protected PostStringBuilder OkHttpRequestPostStringHeader() {
        Map<String,String> map =new HashMap<>();
        map.put("msg",encryptRequestHeader());
        return OkHttpUtils.postString().headers(map);
    }

    protected PostFileBuilder OkHttpRequestPostFileHeader() {
        Map<String,String> map =new HashMap<>();
        map.put("msg",encryptRequestHeader());
        return OkHttpUtils.postFile().headers(map);
    }

    protected OtherRequestBuilder OkHttpRequestDeleteHeader() {
        Map<String,String> map =new HashMap<>();
        map.put("msg",encryptRequestHeader());
        return OkHttpUtils.delete().headers(map);
    }

    /**
     * The body is DES3-encoded with encodeECB, wrapped in an UploadBaseBean, serialized by Gson
     * and logged at error level before it is returned.
     */
    protected String genRequestBodyStr(String body) {
        String s = DES3.encodeECB(body, "YOUR_DES3_KEY");
        String gson = new Gson().toJson(new UploadBaseBean(s));
        Log.e("encryptRequestBody", gson);
        return gson;
    }

    private String genRequestHeaderStr() {
        // Produces key=value pairs joined by '&' in a fixed order, e.g. token=<user
        // token>&platform=ANDROID&...&timestamp=<current millis>&... ending in apptype=wyx.
        StringBuffer message = new StringBuffer();
        message.append("token=").append(PersonalHelper.getInstance(App.getContext()).getUserToken()).append("&")
                .append("platform=").append("ANDROID").append("&")
                .append("version=").append("2.9.5").append("&")
                .append("timestamp=").append(System.currentTimeMillis()).append("&")
                .append("sysversion=").append(PhoneInfoUtil.SDKVersion()).append("&")
                .append("networkstate=").append(NetWorkUtil.currentNetworkType(App.getContext())).append("&")
                .append("devicetype=").append(PhoneInfoUtil.ModelName()).append("&")
                .append("apptype=").append("wyx");
        return message.toString();
    }

    private String encryptRequestHeader(){
        // The header uses the same DES3 encodeECB call and key argument as request bodies.
        String s = DES3.encodeECB(genRequestHeaderStr(),"YOUR_DES3_KEY");
        return s;
    }
}
