/*
 * Reads first-level tags and pages of teacher listings from the API, either for all teachers or
 * for one tag. Unlike the other models, it does not extend SeniorBaseModel and sends plain GETs
 * through OkHttpUtils.get() rather than the inherited OkHttpRequestGetHeader builder. BaseCallBack
 * parses each response into BaseData. On code 200 the caller gets data.tags or data.content;
 * otherwise msg goes to onError. All three requests use a 30-second connect timeout.
 */
package com.sh.iwantstudy.model;

import android.util.Log;

import com.sh.iwantstudy.bean.BaseData;
import com.sh.iwantstudy.utils.ContanctParamsUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class FindModel implements IFindModel{
    @Override
    public void getData(ICallBack callBack) {

    }

    @Override
    public void getL1Tag(final ICallBack callBack) {
        String url = "https://api.5151study.com/l1tags";
        String genAdditionUrl = ContanctParamsUtil.genAdditionUrl(url);
        Log.e("getL1Tag",genAdditionUrl);
        OkHttpUtils.get()
                .url(genAdditionUrl)
                .build()
                .connTimeOut(30000)
                .execute(new BaseCallBack() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // A null exception or message leaves the caller's callback uncalled.
                        // Otherwise the call is cancelled and the message gets a fixed prefix.
                        if (e != null && e.getMessage() != null) {
                            Log.e("error", e.getMessage());
                            call.cancel();
                            callBack.onError("连接失败:" + e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(BaseData response) {
                        if (response.code == 200){
                            // On success only data.tags is handed on.
                            callBack.onResult(response.data.tags);
                        }else {
                            callBack.onError(response.msg);
                        }
                    }
                });
    }

    @Override
    public void getFindListData(String page, String size, String token, final ICallBack callBack) {
        String url = "https://api.5151study.com/userdetails/teacher";
        String genAdditionUrl = ContanctParamsUtil.genAdditionUrl(url);
        // page, size and token are added after genAdditionUrl's output, each with a leading "&"
        // and without encoding. The same string is both logged and requested.
        Log.e("getFindListData",genAdditionUrl + "&page=" + page + "&size=" + size + "&token=" + token);
        OkHttpUtils.get()
                .url(genAdditionUrl + "&page=" + page + "&size=" + size + "&token=" + token)
                .build()
                .connTimeOut(30000)
                .execute(new BaseCallBack() {
                    @Override
                    public void onError(Call call, Exception e) {
                        if (e != null && e.getMessage() != null) {
                            Log.e("error", e.getMessage());
                            call.cancel();
                            callBack.onError("连接失败:" + e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(BaseData response) {
                        if (response.code == 200){
                            // Here data.content holds the page of entries, not data.tags as in
                            // getL1Tag.
                            callBack.onResult(response.data.content);
                        }else {
                            callBack.onError(response.msg);
                        }
                    }
                });
    }

    @Override
    public void getFindListData(String tagId, String page, String size, String token, final ICallBack callBack) {
        String url = "https://api.5151study.com/userdetails/teacher/{tagId}".replace("{tagId}",tagId);
        String genAdditionUrl = ContanctParamsUtil.genAdditionUrl(url);
        Log.e("getFindListData",genAdditionUrl + "&page=" + page + "&size=" + size + "&token=" + token);
        OkHttpUtils.get()
                .url(genAdditionUrl + "&page=" + page + "&size=" + size + "&token=" + token)
                .build()
                .connTimeOut(30000)
                .execute(new BaseCallBack() {
                    @Override
                    public void onError(Call call, Exception e) {
                        if (e != null && e.getMessage() != null) {
                            Log.e("error", e.getMessage());
                            call.cancel();
                            callBack.onError("连接失败:" + e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(BaseData response) {
                        if (response.code == 200){
                            callBack.onResult(response.data.content);
                        }else {
                            callBack.onError(response.msg);
                        }
                    }
                });
    }
}
