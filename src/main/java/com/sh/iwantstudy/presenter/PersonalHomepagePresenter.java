/*
 * Backs a user's home page. The no-argument performAction loads the user detail.
 * performAction(String) picks a single request: a count, a paged list, recording a look, or the
 * review list. Each request reads the user id, and where needed the token, page and size, from the
 * inherited getters at call time. Its anonymous callback unwraps the reply and calls the view
 * method for that action. Errors from every request go to setErrorData, and destroy() nulls the
 * view so replies arriving afterwards are dropped.
 */
package com.sh.iwantstudy.presenter;

import android.util.Log;

import com.sh.iwantstudy.bean.MineResultBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.SimpleResultBean;
import com.sh.iwantstudy.bean.UserDetailBean;
import com.sh.iwantstudy.iview.IPersonalHomepageView;
import com.sh.iwantstudy.model.IBaseModel;
import com.sh.iwantstudy.model.IPersonalHomepageModel;
import com.sh.iwantstudy.model.PersonalHomepageModel;

import java.util.List;

public class PersonalHomepagePresenter extends BasePresenter implements IBasePresenter {
    private static final String TAG = "PersonalHomepage";
    /**
     * 围观
     */
    public static final String ACTION_LOOK = "look";
    /**
     * 获取被围观数量
     */
    public static final String ACTION_HOMEPAGE_LOOK = "looks";
    /**
     * 获取被关注量
     */
    public static final String ACTION_HOMEPAGE_RELATIONSHIPME = "relationshipMe";
    /**
     * 获取动态
     */
    public static final String ACTION_HOMEPAGE_DONGTAI = "dongtai";
    /**
     * 获取帖子
     */
    public static final String ACTION_HOMEPAGE_TIEZI = "tiezi";
    /**
     * 获取主页作品集
     */
    public static final String ACTION_HOMEPAGE_ZUOPINJI = "zuopinji";

    /**
     * 获取点评列表
     */
    public static final String ACTION_DIANPING = "dianping";

    /**
     * Cleared by destroy(). The success handler for ACTION_LOOK never uses it.
     */
    private IPersonalHomepageView mView;
    private IPersonalHomepageModel mModel;
    public PersonalHomepagePresenter(IPersonalHomepageView mView) {
        this.mView = mView;
        mModel = new PersonalHomepageModel();
    }

    @Override
    public void init() {

    }

    @Override
    public void performAction() {
        //获取用户详情
        mModel.getUserDetail(getUserId(), new IBaseModel.ICallBack() {
            @Override
            public void onResult(Object data) {
                if (data instanceof ResultBean) {
                    // The raw cast to ResultBean<UserDetailBean> is unchecked. The payload handed
                    // to onGetUserDetail is assumed to be a UserDetailBean.
                    ResultBean<UserDetailBean> resultBean = (ResultBean) data;
                    if (mView != null) {
                        mView.onGetUserDetail(resultBean.getData());
                    }
                }
            }

            @Override
            public void onResult(List<?> list) {

            }

            @Override
            public void onError(Object error) {
                if (mView != null) {
                    mView.setErrorData(error);
                }
            }
        });

    }

    @Override
    public void performAction(String action) {
        // ACTION_HOMEPAGE_LOOK ("looks") reads the count, while ACTION_LOOK ("look") records a
        // look. The two strings differ by one letter, so a typo switches between reading and
        // writing.
        if (ACTION_HOMEPAGE_LOOK.equals(action)) {
            mModel.getLooked(getUserId(), new IBaseModel.ICallBack() {
                @Override
                public void onResult(Object data) {
                    if (data instanceof SimpleResultBean) {
                        // The count arrives as the SimpleResultBean payload, assumed to be a
                        // String through an unchecked cast, and is passed on unparsed.
                        SimpleResultBean<String> resultBean = (SimpleResultBean) data;
                        if (mView != null) {
                            mView.onGetLookNum(resultBean.getData());
                        }
                    }
                }

                @Override
                public void onResult(List<?> list) {

                }

                @Override
                public void onError(Object error) {
                    if (mView != null) {
                        mView.setErrorData(error);
                    }
                }
            });

        } else if (ACTION_HOMEPAGE_RELATIONSHIPME.equals(action)) {
            // Works like the look count: a SimpleResultBean reply, its payload passed on unparsed,
            // and other types dropped.
            mModel.getRelationshipMe(getUserId(), new IBaseModel.ICallBack() {
                @Override
                public void onResult(Object data) {
                    if (data instanceof SimpleResultBean) {
                        SimpleResultBean<String> resultBean = (SimpleResultBean) data;
                        if (mView != null) {
                            mView.onGetRelationshipMeNum(resultBean.getData());
                        }
                    }
                }

                @Override
                public void onResult(List<?> list) {

                }

                @Override
                public void onError(Object error) {
                    if (mView != null) {
                        mView.setErrorData(error);
                    }
                }
            });

        } else if (ACTION_HOMEPAGE_DONGTAI.equals(action)) {
            // The three paged lists send the user id, size and page, in that order, with no token.
            // Each sends its MineResultBean payload to its own view method and drops replies of
            // other types.
            mModel.getListDongTai(getUserId(), getSize(), getPage(), new IBaseModel.ICallBack() {
                @Override
                public void onResult(Object data) {
                    if (data instanceof MineResultBean) {
                        MineResultBean resultBean = (MineResultBean) data;
                        if (mView != null) {
                            mView.onGetListDongTai(resultBean.getData());
                        }
                    }
                }

                @Override
                public void onResult(List<?> list) {

                }

                @Override
                public void onError(Object error) {
                    if (mView != null) {
                        mView.setErrorData(error);
                    }
                }
            });

        } else if (ACTION_HOMEPAGE_TIEZI.equals(action)) {
            mModel.getListTieZi(getUserId(), getSize(), getPage(), new IBaseModel.ICallBack() {
                @Override
                public void onResult(Object data) {
                    if (data instanceof MineResultBean) {
                        MineResultBean resultBean = (MineResultBean) data;
                        if (mView != null) {
                            mView.onGetListTieZi(resultBean.getData());
                        }
                    }
                }

                @Override
                public void onResult(List<?> list) {

                }

                @Override
                public void onError(Object error) {
                    if (mView != null) {
                        mView.setErrorData(error);
                    }
                }
            });

        } else if (ACTION_HOMEPAGE_ZUOPINJI.equals(action)) {
            mModel.getListZuoPinJi(getUserId(), getSize(), getPage(), new IBaseModel.ICallBack() {
                @Override
                public void onResult(Object data) {
                    if (data instanceof MineResultBean) {
                        MineResultBean resultBean = (MineResultBean) data;
                        if (mView != null) {
                            mView.onGetListZuoPinJi(resultBean.getData());
                        }
                    }
                }

                @Override
                public void onResult(List<?> list) {

                }

                @Override
                public void onError(Object error) {
                    if (mView != null) {
                        mView.setErrorData(error);
                    }
                }
            });

        } else if (ACTION_LOOK.equals(action)) {
            // Recording a look reports nothing to the view on success, only a log line. The reply
            // is cast to ResultBean, so the model must deliver that type or null.
            mModel.addLook(getUserId(), new IBaseModel.ICallBack() {
                @Override
                public void onResult(Object data) {
                    ResultBean resultBean = (ResultBean) data;
                    Log.d(TAG, "onResult: 成功");
                }

                @Override
                public void onResult(List<?> list) {

                }

                @Override
                public void onError(Object error) {
                    if (mView != null) {
                        mView.setErrorData(error);
                    }
                }
            });

        } else if (ACTION_DIANPING.equals(action)) {
            // Reviews take the token and user id, then page before size. The paged list calls
            // above use the reverse order.
            mModel.getDianPing(getToken(), getUserId(), getPage(), getSize(), new IBaseModel.ICallBack() {
                @Override
                public void onResult(Object data) {
                    // Both callback forms cast the reply to a raw List. An object reply must
                    // therefore be a List or null, and null is passed through to onGetDianPing.
                    if (mView != null) {
                        mView.onGetDianPing((List) data);
                    }
                }

                @Override
                public void onResult(List<?> list) {
                    if (mView != null) {
                        mView.onGetDianPing((List) list);
                    }
                }

                @Override
                public void onError(Object error) {
                    if (mView != null) {
                        mView.setErrorData(error);
                    }
                }
            });

        }
    }

    /**
     * Only clears the view. Requests already started still complete, and their callbacks then skip
     * the view.
     */
    @Override
    public void destroy() {
        mView = null;
    }
}
