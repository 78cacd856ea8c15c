/*
 * Sends a new post. performAction() requests an upload token from ReleasePostModel and hands it to
 * the view. performAction(SENDTIEZI) submits the URL, token, text, media and second-tag ids read
 * from the BasePresenter getters. Replies of either shape, object or list, go to the view unless
 * destroy() has cleared it.
 */
package com.sh.iwantstudy.presenter;

import com.sh.iwantstudy.iview.IReleasePostView;
import com.sh.iwantstudy.model.IBaseModel;
import com.sh.iwantstudy.model.ReleasePostModel;

import java.util.List;

public class ReleasePostPresenter extends BasePresenter implements IBasePresenter {

    /**
     * 发送帖子
     */
    public static final String SENDTIEZI = "SENDTIEZI";

    private IReleasePostView view; //view层对象
    private ReleasePostModel model; //model层对象

    public ReleasePostPresenter(IReleasePostView view){
        this.view = view;
        model = new ReleasePostModel();
    }

    @Override
    public void init() {

    }

    @Override
    public void performAction() {
        // Token replies of either shape go to setUploadTokenData, and a null result is dropped, so
        // the view only hears of data or of an error.
        model.getQiNiuUploadToken(getToken(), new IBaseModel.ICallBack() {
            @Override
            public void onResult(Object result) {
                if (result != null && view != null) {
                    view.setUploadTokenData(result);
                }
            }

            @Override
            public void onResult(List<?> result) {
                if (result != null && view != null) {
                    view.setUploadTokenData(result);
                }
            }

            @Override
            public void onError(Object error) {
                if (view != null) {
                    view.setErrorData(error);
                }
            }
        });
    }

    @Override
    public void performAction(String action) {
        // equals is called on the argument, so a null action throws NullPointerException instead
        // of being ignored.
        if (action.equals(SENDTIEZI)) {
            model.sendTieziContent(getUrl(), getToken(), getText(), getMedias(), getSecondTagIds(), new IBaseModel.ICallBack() {
                @Override
                public void onResult(Object result) {
                    // Unlike the token request, a null object result is still reported as
                    // setTieziData(null), so the view learns that the send finished without data.
                    if (result != null) {
                        if (view != null) {
                            view.setTieziData(result);
                        }
                    } else {
                        if (view != null) {
                            view.setTieziData(null);
                        }
                    }
                }

                @Override
                public void onResult(List<?> result) {
                    // A null list is dropped here, unlike the object branch above.
                    if (result != null && view != null) {
                        view.setTieziData(result);
                    }
                }

                @Override
                public void onError(Object error) {
                    if (view != null) {
                        view.setErrorData(error);
                    }
                }
            });
        }
    }

    @Override
    public void destroy() {
        view = null;
    }

}
