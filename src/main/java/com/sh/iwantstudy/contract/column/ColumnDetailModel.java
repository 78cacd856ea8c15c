/*
 * Builds a string query map for each of the two column detail requests and passes it to the shared
 * Api service, composing RxSchedulers.io_main() onto each returned Observable. Both maps carry the
 * token, the platform and a fixed version.
 */
package com.sh.iwantstudy.contract.column;

import com.sh.iwantstudy.Api;
import com.sh.iwantstudy.bean.ColumnCatalogBean;
import com.sh.iwantstudy.bean.MineResultBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.SpecialPayBean;
import com.sh.iwantstudy.senior.RxSchedulers;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class ColumnDetailModel implements ColumnDetailContract.Model
{
    @Override
    public Observable<MineResultBean<ColumnCatalogBean>> getSpecialSonBlogByBlogId(String mBlogId, int mPageNo, int mPageSize, String token)
    {
        Map<String, String> params = new HashMap<>();
        params.put("blogId", mBlogId);
        // Page and size become strings by concatenation: page 1 and size 20 turn into "1" and
        // "20". No range check is made here.
        params.put("page", mPageNo + "");
        params.put("size", mPageSize + "");
        params.put("token", token);
        params.put("platform", "ANDROID");
        params.put("version", "2.9.5");
        return Api.getInstance().apiService.getSpecialSonBlogByBlogId(params)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean<SpecialPayBean>> getSpecialFindById(Long id, String token)
    {
        Map<String, String> params = new HashMap<>();
        // Concatenation turns a null id into the string "null" rather than throwing.
        params.put("id", id + "");
        params.put("token", token);
        params.put("platform", "ANDROID");
        params.put("version", "2.9.5");
        return Api.getInstance().apiService.getSpecialFindById(params)
                .compose(RxSchedulers.io_main());
    }
}
