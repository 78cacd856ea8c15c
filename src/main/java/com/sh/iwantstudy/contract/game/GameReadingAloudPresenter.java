/*
 * Connects the reading-aloud view to its model. Each request method forwards its arguments to
 * mModel together with a new callback, which casts the result where needed and passes it to the
 * matching View setter. Success and failure are both ignored when mView is null. Every failure
 * goes to the single setErrorData method with the code and message supplied by the model. onStart
 * does nothing, so no request starts until the view calls one of these methods.
 */
package com.sh.iwantstudy.contract.game;

import com.sh.iwantstudy.bean.game.GameReciteAudioASRBean;
import com.sh.iwantstudy.bean.game.GameReciteBean;
import com.sh.iwantstudy.bean.upload.UploadAudioASRBean;
import com.sh.iwantstudy.bean.upload.UploadReciteBean;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;

/**
 * Keeps no fields of its own; it works through the mModel and mView fields it inherits.
 */
public class GameReadingAloudPresenter extends GameReadingAloudContract.Presenter {

  @Override
  public void onStart() {}

  @Override
  public void getReciteDetail(String reciteId, String token) {
    mModel.getReciteDetail(
            reciteId,
            token,
            new SeniorOkHttpBaseModel.ISeniorCallBack() {
              @Override
              public void onResult(Object data) {
                // Replies arrive asynchronously; without this null check, a reply arriving when
                // mView is null would throw a NullPointerException.
                if (mView != null) {
                  // The cast holds because the model parses this endpoint's data as a
                  // GameReciteBean.
                  mView.setReciteDetail((GameReciteBean) data);
                }
              }

              @Override
              public void onError(int code, Object message) {
                if (mView != null) {
                  mView.setErrorData(code, message);
                }
              }
            });
  }

  @Override
  public void getArticleDetail(String articleId, String token) {
    mModel.getArticleDetail(
            articleId,
            token,
            new SeniorOkHttpBaseModel.ISeniorCallBack() {
              @Override
              public void onResult(Object data) {
                if (mView != null) {
                  // Article detail is parsed into the same GameReciteBean type, so the same cast
                  // applies.
                  mView.setArticleDetail((GameReciteBean) data);
                }
              }

              @Override
              public void onError(int code, Object message) {
                if (mView != null) {
                  mView.setErrorData(code, message);
                }
              }
            });
  }

  @Override
  public void uploadMedias(final String path,
                           final String reciteId,
                           final String articleId,
                           final String token,
                           int second) {
    mModel.uploadMedias(
            path,
            reciteId,
            articleId,
            token,
            second,
            new SeniorOkHttpBaseModel.ISeniorCallBack() {
              @Override
              public void onResult(Object data) {
                if (mView != null) {
                  // data here is the List<UploadMedias> built by the model, passed through uncast.
                  // A failed upload arrives in onError below.
                  mView.setNewUploadData(data);
                }
              }

              @Override
              public void onError(int code, Object message) {
                if (mView != null) {
                  mView.setErrorData(code, message);
                }
              }
            });
  }

  @Override
  public void getQiNiuToken(String token) {
    mModel.getQiNiuToken(
            token,
            new SeniorOkHttpBaseModel.ISeniorCallBack() {
              @Override
              public void onResult(Object data) {
                if (mView != null) {
                  // Passed uncast; the model delivers it as the String data of a
                  // ResultBean<String>.
                  mView.setQiNiuToken(data);
                }
              }

              @Override
              public void onError(int code, Object message) {
                if (mView != null) {
                  mView.setErrorData(code, message);
                }
              }
            });
  }

  @Override
  public void postReciteAudioAsr(String baseUrl, String token, UploadAudioASRBean bean) {
    mModel.postReciteAudioAsr(
            baseUrl,
            token,
            bean,
            new SeniorOkHttpBaseModel.ISeniorCallBack() {
              @Override
              public void onResult(Object data) {
                if (mView != null) {
                  // The cast matches the ResultBean<GameReciteAudioASRBean> that the model parses
                  // for this endpoint.
                  mView.setReciteAudioAsr((GameReciteAudioASRBean) data);
                }
              }

              @Override
              public void onError(int code, Object message) {
                if (mView != null) {
                  mView.setErrorData(code, message);
                }
              }
            });
  }

  @Override
  public void postArticleAudio(String token, UploadAudioASRBean bean) {
    mModel.postArticleAudio(
            token,
            bean,
            new SeniorOkHttpBaseModel.ISeniorCallBack() {
              @Override
              public void onResult(Object data) {
                if (mView != null) {
                  // Same bean type as the recite recognition reply, because the model parses both
                  // endpoints identically.
                  mView.setArticleAudio((GameReciteAudioASRBean) data);
                }
              }

              @Override
              public void onError(int code, Object message) {
                if (mView != null) {
                  mView.setErrorData(code, message);
                }
              }
            });
  }

  @Override
  public void postReciteSave(String token, UploadReciteBean bean) {
    mModel.postReciteSave(
            token,
            bean,
            new SeniorOkHttpBaseModel.ISeniorCallBack() {
              @Override
              public void onResult(Object data) {
                if (mView != null) {
                  // The save reply's data is the String from a ResultBean<String>. A null data
                  // field in the JSON reaches the view as null, because casting null does not
                  // throw.
                  mView.setReciteSave((String) data);
                }
              }

              @Override
              public void onError(int code, Object message) {
                if (mView != null) {
                  mView.setErrorData(code, message);
                }
              }
            });
  }
}
