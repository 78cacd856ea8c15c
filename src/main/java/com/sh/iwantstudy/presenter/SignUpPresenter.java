/*
 * Drives activity sign-up. performAction() posts the sign-up with the ext id as a string, the
 * token, the activity params, the picture URL list and the video URL. performAction(String) runs
 * one of five other SignUpModel requests: an upload token, a picture upload, a video upload, the
 * activity result, or a match-media post. Each request forwards object or list replies to its own
 * view method and sends every error to setErrorData. All getters are read at call time, and the
 * view decides when to call each action.
 */
package com.sh.iwantstudy.presenter;

import com.sh.iwantstudy.iview.ISignUpView;
import com.sh.iwantstudy.model.IBaseModel;
import com.sh.iwantstudy.model.SignUpModel;

import java.util.List;

public class SignUpPresenter extends BasePresenter implements IBasePresenter {
    public static final String QINIU_TOKEN = "QINIU_TOKEN";
    public static final String UPLOAD_MEDIA = "UPLOAD_MEDIA";
    public static final String UPLOAD_VIDEO = "UPLOAD_VIDEO";
    public static final String POST_MATCH_RESULT = "POST_MATCH_RESULT";
    public static final String GET_ACTIVITY_RESULT = "GET_ACTIVITY_RESULT";

    private ISignUpView view; //view层对象
    private SignUpModel model; //model层对象

    public SignUpPresenter(ISignUpView view){
        this.view = view;
        model = new SignUpModel();
    }

    @Override
    public void init() {

    }

    @Override
    public void performAction() {
        // Prefixing with "" turns the id into its string form for the model; an id of 42 becomes
        // "42".
        model.postActivitySignUp(""+getExtId(), getToken(), getActivityparams(), getListurl(),getVideourl() , new IBaseModel.ICallBack() {
            @Override
            public void onResult(Object result) {
                // A null reply, object or list, is still reported as setActivitySignUp(null)
                // rather than dropped.
                if (result != null) {
                    if (view != null) {
                        view.setActivitySignUp(result);
                    }
                } else {
                    if (view != null) {
                        view.setActivitySignUp(null);
                    }
                }
            }

            @Override
            public void onResult(List<?> result) {
                if (result != null) {
                    if (view != null) {
                        view.setActivitySignUp(result);
                    }
                } else {
                    if (view != null) {
                        view.setActivitySignUp(null);
                    }
                }
            }

            // Sign-up errors are passed to the view as error data when this request fails.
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
        // equals is called on the argument, so a null action throws NullPointerException, while an
        // unknown string matches no branch and does nothing.
        if (action.equals(QINIU_TOKEN)) {
            model.getQiNiuUploadToken(getToken(), new IBaseModel.ICallBack() {
                @Override
                public void onResult(Object result) {
                    // In this branch and in the UPLOAD_MEDIA, UPLOAD_VIDEO and GET_ACTIVITY_RESULT
                    // branches a null reply is dropped, so only data or an error reaches the view.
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
        } else if (action.equals(UPLOAD_MEDIA)) {
            // Pictures are uploaded from the same getListurl() list that the sign-up post sends,
            // together with the user id and getUploadType().
            model.uploadPicMedias(getListurl(), getUserId(), getUploadType(), getToken(), new IBaseModel.ICallBack() {
                @Override
                public void onResult(Object result) {
                    if (result != null && view != null) {
                        view.setUploadPicData(result);
                    }
                }

                @Override
                public void onResult(List<?> result) {
                    if (result != null && view != null) {
                        view.setUploadPicData(result);
                    }
                }

                @Override
                public void onError(Object error) {
                    if (view != null) {
                        view.setErrorData(error);
                    }
                }
            });
        } else if (action.equals(UPLOAD_VIDEO)) {
            // The video upload sends getWidthAndHeight() along with getVideourl(), the same video
            // URL getter the sign-up post reads.
            model.uploadVideoMedias(getVideourl(),getWidthAndHeight(),getUserId(), getToken(), new IBaseModel.ICallBack() {
                @Override
                public void onResult(Object result) {
                    if (result != null && view != null) {
                        view.setUploadVideoData(result);
                    }
                }

                @Override
                public void onResult(List<?> result) {
                    if (result != null && view != null) {
                        view.setUploadVideoData(result);
                    }
                }

                @Override
                public void onError(Object error) {
                    if (view != null) {
                        view.setErrorData(error);
                    }
                }
            });
        } else if (action.equals(GET_ACTIVITY_RESULT)) {
            // The activity result is read with the same string-converted ext id that the sign-up
            // post uses.
            model.getActivityResult("" + getExtId(), getToken(), new IBaseModel.ICallBack() {
                @Override
                public void onResult(Object result) {
                    if (result != null && view != null) {
                        view.setSignUpResult(result);
                    }
                }

                @Override
                public void onResult(List<?> result) {
                    if (result != null && view != null) {
                        view.setSignUpResult(result);
                    }
                }

                @Override
                public void onError(Object error) {
                    if (view != null) {
                        view.setErrorData(error);
                    }
                }
            });
        } else if (action.equals(POST_MATCH_RESULT)) {
            // Posts match media with the text, media, second-tag ids and content id from the
            // BasePresenter getters, along with the token.
            model.postMatchMedias(getText(), getMedias(), getSecondTagIds(), getContentId(), getToken(), new IBaseModel.ICallBack() {
                @Override
                public void onResult(Object result) {
                    // Null replies are forwarded here too, so setMatchResult may receive null.
                    if (view != null) {
                        view.setMatchResult(result);
                    }
                }

                @Override
                public void onResult(List<?> result) {
                    if (view != null) {
                        view.setMatchResult(result);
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
