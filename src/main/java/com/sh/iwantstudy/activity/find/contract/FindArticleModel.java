/*
 * Fetches one page of articles from the API by token, offset and limit, adds the platform and
 * version arguments, and composes RxSchedulers.io_main() onto the returned Observable.
 */
package com.sh.iwantstudy.activity.find.contract;

import com.sh.iwantstudy.Api;
import com.sh.iwantstudy.bean.ArticleNewBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.senior.RxSchedulers;

import java.util.List;

import rx.Observable;

public class FindArticleModel implements FindArticleContract.Model {
    @Override
    public Observable<ResultBean<List<ArticleNewBean>>> getFindArticle(String token,int offset, int limit) {
        return Api.getInstance().apiService.getFindArticle(token,offset, limit, "ANDROID", "2.9.5").compose(RxSchedulers.io_main());
    }
}
