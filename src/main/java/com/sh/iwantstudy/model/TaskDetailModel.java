/*
 * Loads the user's task and redeems task rewards for a token. getTaskDetail fetches the task list,
 * keeps only its first entry, and turns that entry's embedded JSON strings for content, result and
 * award into objects gathered in a TaskDetailBean. postTaskCashing posts a cashing request for one
 * user task and level. Both parse the HTTP body with Gson in parseNetworkResponse and report
 * through ICallBack in onResponse. getData is empty.
 */
package com.sh.iwantstudy.model;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.TaskAwardBean;
import com.sh.iwantstudy.bean.TaskBean;
import com.sh.iwantstudy.bean.TaskContentBean;
import com.sh.iwantstudy.bean.TaskDetailBean;
import com.sh.iwantstudy.bean.TaskPostEndBean;
import com.sh.iwantstudy.bean.TaskResultBean;
import com.sh.iwantstudy.senior.SeniorBaseModel;
import com.sh.iwantstudy.utils.ContanctParamsUtil;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class TaskDetailModel extends SeniorBaseModel implements ITaskDetailModel {

    private static final String TAG = "TaskDetailModel";

    @Override
    public void getData(ICallBack callBack) {

    }

    @Override
    public void getTaskDetail(String token, final ICallBack callBack) {
        String url = "https://api.edu-platform.example/tasks" + "?token=" + token;
        url = ContanctParamsUtil.genAdditionUrl(url);

        // The GET request is built by OkHttpRequestGetHeader from SeniorBaseModel, and the parsed
        // ResultBean is typed as a list of TaskBean.
        OkHttpRequestGetHeader().url(url).build().execute(new Callback<ResultBean<List<TaskBean>>>() {
            @Override
            public ResultBean<List<TaskBean>> parseNetworkResponse(Response response) throws Exception {
                // A non-200 HTTP status returns null, which onResponse reports with the fixed
                // failure text.
                if (response.code() == 200) {
                    String str = response.body().string();
                    Log.d(TAG, "parseNetworkResponse: " + str);
                    Type type = new TypeToken<ResultBean<List<TaskBean>>>() {
                    }.getType();
                    return new Gson().fromJson(str, type);
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e) {
                // Unlike in the other models, the caller is notified here even when the exception
                // or its message is null. The text sent never includes the exception message.
                if (null != e && null != e.getMessage()) {
                    Log.e("error", e.getMessage());
                    call.cancel();
                }
                callBack.onError("连接失败:");
            }

            @Override
            public void onResponse(ResultBean<List<TaskBean>> response) {
                if (response == null) {
                    callBack.onError("连接失败:");
                    return;
                }
                if (response.getCode() == 200) {
                    // An empty or null data list is reported as an error instead of being passed
                    // on. When several tasks come back, only element zero is used.
                    if (response.getData() != null && response.getData().size()>0) {
                        Type type1 = new TypeToken<List<TaskContentBean>>() {
                        }.getType();
                        // 解析出的json会有不需要的\字符，去掉后可进行解析
                        List<TaskContentBean> content = new Gson().fromJson(response.getData().get(0).getContentJson().replaceAll("\\\\", ""), type1);
                        // result and award stay null when their JSON strings are null or empty.
                        // Their setters are then skipped and the bean keeps its own defaults.
                        TaskResultBean result = null;
                        List<TaskAwardBean> award = null;
                        if (!TextUtils.isEmpty(response.getData().get(0).getResultJson())) {
                            Type type2 = new TypeToken<TaskResultBean>() {}.getType();
                            result = new Gson().fromJson(response.getData().get(0).getResultJson().replaceAll("\\\\",""),type2);
                        }
                        if (!TextUtils.isEmpty(response.getData().get(0).getAwardJson())) {
                            Type type3 = new TypeToken<List<TaskAwardBean>>() {}.getType();
                            award = new Gson().fromJson(response.getData().get(0).getAwardJson().replaceAll("\\\\",""),type3);
                        }
                        TaskDetailBean taskDetailBean = new TaskDetailBean();
                        taskDetailBean.setContent(content);
                        if (result != null) {
                            taskDetailBean.setResult(result);
                        }
                        if (award != null) {
                            taskDetailBean.setAward(award);
                        }
                        // descript, userTaskId and bannerUrl are copied straight from the first
                        // task. userTaskId is the value postTaskCashing takes.
                        taskDetailBean.setDescript(response.getData().get(0).getDescript());
                        taskDetailBean.setUserTaskId(response.getData().get(0).getUserTaskId());
                        taskDetailBean.setBannerUrl(response.getData().get(0).getBannerUrl());

                        callBack.onResult(taskDetailBean);
                    } else {
                        callBack.onError("未获取信息");
                    }
                } else {
                    callBack.onError(response.getMessage());
                }
            }
        });
    }

    @Override
    public void postTaskCashing(long userTaskId, int level, String token, final ICallBack callBack) {
        // With userTaskId 42 and level 3, the path ends in usertasks/42/cashing/3. String.format
        // then appends ?token= and the token, and genAdditionUrl is applied last.
        String url = "https://api.edu-platform.example/usertasks/{usertask_id}/cashing/{level}".replace("{usertask_id}",String.valueOf(userTaskId)).replace("{level}",String.valueOf(level));
        url = ContanctParamsUtil.genAdditionUrl(String.format("%s?token=%s",url,token));

        // The request is a POST built by OKHttpRequestPostHeader from SeniorBaseModel, and no body
        // is set here.
        OKHttpRequestPostHeader().url(url).build().execute(new Callback<ResultBean<TaskPostEndBean>>() {
            @Override
            public ResultBean<TaskPostEndBean> parseNetworkResponse(Response response) throws Exception {
                if (response.code() == 200) {
                    String str = response.body().string();
                    Log.d(TAG, "parseNetworkResponse: " + str);
                    Type type = new TypeToken<ResultBean<TaskPostEndBean>>() {
                    }.getType();
                    return new Gson().fromJson(str, type);
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e) {
                // As in getTaskDetail, the failure text is sent whether or not the exception has a
                // message.
                if (null != e && null != e.getMessage()) {
                    Log.e("error", e.getMessage());
                    call.cancel();
                }
                callBack.onError("连接失败:");
            }

            @Override
            public void onResponse(ResultBean<TaskPostEndBean> response) {
                if (response == null) {
                    callBack.onError("连接失败:");
                    return;
                }
                // A non-200 application code delivers the server message through onResult rather
                // than onError. onResult may therefore receive either a TaskPostEndBean or a
                // String.
                if (response.getCode() == 200) {
                    callBack.onResult(response.getData());
                } else {
                    callBack.onResult(response.getMessage());
                }
            }
        });
    }
}
