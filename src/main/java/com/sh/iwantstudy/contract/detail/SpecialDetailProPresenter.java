/*
 * Relays a detail screen's like, comment, loading and reporting requests from the view to the
 * inherited mModel, and hands each reply to a matching mView setter. Two styles are mixed. Most
 * methods pass an ISeniorCallBack to the model, while the last three subscribe to an Observable of
 * a bean carrying a code, data and message, and register that subscription with mRxManager. In
 * both styles every failure ends in mView.setErrorData, and every delivery first checks that mView
 * is not null.
 */
package com.sh.iwantstudy.contract.detail;

import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;

import java.util.LinkedHashMap;

public class SpecialDetailProPresenter extends SpecialDetailProContract.Presenter {
  @Override
  public void postCollectionLikes(String blogId, String token) {
    // The reply may arrive after the view is gone, so each branch checks mView for null and drops
    // the result silently in that case.
    mModel.postCollectionLikes(blogId, token, new SeniorOkHttpBaseModel.ISeniorCallBack() {
      @Override
      public void onResult(Object data) {
        if (mView != null) {
          mView.setCollectionsLikeOrNotData(data);
        }
      }

      @Override
      public void onError(int code, Object msg) {
        // The model's code and message are passed through unchanged; this presenter adds no error
        // code of its own on the callback path.
        if (mView != null) {
          mView.setErrorData(code,msg);
        }
      }
    });
  }

  @Override
  public void deleteCollectionLikes(String blogId, String token) {
    mModel.deleteCollectionLikes(blogId, token, new SeniorOkHttpBaseModel.ISeniorCallBack() {
      @Override
      public void onResult(Object data) {
        if (mView != null) {
          mView.setCollectionsLikeOrNotData(data);
        }
      }

      @Override
      public void onError(int code, Object msg) {
        if (mView != null) {
          mView.setErrorData(code,msg);
        }
      }
    });
  }

  @Override
  public void postGoodLikes(long blogId, String token) {
    mModel.postGoodLikes(blogId, token, new SeniorOkHttpBaseModel.ISeniorCallBack() {
      @Override
      public void onResult(Object data) {
        if (mView != null) {
          mView.setGoodLikes(data);
        }
      }

      @Override
      public void onError(int code, Object msg) {
        if (mView != null) {
          mView.setErrorData(code,msg);
        }
      }
    });
  }

  /**
   * Unlike postGoodLikes, a successful removal is delivered to setGoodDisLikes, so the view can
   * tell the two outcomes apart.
   */
  @Override
  public void deleteGoodLikes(long blogId, String token) {
    mModel.deleteGoodLikes(blogId, token, new SeniorOkHttpBaseModel.ISeniorCallBack() {
      @Override
      public void onResult(Object data) {
        if (mView != null) {
          mView.setGoodDisLikes(data);
        }
      }

      @Override
      public void onError(int code, Object msg) {
        if (mView != null) {
          mView.setErrorData(code,msg);
        }
      }
    });
  }

  @Override
  public void postTieziComment(long blogId, String content, String token) {
    mModel.postTieziComment(blogId, content, token, new SeniorOkHttpBaseModel.ISeniorCallBack() {
      @Override
      public void onResult(Object data) {
        if (mView != null) {
          mView.setPostTieziComment(data);
        }
      }

      @Override
      public void onError(int code, Object msg) {
        if (mView != null) {
          mView.setErrorData(code,msg);
        }
      }
    });
  }

  @Override
  public void postQuoteComment(long blogId, long id, String content, String token) {
    // blogId identifies the post and id identifies the comment being quoted; both are passed
    // through unchanged.
    mModel.postQuoteComment(blogId, id, content, token, new SeniorOkHttpBaseModel.ISeniorCallBack() {
      @Override
      public void onResult(Object data) {
        if (mView != null) {
          mView.setPostQuoteComment(data);
        }
      }

      @Override
      public void onError(int code, Object msg) {
        if (mView != null) {
          mView.setErrorData(code,msg);
        }
      }
    });
  }

  /**
   * Takes only the comment's id, without the blog id that postQuoteComment needs.
   */
  @Override
  public void deleteQuoteComment(long commentId, String token) {
    mModel.deleteQuoteComment(commentId, token, new SeniorOkHttpBaseModel.ISeniorCallBack() {
      @Override
      public void onResult(Object data) {
        if (mView != null) {
          mView.setDeleteQuoteComment(data);
        }
      }

      @Override
      public void onError(int code, Object msg) {
        if (mView != null) {
          mView.setErrorData(code,msg);
        }
      }
    });
  }

  @Override
  public void getContentWithToken(String contentId, String token) {
    mModel.getContentWithToken(contentId, token, new SeniorOkHttpBaseModel.ISeniorCallBack() {
      @Override
      public void onResult(Object data) {
        if (mView != null) {
          mView.setContentWithToken(data);
        }
      }

      @Override
      public void onError(int code, Object msg) {
        if (mView != null) {
          mView.setErrorData(code,msg);
        }
      }
    });
  }

  /**
   * currentPage is forwarded as given; this presenter keeps no page counter, so the caller decides
   * which page to request next.
   */
  @Override
  public void getTaolunList(String contentId, int currentPage, String token) {
    mModel.getTaolunList(contentId, currentPage, token, new SeniorOkHttpBaseModel.ISeniorCallBack() {
      @Override
      public void onResult(Object data) {
        if (mView != null) {
          mView.setTaolunList(data);
        }
      }

      @Override
      public void onError(int code, Object msg) {
        if (mView != null) {
          mView.setErrorData(code,msg);
        }
      }
    });
  }

  @Override
  public void postShareCallBack(long blogId, String token) {
    mModel.postShareCallBack(blogId, token, new SeniorOkHttpBaseModel.ISeniorCallBack() {
      @Override
      public void onResult(Object data) {
        if (mView != null) {
          mView.setShareCallBack(data);
        }
      }

      @Override
      public void onError(int code, Object msg) {
        if (mView != null) {
          mView.setErrorData(code,msg);
        }
      }
    });
  }

  /**
   * Because params is a LinkedHashMap, its entries keep insertion order whenever the model
   * iterates them.
   */
  @Override
  public void postVisitPage(String userId, String pageName, LinkedHashMap<String, String> params) {
    mModel.postVisitPage(userId, pageName, params, new SeniorOkHttpBaseModel.ISeniorCallBack() {
      @Override
      public void onResult(Object data) {
        if (mView != null) {
          mView.setVisitPage(data);
        }
      }

      @Override
      public void onError(int code, Object msg) {
        if (mView != null) {
          mView.setErrorData(code,msg);
        }
      }
    });
  }

  @Override
  public void onStart() {

  }

  /**
   * Here the model returns an Observable rather than taking a callback, and the resulting
   * subscription is added to mRxManager.
   */
  @Override
  public void getSpecialFindById(Long id, String token) {
    mRxManager.add(mModel.getSpecialFindById(id, token)
        .subscribe(bean -> {
          // Only a bean code of 200 counts as success and delivers getData(). Any other code, for
          // example 500, reaches setErrorData(500, message) with the server's message.
          if(bean.getCode() == 200){
            if (mView != null) {
              mView.setSpecialFindById(bean.getData());
            }
          }else{
            if (mView != null) {
              mView.setErrorData(bean.getCode(),bean.getMessage());
            }
          }
        }, throwable -> {
          // A thrown error has no bean at all, so it is reported with Config.CODE_CONNECT_FAILED
          // and the throwable's message in place of a server code.
          if (mView != null) {
            mView.setErrorData(Config.CODE_CONNECT_FAILED,throwable.getMessage());
          }
        }));
  }

  /**
   * Uses the same three-way split as getSpecialFindById (200, other code, throwable), with success
   * going to setSpecialOrder.
   */
  @Override
  public void postSpecialOrder(Long id, String token) {
    mRxManager.add(mModel.postSpecialOrder(id, token)
        .subscribe(bean -> {
          if(bean.getCode() == 200){
            if (mView != null) {
              mView.setSpecialOrder(bean.getData());
            }
          }else{
            if (mView != null) {
              mView.setErrorData(bean.getCode(),bean.getMessage());
            }
          }
        }, throwable -> {
          if (mView != null) {
            mView.setErrorData(Config.CODE_CONNECT_FAILED,throwable.getMessage());
          }
        }));
  }

  /**
   * Same split again; the view's success method is named FindBlogBySonBlogId, without the set
   * prefix its siblings use.
   */
  @Override
  public void getFindBlogBySonBlogId(Long blogId, String token) {
    mRxManager.add(mModel.getFindBlogBySonBlogId(blogId, token)
        .subscribe(bean -> {
          if(bean.getCode() == 200){
            if (mView != null) {
              mView.FindBlogBySonBlogId(bean.getData());
            }
          }else{
            if (mView != null) {
              mView.setErrorData(bean.getCode(),bean.getMessage());
            }
          }
        }, throwable -> {
          if (mView != null) {
            mView.setErrorData(Config.CODE_CONNECT_FAILED,throwable.getMessage());
          }
        }));
  }
}
