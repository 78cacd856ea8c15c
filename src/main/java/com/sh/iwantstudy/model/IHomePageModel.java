/*
 * Declares the home page's paged queries (hots, teachers, one tag's items), the tag set and a
 * user's detail; the hots, teacher and tag lists each also have a form that takes a token.
 */
package com.sh.iwantstudy.model;

public interface IHomePageModel extends IBaseModel {

    void getHotsList(String page, ICallBack callBack);

    void getTeacherList(String page, ICallBack callBack);

    void getTagList(String tagId, String page, ICallBack callBack);

    void getTags(ICallBack callBack);

    void getUserDetail(String friendId, ICallBack callBack);

    void getHotsWithTokenList(String page, String token, ICallBack callBack);

    void getTeacherListWithToken(String page, String token, ICallBack callBack);

    void getTagListWithToken(String tagId, String page, String token, ICallBack callBack);

    /**
     * Lists followed users' content from the given base url, for the token's user.
     */
    void getMyFollowsList(String baseUrl, String page, String token, ICallBack callBack);
}
