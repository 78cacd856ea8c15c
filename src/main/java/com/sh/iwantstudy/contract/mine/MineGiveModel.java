/*
 * Builds the give-record requests as query maps and sends them through the shared apiService. Each
 * map carries the token and fixed platform and version values. Each result is composed with
 * io_main. No response codes are examined here; the presenter reads them.
 */
package com.sh.iwantstudy.contract.mine;

import com.sh.iwantstudy.Api;
import com.sh.iwantstudy.bean.ColumnCatalogBean;
import com.sh.iwantstudy.bean.GiveDetailBean;
import com.sh.iwantstudy.bean.MapData;
import com.sh.iwantstudy.bean.MineResultBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.upload.RxGiveStateBean;
import com.sh.iwantstudy.senior.RxSchedulers;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class MineGiveModel implements MineGiveContract.Model {
    @Override
    public Observable<MineResultBean<ColumnCatalogBean>> getGiveList(String flag, int pageIndex, String loginToken) {
        // The state flag filters which records are listed.
        Map<String, String> param = new HashMap<>();
        param.put("state", flag);
        param.put("token", loginToken);
        // The page index is sent unchanged and the page size is fixed at 10; for example,
        // pageIndex 2 sends page "2" and size "10".
        param.put("page", "" + pageIndex);
        param.put("size", "10");
        param.put("platform", "ANDROID");
        param.put("version", "2.9.5");
        return Api.getInstance().apiService.getGiveList(param).compose(RxSchedulers.<MineResultBean<ColumnCatalogBean>>io_main());
    }

    @Override
    public Observable<ResultBean<GiveDetailBean>> getGiveDetail(long giveId, String loginToken) {
        Map<String, String> param = new HashMap<>();
        // The numeric id is sent as its decimal string.
        param.put("id", "" + giveId);
        param.put("token", loginToken);
        param.put("platform", "ANDROID");
        param.put("version", "2.9.5");
        return Api.getInstance().apiService.getGiveDetail(param)
                .compose(RxSchedulers.<ResultBean<GiveDetailBean>>io_main());
    }

    @Override
    public Observable<ResultBean<MapData>> updateGiveState(long id, String flag, String loginToken) {
        Map<String, String> param = new HashMap<>();
        param.put("token", loginToken);
        param.put("platform", "ANDROID");
        param.put("version", "2.9.5");
        // The id and new state travel in the request body as an RxGiveStateBean, while the token,
        // platform and version stay in the query map.
        return Api.getInstance().apiService.updateGiveState(new RxGiveStateBean(id, flag), param)
                .compose(RxSchedulers.<ResultBean<MapData>>io_main());
    }
}
