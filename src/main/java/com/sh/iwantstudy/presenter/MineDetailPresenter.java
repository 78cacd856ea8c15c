/*
 * Turns an action string into one request on the user-detail model and routes the model's reply
 * back to the view. performAction(String) walks a fixed if/else chain over the ACTION_ constants,
 * reads the user id, token, page size and page from the inherited BasePresenter getters at that
 * moment, and hands the model an anonymous callback. Paged list actions pass the MineResultBean
 * payload from getData() to setData, while follow and unfollow pass the whole ResultBean, so one
 * view method receives two shapes. destroy() clears the view, and each callback checks for that
 * before touching it.
 */
package com.sh.iwantstudy.presenter;

import android.util.Log;

import com.sh.iwantstudy.bean.MineResultBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.iview.IMineDetailView;
import com.sh.iwantstudy.model.IBaseModel;
import com.sh.iwantstudy.model.IMineDetailModel;
import com.sh.iwantstudy.model.MineDetailModel;

import java.util.List;

/**
 * Any action string that matches none of the constants below falls through the whole chain and
 * sends no request. init() and the no-argument performAction() do nothing.
 */
public class MineDetailPresenter extends BasePresenter implements IBasePresenter {
    private static final String TAG = "MineDetailPresenter";

    /**
     * 获取我的动态
     */
    public static final String ACTION_DONGTAI = "dongtai";
    /**
     * 获取作品集
     */
    public static final String ACTION_ZUOPIN = "zuopin";
    /**
     * 获取帖子
     */
    public static final String ACTION_TIEZI = "tiezi";

    /**
     * 关注
     */
    public static final String ACTION_FOLLOWS = "follows";
    /**
     * 取消关注
     */
    public static final String ACTION_FOLLOW_DELETE = "followDelete";
    /**
     * 我的关注
     */
    public static final String ACTION_FOLLOW_MY = "followMy";
    /**
     * 我的粉丝
     */
    public static final String ACTION_FOLLOW_ME = "followMe";
    /**
     * 获取赞过的帖子
     */
    public static final String ACTION_BLOG_LIKES = "likes";
    /**
     * 获取收藏的帖子
     */
    public static final String ACTION_BLOG_COLLECTIONS = "collections";

    /**
     * 获取收藏的专题
     */
    public static final String ACTION_COLLECTION_ZHUANTI = "adminZhuanti";

    /**
     * 获取收藏的活动
     */
    public static final String ACTION_COLLECTION_ACTIVITY = "adminActivity";

    /**
     * 获取我搜藏的点评
     */
    public static final String ACTION_COLLECTION_EVALUATE = "adminEvaluate";

    /**
     * Set by the constructor and cleared by destroy(). From then on it stays null, which is why
     * every callback tests it before use.
     */
    private IMineDetailView mView;
    /**
     * The constructor creates this model itself, so the view cannot supply another one. Every
     * action of this presenter goes through this single instance.
     */
    private IMineDetailModel mModel;
    public MineDetailPresenter(IMineDetailView mView) {
        this.mView = mView;
        mModel = new MineDetailModel();
    }

    @Override
    public void init() {

    }

    @Override
    public void performAction() {

    }

    /**
     * Matching calls equals on the constant, so a null action matches nothing and returns without
     * sending a request.
     */
    @Override
    public void performAction(String action) {
        if (ACTION_BLOG_LIKES.equals(action)) {
            // Liked posts need both the user id and the token, with the user id first. The follow
            // calls below take the token first.
            mModel.getBlogLikes(getUserId(), getToken(), getSize(), getPage(), new IBaseModel.ICallBack() {
                @Override
                public void onResult(Object data) {
                    // Because of the instanceof check, a reply of any other type, or null, is
                    // dropped without being reported as an error.
                    if (data instanceof MineResultBean) {
                        MineResultBean resultBean = (MineResultBean) data;
                        if (mView != null) {
                            mView.setData(resultBean.getData());
                        }
                    }
                }

                // Replies delivered in list form are not forwarded in this branch. Only a
                // MineResultBean reaches the view.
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


        } else if (ACTION_BLOG_COLLECTIONS.equals(action)) {
            // No user id is sent here. The model gets only the token, page size and page.
            mModel.getBlogCollections(getToken(), getSize(), getPage(), new IBaseModel.ICallBack() {
                @Override
                public void onResult(Object data) {
                    if (data instanceof MineResultBean) {
                        MineResultBean resultBean = (MineResultBean) data;
                        if (mView != null) {
                            mView.setData(resultBean.getData());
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

        } else if (ACTION_FOLLOW_MY.equals(action)) {
            // getFollows serves both follow lists. The endpoint string in the first argument is
            // the only thing that differs between this branch and the next.
            mModel.getFollows("https://api.learnhub.example/follows/my", getToken(), getSize(), getPage(), new IBaseModel.ICallBack() {
                @Override
                public void onResult(Object data) {
                    if (data instanceof MineResultBean) {
                        MineResultBean resultBean = (MineResultBean) data;
                        if (mView != null) {
                            mView.setData(resultBean.getData());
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

        } else if (ACTION_FOLLOW_ME.equals(action)) {
            // The callback is identical to the branch above, so the reply does not tell the view
            // which of the two lists it holds. The view has to remember which action it requested.
            mModel.getFollows("https://api.learnhub.example/follows/me" ,getToken(), getSize(), getPage(), new IBaseModel.ICallBack() {
                @Override
                public void onResult(Object data) {
                    if (data instanceof MineResultBean) {
                        MineResultBean resultBean = (MineResultBean) data;
                        if (mView != null) {
                            mView.setData(resultBean.getData());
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

        } else if (ACTION_FOLLOW_DELETE.equals(action)) {
            Log.d(TAG, "performAction: 开始取消关注");
            // The model gets the token first, then getUserId(). On success the whole ResultBean,
            // not its payload, goes to setData before the log line.
            mModel.unFollows(getToken(), getUserId(), new IBaseModel.ICallBack() {
                @Override
                public void onResult(Object data) {
                    if (data instanceof ResultBean) {
                        if (mView != null) {
                            mView.setData(data);
                        }
                        ResultBean resultBean = (ResultBean) data;
                        Log.d(TAG, "onResult: 取关成功");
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

        } else if (ACTION_FOLLOWS.equals(action)) {
            Log.d(TAG, "performAction: 开始关注");
            // Mirrors unfollow: the same argument order, and the whole ResultBean goes to setData.
            // The view therefore gets follow and unfollow replies in the same shape and must tell
            // them apart from the action it sent.
            mModel.follows(getToken(), getUserId(), new IBaseModel.ICallBack() {
                @Override
                public void onResult(Object data) {
                    if (data instanceof ResultBean) {
                        ResultBean result = (ResultBean) data;
                        if (mView != null) {
                            mView.setData(data);
                        }
                        Log.d(TAG, "onResult: 关注成功");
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

        } else if (ACTION_DONGTAI.equals(action)) {
            // The dongtai, zuopin and tiezi actions send only the user id and paging, with no
            // token.
            mModel.getDongtai(getUserId(), getSize(), getPage(), new IBaseModel.ICallBack() {
                @Override
                public void onResult(Object data) {
                    // The cast has no instanceof check, so these three branches require the model
                    // to deliver a MineResultBean. Any other type throws ClassCastException here,
                    // and null throws NullPointerException at getData().
                    MineResultBean resultBean = (MineResultBean) data;
                    if (mView != null) {
                        mView.setData(resultBean.getData());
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

        } else if (ACTION_ZUOPIN.equals(action)) {
            mModel.getZuopinji(getUserId(), getSize(), getPage(), new IBaseModel.ICallBack() {
                @Override
                public void onResult(Object data) {
                    // Same direct cast as the dongtai branch, so the same MineResultBean
                    // requirement applies.
                    MineResultBean resultBean = (MineResultBean) data;
                    if (mView != null) {
                        mView.setData(resultBean.getData());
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

        } else if (ACTION_TIEZI.equals(action)) {
            mModel.getTiezi(getUserId(), getSize(), getPage(), new IBaseModel.ICallBack() {
                @Override
                public void onResult(Object data) {
                    // Same direct cast as the dongtai branch, so the same MineResultBean
                    // requirement applies.
                    MineResultBean resultBean = (MineResultBean) data;
                    if (mView != null) {
                        mView.setData(resultBean.getData());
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

        } else if (ACTION_COLLECTION_ZHUANTI.equals(action)) {
            // The three admin collection actions send the token and paging only. They use the same
            // checked-cast handling as the blog branches, so replies of the wrong type are
            // dropped.
            mModel.getCollectionZhuanti(getToken(), getSize(), getPage(), new IBaseModel.ICallBack() {
                @Override
                public void onResult(Object data) {
                    if (data instanceof MineResultBean) {
                        MineResultBean mineResultBean = (MineResultBean) data;
                        if (mView != null) {
                            mView.setData(mineResultBean.getData());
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

        } else if (ACTION_COLLECTION_ACTIVITY.equals(action)) {
            mModel.getCollectionActivity(getToken(), getSize(), getPage(), new IBaseModel.ICallBack() {
                @Override
                public void onResult(Object data) {
                    if (data instanceof MineResultBean) {
                        MineResultBean resultBean = (MineResultBean) data;
                        if (mView != null) {
                            mView.setData(resultBean.getData());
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

        } else if (ACTION_COLLECTION_EVALUATE.equals(action)) {
            mModel.getCollectionEvaluate(getToken(), getSize(), getPage(), new IBaseModel.ICallBack() {
                @Override
                public void onResult(Object data) {
                    if (data instanceof MineResultBean) {
                        MineResultBean resultBean = (MineResultBean) data;
                        if (mView != null) {
                            mView.setData(resultBean.getData());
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
    }

    /**
     * Only drops the view reference and does not cancel requests already handed to the model.
     * Their callbacks still run and stop at the null checks.
     */
    @Override
    public void destroy() {
        mView = null;
    }
}
