/*
 * Gives NewsCountBean callbacks a shared parser that reads the body, logs it at error level and
 * maps it with Gson whatever the HTTP status; subclasses supply onError and onResponse.
 */
package com.sh.iwantstudy.model;

import android.util.Log;

import com.google.gson.Gson;
import com.sh.iwantstudy.bean.NewsCountBean;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class NewsCountCallBack extends Callback<NewsCountBean>{


    @Override
    public NewsCountBean parseNetworkResponse(Response response) throws IOException {
        String s = response.body().string();

        Log.e("NewsCountBean result:", s);
        NewsCountBean newsCountBean = new Gson().fromJson(s, NewsCountBean.class);
        return newsCountBean;
    }
}
