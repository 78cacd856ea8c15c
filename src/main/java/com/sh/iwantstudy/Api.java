/*
 * Builds one Retrofit client for the REST host and exposes its generated ApiService; getInstance
 * creates the client the first time it is asked for.
 */
package com.sh.iwantstudy;

import com.sh.iwantstudy.constant.Url;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit client for the REST host (Url.ROOT). Every ApiService call returns an rx Observable
 * whose body is parsed with Gson.
 */
public class Api {

    private static Api instance;

    public ApiService apiService;

    private Api() {
        // Retrofit rejects a base URL that does not end in a slash, hence the appended "/";
        // relative paths in ApiService resolve against it.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Url.ROOT + "/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        apiService = retrofit.create(ApiService.class);
    }

    public static Api getInstance() {
        if (instance == null) {
            synchronized (Api.class) {
                if (instance == null) {
                    instance = new Api();
                }
            }
        }
        return instance;
    }
}
