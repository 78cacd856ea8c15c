/*
 * Builds a string query map from the user id, page, size, token, platform and a fixed version,
 * passes it to the shared Api service's column request, and composes RxSchedulers.io_main() onto
 * the Observable.
 */
package com.sh.iwantstudy.contract.column;

import com.sh.iwantstudy.Api;
import com.sh.iwantstudy.bean.MineResultBean;
import com.sh.iwantstudy.bean.SpecialColumnBean;
import com.sh.iwantstudy.senior.RxSchedulers;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class ColumnListModel implements ColumnListContract.Model
{
    @Override
    public Observable<MineResultBean<SpecialColumnBean>> getSpecialColumnData(String userId, int mPageNo, int mPageSize, String token)
    {
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        // Page and size become strings by concatenation, so page 2 is sent as "2".
        params.put("page", mPageNo + "");
        params.put("size", mPageSize + "");
        params.put("token", token);
        params.put("platform", "ANDROID");
        params.put("version", "2.9.5");
        return Api.getInstance().apiService.getSpecialColumnData(params)
                .compose(RxSchedulers.io_main());
    }
}
