/*
 * Carries out the discover screen's requests. Each method subscribes to the matching FindNewModel
 * Observable, stores the subscription in mRxManager and routes the result to one View method.
 * Every method splits three ways: code 200 passes the data on, another code goes to setErrorData
 * with the server message, and a thrown error goes to setErrorData with CODE_CONNECT_FAILED. Each
 * callback checks mView first, so a response that arrives while no view is set is dropped. Only
 * getFindTeacher and getFindOrg reshape the data. The follow calls and the V2 banner call echo one
 * of their own arguments back to the view.
 */
package com.sh.iwantstudy.activity.find.contract;

import java.util.ArrayList;
import com.sh.iwantstudy.constant.Config;

public class FindNewPresenter extends FindNewContract.Presenter {
    @Override
    public void getTopicMine(String token, int page, int limit) {
        // The data list goes to the view unchanged, so a 200 response without data reaches
        // getTopicMine as null.
        mRxManager.add(mModel.getTopicMine(token, page, limit).subscribe(mineResultBean -> {
            if (mineResultBean.getCode() == 200) {
                if (mView != null) {
                    mView.getTopicMine(mineResultBean.getData());
                }
            } else {
                if (mView != null) {
                    mView.setErrorData(mineResultBean.getCode(), mineResultBean.getMessage());
                }
            }
        }, throwable -> {
            // A thrown error has no server code, so CODE_CONNECT_FAILED is reported with the
            // exception's message, which can be null.
            if (mView != null) {
                mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
            }
        }));
    }

    @Override
    public void getFindTeacher(String token, int page, int limit) {
        // The response is a MineResultBean page, so the list is its content. When data or content
        // is missing the view gets an empty list, never null, so a 200 always reaches
        // getFindTeacher with a usable list.
        mRxManager.add(mModel.getFindTeacher(token, page, limit).subscribe(resultBean -> {
            if (resultBean.getCode() == 200) {
                if (mView != null) {
                    if (resultBean.getData() != null && resultBean.getData().getContent() != null)
                        mView.getFindTeacher(resultBean.getData().getContent());
                    else {
                        mView.getFindTeacher(new ArrayList<>());
                    }
                }
            } else {
                if (mView != null) {
                    mView.setErrorData(resultBean.getCode(), resultBean.getMessage());
                }
            }
        }, throwable -> {
            if (mView != null) {
                mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
            }
        }));
    }

    @Override
    public void getKaojiList(String token, int offset, int limit) {
        mRxManager.add(mModel.getKaojiList(token, offset, limit).subscribe(resultBean -> {
            if (resultBean.getCode() == 200) {
                if (mView != null) {
                    mView.getKaojiList(resultBean.getData());
                }
            } else {
                if (mView != null) {
                    mView.setErrorData(resultBean.getCode(), resultBean.getMessage());
                }
            }
        }, throwable -> {
            if (mView != null) {
                mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
            }
        }));
    }

    @Override
    public void getFindArticle(String token, int offset, int limit) {
        // Like getTopicMine, this passes the list unchanged, null included.
        mRxManager.add(mModel.getFindArticle(token, offset, limit).subscribe(listResultBean -> {
            if (listResultBean.getCode() == 200) {
                if (mView != null) {
                    mView.getFindArticle(listResultBean.getData());
                }
            } else {
                if (mView != null) {
                    mView.setErrorData(listResultBean.getCode(), listResultBean.getMessage());
                }
            }
        }, throwable -> {
            if (mView != null) {
                mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
            }
        }));
    }

    @Override
    public void getFindOrg(String token, int offset, int limit) {
        // This uses the same unwrapping as getFindTeacher: null data or content becomes an empty
        // list.
        mRxManager.add(mModel.getFindOrg(token, offset, limit).subscribe(resultBean -> {
            if (resultBean.getCode() == 200) {
                if (mView != null) {
                    if (resultBean.getData() != null && resultBean.getData().getContent() != null)
                        mView.getFindOrg(resultBean.getData().getContent());
                    else {
                        mView.getFindOrg(new ArrayList<>());
                    }
                }
            } else {
                if (mView != null) {
                    mView.setErrorData(resultBean.getCode(), resultBean.getMessage());
                }
            }
        }, throwable -> {
            if (mView != null) {
                mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
            }
        }));
    }

    @Override
    public void getFindAd() {
        // The model method here is getFindAds, and the result goes to getFindBanner.
        mRxManager.add(mModel.getFindAds().subscribe(listResultBean -> {
            if (listResultBean.getCode() == 200) {
                if (mView != null) {
                    mView.getFindBanner(listResultBean.getData());
                }
            } else {
                if (mView != null) {
                    mView.setErrorData(listResultBean.getCode(), listResultBean.getMessage());
                }
            }
        }, throwable -> {
            if (mView != null) {
                mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
            }
        }));
    }

    @Override
    public void postFollow(String friendId, String token) {
        mRxManager.add(mModel.postFollow(friendId, token).subscribe(listResultBean -> {
            if (listResultBean.getCode() == 200) {
                if (mView != null) {
                    // friendId is captured from the call's argument and passed back with the data,
                    // so the view can match the result to the user it followed.
                    mView.postFollow(listResultBean.getData(), friendId);
                }
            } else {
                if (mView != null) {
                    mView.setErrorData(listResultBean.getCode(), listResultBean.getMessage());
                }
            }
        }, throwable -> {
            if (mView != null) {
                mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
            }
        }));
    }

    @Override
    public void deleteFollow(String friendId, String token) {
        mRxManager.add(mModel.deleteFollow(friendId, token).subscribe(resultBean -> {
            if (resultBean.getCode() == 200) {
                if (mView != null) {
                    // Unlike postFollow, the data here is a single RelationshipBean; friendId is
                    // echoed back the same way.
                    mView.deleteFollow(resultBean.getData(), friendId);
                }
            } else {
                if (mView != null) {
                    mView.setErrorData(resultBean.getCode(), resultBean.getMessage());
                }
            }
        }, throwable -> {
            if (mView != null) {
                mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
            }
        }));
    }

    @Override
    public void getCommonBannerV2(String kind, long userId) {
        mRxManager.add(mModel.getCommonBannerV2(kind, userId).subscribe(listResultBean -> {
            if (listResultBean.getCode() == 200) {
                if (mView != null) {
                    // kind is echoed back so one view can tell apart results for different banner
                    // positions it requested.
                    mView.setCommonBannerV2(listResultBean.getData(), kind);
                }
            } else {
                if (mView != null) {
                    mView.setErrorData(listResultBean.getCode(), listResultBean.getMessage());
                }
            }
        }, throwable -> {
            if (mView != null) {
                mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
            }
        }));
    }

    @Override
    public void onStart() {

    }
}
