/*
 * Declares operations on one content item and its discussion: loading it with or without a token,
 * paging getTaolunList, posting a comment with UploadMedias, uploading a file, deleting,
 * postTiezLooked and getActivitySignUp.
 */
package com.sh.iwantstudy.model;

import com.sh.iwantstudy.bean.upload.UploadMedias;

import java.util.List;

public interface IHomeDetailModel extends IBaseModel {
    void getContent(String contentId, ICallBack callBack);

    void getTaolunList(String tieziId, String page, String token, ICallBack callBack);

    /**
     * Posts a comment with optional attached medias against the given content id.
     */
    void postTieziComment(String contentId, String token, String content, List<UploadMedias> medias, ICallBack callBack);

    /**
     * Unlike IGetAlbumModel.uploadMedias, this takes one file path plus an int type rather than a
     * list of paths.
     */
    void uploadMedias(int type, String filePath, String userId, String token, ICallBack callBack);

    void getContentWithToken(String contentId, String token, ICallBack callBack);

    void deleteTiezi(String tieziId, String token, ICallBack callBack);

    void postTiezLooked(String tieziId, ICallBack callBack);

    void getActivitySignUp(String activityId, String token, ICallBack callBack);
}
