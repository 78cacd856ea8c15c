package com.sh.iwantstudy.model;

/**
 * Model contract for home page lists; each list has a tokenless and a token variant.
 */
public interface IHomePageModel extends IBaseModel {

    void getHotsList(String page, ICallBack callBack);

    void getTeacherList(String page, ICallBack callBack);

    void getTagList(String page, String tags, ICallBack callBack);

    void getTags(ICallBack callBack);

    void getUserDetail(String friendId, ICallBack callBack);

    void getHotsWithTokenList(String page, String token, ICallBack callBack);

    void getTeacherListWithToken(String page, String token, ICallBack callBack);

    void getTagListWithToken(String page, String tags, String token, ICallBack callBack);

    /**
     * Lists followed users' content, filtered by tags and token.
     */
    void getMyFollowsList(String page, String tags, String token, ICallBack callBack);
}
