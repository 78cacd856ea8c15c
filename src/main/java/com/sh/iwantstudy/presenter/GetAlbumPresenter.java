/*
 * Handles album work for IGetAlbumView through GetAlbumModel: fetching an upload token, listing
 * album items, uploading media, posting an album and deleting album entries. The no-argument
 * performAction requests the upload token, and performAction(String) picks one of the other four
 * requests by its action key. Each request reports success to its own view setter and failure to
 * setErrorData. Most branches drop null results, but the delete branch forwards null to
 * setPostAlbumDelete.
 */
package com.sh.iwantstudy.presenter;

import com.sh.iwantstudy.iview.IGetAlbumView;
import com.sh.iwantstudy.model.GetAlbumModel;
import com.sh.iwantstudy.model.IBaseModel;

import java.util.List;

public class GetAlbumPresenter extends BasePresenter implements IBasePresenter {
    /**
     * Action keys matched by performAction(String); an unrecognised key sends no request.
     */
    public static final String GET_ALBUMLIST = "GET_ALBUMLIST";
    public static final String UPLOAD_ALBUM = "UPLOAD_ALBUM";
    public static final String POST_ALBUM = "POST_ALBUM";
    public static final String POST_ALBUMDELETE = "POST_ALBUMDELETE";
    private GetAlbumModel model;
    private IGetAlbumView view;

    public GetAlbumPresenter(IGetAlbumView view) {
        this.view = view;
        model = new GetAlbumModel();
    }

    @Override
    public void init() {

    }

    @Override
    public void performAction() {
        // The upload token request is separate from the UPLOAD_ALBUM branch. Its reply, whether
        // object or list, goes to setUploadTokenData.
        model.getQiNiuUploadToken(getToken(), new IBaseModel.ICallBack() {
            @Override
            public void onResult(Object object) {
                if (object != null && view != null) {
                    view.setUploadTokenData(object);
                }
            }

            @Override
            public void onResult(List<?> resultList) {
                if (resultList != null && view != null) {
                    view.setUploadTokenData(resultList);
                }
            }

            @Override
            public void onError(Object obj) {
                if (view != null) {
                    view.setErrorData(obj);
                }

            }
        });
    }

    @Override
    public void performAction(String action) {
        // equals is called on action, so a null action throws NullPointerException.
        if (action.equals(GET_ALBUMLIST)) {
            // Argument order here is user id, size, page, with size before page. Both numbers
            // become strings by concatenation, so size 20 and page 1 are passed as "20" then "1".
            model.getAlbumList(getUserId(), "" + getSize(), "" + getPage(), new IBaseModel.ICallBack() {
                @Override
                public void onResult(Object object) {
                    if (object != null && view != null) {
                        view.setGetAlbumListData(object);
                    }
                }

                @Override
                public void onResult(List<?> resultList) {
                    if (resultList != null && view != null) {
                        view.setGetAlbumListData(resultList);
                    }
                }

                @Override
                public void onError(Object obj) {
                    if (view != null) {
                        view.setErrorData(obj);
                    }
                }
            });
        } else if (action.equals(UPLOAD_ALBUM)) {
            // Sends the getListurl value with the user id and token; the reply goes to
            // setUploadData.
            model.uploadMedias(getListurl(), getUserId(), getToken(), new IBaseModel.ICallBack() {
                @Override
                public void onResult(Object object) {
                    if (object != null && view != null) {
                        view.setUploadData(object);
                    }
                }

                @Override
                public void onResult(List<?> resultList) {
                    if (resultList != null && view != null) {
                        view.setUploadData(resultList);
                    }
                }

                @Override
                public void onError(Object obj) {
                    if (view != null) {
                        view.setErrorData(obj);
                    }
                }
            });
        } else if (action.equals(POST_ALBUM)) {
            // Posts the same getListurl value as UPLOAD_ALBUM, but without the user id; the reply
            // goes to setPostAlbum.
            model.postAlbum(getListurl(), getToken(), new IBaseModel.ICallBack() {
                @Override
                public void onResult(Object object) {
                    if (object != null && view != null) {
                        view.setPostAlbum(object);
                    }
                }

                @Override
                public void onResult(List<?> resultList) {
                    if (resultList != null && view != null) {
                        view.setPostAlbum(resultList);
                    }
                }

                @Override
                public void onError(Object obj) {
                    if (view != null) {
                        view.setErrorData(obj);
                    }
                }
            });
        } else if (action.equals(POST_ALBUMDELETE)) {
            // Deletes the entries named by getAlbumIds, sending the token with them.
            model.postAlbumDelete(getAlbumIds(), getToken(), new IBaseModel.ICallBack() {
                @Override
                public void onResult(Object object) {
                    // Unlike the other branches, a null result is still reported as
                    // setPostAlbumDelete(null), so the view hears back even when the reply carries
                    // no data. Only a cleared view suppresses the call.
                    if (object != null) {
                        if (view != null)
                            view.setPostAlbumDelete(object);
                    } else {
                        if (view != null)
                            view.setPostAlbumDelete(null);
                    }
                }

                @Override
                public void onResult(List<?> resultList) {
                    if (resultList != null) {
                        if (view != null)
                            view.setPostAlbumDelete(resultList);
                    } else {
                        if (view != null)
                            view.setPostAlbumDelete(null);
                    }
                }

                @Override
                public void onError(Object obj) {
                    if (view != null) {
                        view.setErrorData(obj);
                    }
                }
            });
        }

    }

    @Override
    public void destroy() {
        // After this, the null checks in every callback skip the view, so replies still in flight
        // are discarded.
        this.view = null;
    }
}
