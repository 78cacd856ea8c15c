/*
 * Connects a content-detail screen to HomeDetailModel. Each request reads its parameters (token,
 * content id, page and others) from getters inherited from BasePresenter, makes one model call,
 * and routes the callback to a matching IHomeDetailView setter. performAction() loads the content
 * itself. performAction(String) runs one of the action constants below. All parameters are read
 * when the call is made, so callers must set them before calling performAction.
 */
package com.sh.iwantstudy.presenter;

import android.text.TextUtils;

import com.sh.iwantstudy.iview.IHomeDetailView;
import com.sh.iwantstudy.model.HomeDetailModel;
import com.sh.iwantstudy.model.IBaseModel;

import java.util.List;

public class HomeDetailPresenter extends BasePresenter implements IBasePresenter {

    /**
     * Set in the constructor and cleared by destroy(). Every callback reads this field when the
     * result arrives, so results and errors that come in after destroy() are dropped.
     */
    private IHomeDetailView view;
    /**
     * Assigned only in the constructor, so one presenter always talks to the same model instance.
     */
    private HomeDetailModel model;

    /**
     * Action names for performAction(String). Each value equals its own name and is matched with
     * equals, so a constant and an equal literal string select the same branch.
     */
    public static final String GET_TEACHER_DATA = "GET_TEACHER_DATA";
    public static final String GET_ACTIVITY = "GET_ACTIVITY";
    public static final String GET_TAOLUNSLIST = "GET_TAOLUNSLIST";

    public static final String POST_COLLECTIONS_LIKE = "POST_COLLECTIONS_LIKE";
    public static final String DELETE_COLLECTIONS_DISLIKE = "DELETE_COLLECTIONS_DISLIKE";
    public static final String DELETE_TIEZI = "DELETE_TIEZI";
    public static final String POST_COMMENTS = "POST_COMMENTS";

    public static final String UPLOAD_MEDIAS = "UPLOAD_MEDIAS";
    public static final String POST_QUOTECOMMENTS = "POST_QUOTECOMMENTS";

    public static final String POST_LOOKED = "POST_LOOKED";

    /**
     * The model is built here, so the presenter is ready to use as soon as its request parameters
     * are set.
     */
    public HomeDetailPresenter(IHomeDetailView view, String type){
        this.view = view;
        model = new HomeDetailModel();
    }

    @Override
    public void performAction() {
        // TextUtils.isEmpty is true for both null and "". A signed-out caller therefore gets
        // getContent, and any non-empty token selects getContentWithToken; both routes deliver to
        // the same view methods.
        if (TextUtils.isEmpty(getToken())) {
            model.getContent(getContentId(), new IBaseModel.ICallBack() {
                @Override
                public void onResult(Object data) {
                    // Object and List results both go to setContentData, so the view must tell
                    // them apart by type. A null result causes no view call at all.
                    if (data !=null && view!=null) {
                        view.setContentData(data);
                    }
                }

                @Override
                public void onResult(List<?> data) {
                    if (data!=null && view !=null) {
                        view.setContentData(data);
                    }
                }

                @Override
                public void onError(Object error) {
                    // Errors are forwarded whenever a view exists; the error object is passed
                    // through unchanged.
                    if (view !=null) {
                        view.setErrorData(error);
                    }
                }
            });
        }else {
            model.getContentWithToken(getContentId(), getToken(), new IBaseModel.ICallBack() {
                @Override
                public void onResult(Object data) {
                    if (data != null && view!=null){
                        view.setContentData(data);
                    }
                }

                @Override
                public void onResult(List<?> data) {
                    if (data!=null && view!=null){
                        view.setContentData(data);
                    }
                }

                @Override
                public void onError(Object error) {
                    if (view!=null){
                        view.setErrorData(error);
                    }
                }
            });
        }
    }

    @Override
    public void performAction(String action) {
        // action must not be null, because equals is called on it. A string that matches no branch
        // makes no model call and produces no callback.
        if (action.equals(POST_COLLECTIONS_LIKE)){
            // The empty-string concatenation turns the id into text: an id of 42 is sent as "42".
            // The same pattern stringifies getExtId, getPage and getId below.
            model.getCollectionLikes(""+getCollectionId(), getToken(), new IBaseModel.ICallBack() {
                @Override
                public void onResult(Object data) {
                    if (data !=null && view!=null){
                        view.setCollectionsLikeOrNotData(data);
                    }
                }

                @Override
                public void onResult(List<?> data) {
                    if (data!=null && view!=null){
                        view.setCollectionsLikeOrNotData(data);
                    }
                }

                @Override
                public void onError(Object error) {

                }
            });
        }else if (action.equals(DELETE_COLLECTIONS_DISLIKE)){
            model.getCollectionDislike(""+getCollectionId(), getToken(), new IBaseModel.ICallBack() {
                @Override
                public void onResult(Object data) {
                    // Unlike the like branch, a null Object result still calls the view, as
                    // setCollectionsLikeOrNotData(null). The view must therefore accept null here.
                    if (data !=null ){
                        if (view!=null) {
                            view.setCollectionsLikeOrNotData(data);
                        }
                    }else {
                        if (view!=null){
                            view.setCollectionsLikeOrNotData(null);
                        }
                    }
                }

                @Override
                public void onResult(List<?> data) {
                    if (data!=null && view!=null){
                        view.setCollectionsLikeOrNotData(data);
                    }
                }

                @Override
                public void onError(Object error) {

                }
            });
        }else if (action.equals(DELETE_TIEZI)){
            model.deleteTiezi(getContentId(), getToken(), new IBaseModel.ICallBack() {
                @Override
                public void onResult(Object data) {
                    // A null result still reaches the view, as setDeleteData(null). A non-null one
                    // is passed through as is.
                    if (data!=null) {
                        if (view!=null) {
                            view.setDeleteData(data);
                        }
                    }else {
                        if (view!=null) {
                            view.setDeleteData(null);
                        }
                    }
                }

                @Override
                public void onResult(List<?> data) {
                    if (data!=null && view !=null) {
                        view.setDeleteData(data);
                    }
                }

                @Override
                public void onError(Object error) {

                }
            });
        }else if (action.equals(POST_COMMENTS)){
            // The comment text and media are read from the presenter at call time together with
            // the content id and token. A null result reaches the view as
            // setPostCommentData(null), and errors go to setErrorData.
            model.postTieziComment(getContentId(), getToken(), getText(), getMedias(), new IBaseModel.ICallBack() {
                @Override
                public void onResult(Object data) {
                    if (data !=null) {
                        if (view!=null) {
                            view.setPostCommentData(data);
                        }
                    }else {
                        if (view !=null ) {
                            view.setPostCommentData(null);
                        }
                    }
                }

                @Override
                public void onResult(List<?> data) {
                    if (data!=null && view!=null){
                        view.setPostCommentData(data);
                    }
                }

                @Override
                public void onError(Object error) {
                    if (view!=null){
                        view.setErrorData(error);
                    }
                }
            });
        }else if (action.equals(UPLOAD_MEDIAS)){
            // Upload result is only forwarded when non-null; errors are passed to the view's error callback.
            model.uploadMedias(getType(), getPath(), ""+getId(), getToken(), new IBaseModel.ICallBack() {
                @Override
                public void onResult(Object data) {
                    if (data!=null && view !=null) {
                        view.setUploadData(data);
                    }
                }

                @Override
                public void onResult(List<?> data) {
                    if (data!=null && view!=null){
                        view.setUploadData(data);
                    }
                }

                @Override
                public void onError(Object error) {
                    if (view!=null){
                        view.setErrorData(error);
                    }
                }
            });
        }else if (action.equals(POST_LOOKED)){
            // Only the content id is sent, with no token. Only the Object overload delivers
            // anything, and null is forwarded as setLookedData(null).
            model.postTiezLooked(getContentId(), new IBaseModel.ICallBack() {
                @Override
                public void onResult(Object data) {
                    if (data!=null){
                        if (view!=null){
                            view.setLookedData(data);
                        }
                    }else {
                        if (view!=null){
                            view.setLookedData(null);
                        }
                    }
                }

                @Override
                public void onResult(List<?> data) {

                }

                @Override
                public void onError(Object error) {

                }
            });
        }else if (action.equals(GET_ACTIVITY)){
            // Keys on getExtId rather than getContentId. The Object result, including null, goes
            // to setActivitySignUpData.
            model.getActivitySignUp(""+getExtId(), getToken(), new IBaseModel.ICallBack() {
                @Override
                public void onResult(Object data) {
                    if (data !=null) {
                        if (view!=null) {
                            view.setActivitySignUpData(data);
                        }
                    }else {
                        if (view!=null){
                            view.setActivitySignUpData(null);
                        }
                    }
                }

                @Override
                public void onResult(List<?> data) {

                }

                @Override
                public void onError(Object error) {

                }
            });
        }else if (action.equals("GET_TAOLUNSLIST")){
            // Requests one page for the current content, with the page stringified (page 3 is sent
            // as "3"). Only a non-null Object result reaches setTaolunList.
            model.getTaolunList(getContentId(), ""+getPage(), getToken(), new IBaseModel.ICallBack() {
                @Override
                public void onResult(Object data) {
                    if (data!=null && view!=null){
                        view.setTaolunList(data);
                    }
                }

                @Override
                public void onResult(List<?> data) {

                }

                @Override
                public void onError(Object error) {

                }
            });
        }
    }

    @Override
    public void init() {

    }

    @Override
    public void destroy() {
        // Nothing is cancelled here. Callbacks still pending find a null view and skip delivery.
        view = null;
    }
}
