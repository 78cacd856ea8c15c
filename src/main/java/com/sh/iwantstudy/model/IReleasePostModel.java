/*
 * Declares sending a post with media and int tag ids to a given path, plus fetching an upload
 * token; it does not extend IBaseModel.
 */
package com.sh.iwantstudy.model;

import com.sh.iwantstudy.bean.upload.UploadMedias;

import java.util.List;

public interface IReleasePostModel {
    void sendTieziContent(String path, String token, String text, List<UploadMedias> picUrls, int[] tags, IBaseModel.ICallBack callBack);

    void getQiNiuUploadToken(String token, IBaseModel.ICallBack callBack);
}
