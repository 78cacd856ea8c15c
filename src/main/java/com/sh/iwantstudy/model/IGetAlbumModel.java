/*
 * Declares album operations: a user's paged list, deletion by an array of ids, fetching an upload
 * token, posting urls and uploading local files, each answered through ICallBack.
 */
package com.sh.iwantstudy.model;

import java.util.List;

public interface IGetAlbumModel extends IBaseModel {
    void getAlbumList(String userId, String size, String page, ICallBack callBack);

    void postAlbumDelete(long ids[], String token, ICallBack callBack);

    void getQiNiuUploadToken(String token, ICallBack callBack);

    void postAlbum(List<String> urls, String token, ICallBack callBack);

    void uploadMedias(List<String> filePaths, String userId, String token, ICallBack callBack);
}
