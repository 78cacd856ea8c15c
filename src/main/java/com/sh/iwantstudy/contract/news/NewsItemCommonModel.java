/*
 * Builds the request parameters for one page of the praised-news list and returns the API
 * Observable, with its schedulers set through RxSchedulers.io_main.
 */
package com.sh.iwantstudy.contract.news;

import com.sh.iwantstudy.Api;
import com.sh.iwantstudy.bean.HomeCommonBean;
import com.sh.iwantstudy.bean.MineResultBean;
import com.sh.iwantstudy.senior.RxSchedulers;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class NewsItemCommonModel implements  NewsItemCommonContract.Model{

    @Override
    public Observable<MineResultBean<HomeCommonBean>> getNewsMyPointOfPraise(int pageNo, String token) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        // The page number is sent as text, so page 3 becomes "3".
        params.put("page", ""+pageNo);
        // Each page asks for 10 items.
        params.put("size", "10");
        params.put("platform", "ANDROID");
        params.put("version", "2.9.5");
        // Composing io_main sets the schedulers before the presenter subscribes.
        return Api.getInstance().apiService.getNewsMyPointOfPraise(params).compose(RxSchedulers.<MineResultBean<HomeCommonBean>>io_main());
    }
}
