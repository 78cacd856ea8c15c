/*
 * Receives typed data for a user's page: the user detail, three MineDataBean lists for TieZi,
 * DongTai and ZuoPinJi, a HomeCommonBean list through onGetDianPing, and two counts delivered as
 * strings.
 */
package com.sh.iwantstudy.iview;

import com.sh.iwantstudy.bean.HomeCommonBean;
import com.sh.iwantstudy.bean.MineDataBean;
import com.sh.iwantstudy.bean.UserDetailBean;

import java.util.List;

public interface IPersonalHomepageView extends IBaseView {
    void onGetUserDetail(UserDetailBean userDetailBean);

    void onGetListTieZi(MineDataBean mineDataBean);

    void onGetListDongTai(MineDataBean mineDataBean);

    void onGetListZuoPinJi(MineDataBean mineDataBean);

    void onGetDianPing(List<HomeCommonBean> homeCommonBeanList);

    void onGetRelationshipMeNum(String result);

    void onGetLookNum(String result);
}
