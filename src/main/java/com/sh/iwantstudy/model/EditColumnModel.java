/*
 * Loads the list of tags and saves the user's chosen interest tags through the API. getEditColumn
 * sends a GET and returns the tags inside the parsed BaseData. settingResultColumn posts the
 * chosen tag ids as JSON and reports the server code on success. Both requests use a 30-second
 * connect timeout and pass their URL through ContanctParamsUtil.genAdditionUrl. GetTagsCallback
 * and InputParams are the parse and body helpers for the save call.
 */
package com.sh.iwantstudy.model;

import android.util.Log;

import com.google.gson.Gson;
import com.sh.iwantstudy.bean.BaseData;
import com.sh.iwantstudy.bean.EditColumnBean;
import com.sh.iwantstudy.senior.SeniorBaseModel;
import com.sh.iwantstudy.utils.ContanctParamsUtil;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Response;

public class EditColumnModel extends SeniorBaseModel implements IEditColumnModel {

    @Override
    public void getData(ICallBack callBack) {

    }

    @Override
    public void getEditColumn(final ICallBack callBack) {
        String url = "https://api.5151study.com/tags_labels";
        String genAdditionUrl = ContanctParamsUtil.genAdditionUrl(url);
        Log.e("getEditColumn",genAdditionUrl);
        OkHttpRequestGetHeader()
                .url(genAdditionUrl)
                .build()
                .connTimeOut(30000)
                .execute(new BaseCallBack() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // When the exception or its message is null, nothing is logged, the call
                        // is not cancelled and the caller's callback is not invoked, so the caller
                        // gets no answer in that case.
                        if (e != null && e.getMessage() != null){
                            Log.e("error",e.getMessage());
                            call.cancel();
                            callBack.onError("连接失败:"+e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(BaseData response) {
                        if (response.code == 200){
                            // Only the tags list inside data is handed on; the other fields of the
                            // response are not passed.
                            callBack.onResult(response.data.tags);
                        }else {
                            Log.e("e code&msg", response.code + " " + response.msg);
                            callBack.onError(response.msg);
                        }
                    }
                });
    }

    @Override
    public void settingResultColumn(String token, int[] tagIds, final ICallBack callBack) {
        // The token goes into the query string before genAdditionUrl adds its own parameters.
        String url = new StringBuffer()
                .append("https://api.5151study.com/userdetails/my")
                .append("?token=" + token)
                .toString();
        String genAdditionUrl = ContanctParamsUtil.genAdditionUrl(url);
        Log.e("settingResultColumn",genAdditionUrl);
        OkHttpRequestPostStringHeader()
                .url(genAdditionUrl)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(genRequestBodyStr(new Gson().toJson(new InputParams(tagIds))))
                .build()
                .connTimeOut(30000)
                .execute(new GetTagsCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        if (e != null && e.getMessage() != null){
                            Log.e("error",e.getMessage());
                            call.cancel();
                            callBack.onError("连接失败:"+e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(EditColumnBean response) {
                        if (response.getCode() == 200){
                            // On success the result is the code itself, 200, not any data from the
                            // response.
                            callBack.onResult(response.getCode());
                        }else {
                            callBack.onError(response.getMessage());
                        }
                    }
                });
    }

    /**
     * Parses the body as EditColumnBean whatever the HTTP status is, unlike the status-checked
     * parsers in the other models. The body is read once into a string, and that one string serves
     * both the log line and Gson.
     */
    abstract class GetTagsCallback extends Callback<EditColumnBean> {

        @Override
        public EditColumnBean parseNetworkResponse(Response response) throws IOException {
            String result = response.body().string();
            Log.e("GET TAG", result);
            return new Gson().fromJson(result,EditColumnBean.class);
        }
    }

    class InputParams {
        /**
         * The field name is the JSON key the server receives, so renaming it changes the request.
         */
        public int[] interestTagIds;

        public InputParams(int[] interestTagIds) {
            this.interestTagIds = interestTagIds;
        }
    }
}
