/*
 * Adds untyped callbacks for listing, creating and deleting albums, getting upload tokens and
 * returning upload results.
 */
package com.sh.iwantstudy.iview;

public interface IGetAlbumView extends IBaseView {

    void setGetAlbumListData(Object object);

    void setPostAlbumDelete(Object object);

    void setPostAlbum(Object object);

    void setUploadTokenData(Object object);

    void setUploadData(Object objec);

}
