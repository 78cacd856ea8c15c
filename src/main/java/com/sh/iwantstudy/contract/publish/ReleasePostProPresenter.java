/*
 * Forwards each of the four publish requests to the model with an ISeniorCallBack. Each callback
 * hands its result to the matching View setter and any error to setErrorData. Every callback
 * checks mView first, so a result that arrives while mView is null is dropped. The presenter keeps
 * no state of its own and, unlike the Observable-based presenters, adds nothing to mRxManager.
 */
package com.sh.iwantstudy.contract.publish;

import com.sh.iwantstudy.bean.upload.UploadMedias;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;

import java.util.List;

public class ReleasePostProPresenter extends ReleasePostProContract.Presenter {

    @Override
    public void onStart() {

    }

    @Override
    public void getQiNiuUploadToken(String token) {

        // The model returns before the request completes, so the token reaches the view only later
        // through setUploadTokenData.
        mModel.getQiNiuUploadToken(token, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object data) {
                if (mView != null) {
                    mView.setUploadTokenData(data);
                }
            }

            @Override
            public void onError(int errorCode, Object msg) {
                if (mView != null) {
                    mView.setErrorData(errorCode,msg);
                }
            }
        });
    }

    @Override
    public void postTieziContent(String baseContactUrl, String token, String text, List<UploadMedias> medias, int[] secondTagIds, int[] labelIds, int[] topicIds) {
        mModel.postTieziContent(baseContactUrl, token, text, medias, secondTagIds, labelIds, topicIds,new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object data) {
                if (mView != null) {
                    mView.setTieziData(data);
                }
            }

            @Override
            public void onError(int errorCode, Object msg) {
                if (mView != null) {
                    mView.setErrorData(errorCode,msg);
                }
            }
        });
    }

    @Override
    public void getMatchAnnounce(String token) {

        // The data handed to setMatchAnnounce is the MatchAnnounceBean unwrapped by the model,
        // though it is typed here as Object.
        mModel.getMatchAnnounce(token, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object data) {
                if (mView != null) {
                    mView.setMatchAnnounce(data);
                }
            }

            @Override
            public void onError(int errorCode, Object msg) {
                if (mView != null) {
                    mView.setErrorData(errorCode,msg);
                }
            }
        });
    }

    @Override
    public void getVideoTransCode(String key) {
        // The model calls onResult only for a 200 body code and never reports other body codes, so
        // this onError is reached only through a connection failure that carries a message.
        mModel.getVideoTransCode(key, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object data) {
                if (mView != null) {
                    mView.setVideoTransCode(data);
                }
            }

            @Override
            public void onError(int errorCode, Object msg) {
                if (mView != null) {
                    mView.setErrorData(errorCode,msg);
                }
            }
        });
    }
}
