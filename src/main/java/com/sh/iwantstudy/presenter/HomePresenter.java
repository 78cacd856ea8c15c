/*
 * Drives a home feed screen through HomePageModel. performAction() loads a page of the main list.
 * performAction(String) runs one of the action constants to call getTags, getMyFollowsList,
 * getUserDetail, the tag list or the teacher list. Requests that have both an anonymous and a
 * token variant choose between them by whether getToken() is empty. The three list-style requests
 * (the main list, GET_MYFOLLOW and GET_TAGLIST) all deliver to setHomePageData, so the view knows
 * which one it is showing only from the action it triggered. Every branch forwards errors to
 * setErrorData.
 */
package com.sh.iwantstudy.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.sh.iwantstudy.iview.IHomeView;
import com.sh.iwantstudy.model.HomePageModel;
import com.sh.iwantstudy.model.IBaseModel;

import java.util.List;

public class HomePresenter extends BasePresenter implements IBasePresenter {


    /**
     * Cleared by destroy(). Callbacks check it at delivery time, so late results are discarded
     * instead of reaching a closed screen.
     */
    private IHomeView view;
    private HomePageModel model;

    /**
     * Action names for performAction(String). Each value equals its name and is compared with
     * equals.
     */
    public final static String GET_TEACHERLIST = "GET_TEACHERLIST";
    public final static String GET_TAGLIST = "GET_TAGLIST";
    public final static String GET_CONTENT = "GET_CONTENT";
    public final static String GET_USERDETAIL = "GET_USERDETAIL";
    public final static String GET_TAG = "GET_TAG";
    public final static String GET_MYFOLLOW = "GET_MYFOLLOW";

    public HomePresenter(IHomeView view) {
        this.view = view;
        // Each presenter gets its own model, created once and never replaced.
        model = new HomePageModel();
    }

    @Override
    public void performAction() {
        // A null or empty token selects getHotsList; otherwise getHotsWithTokenList also sends the
        // token. The page goes out as text, e.g. page 1 becomes "1".
        if (TextUtils.isEmpty(getToken())) {
            model.getHotsList(""+getPage(), new IBaseModel.ICallBack() {
                @Override
                public void onResult(Object data) {
                    if (data !=null && view!=null) {
                        view.setHomePageData(data);
                    }
                }

                @Override
                public void onError(Object error) {
                    if (view!=null) {
                        view.setErrorData(error);
                    }
                }

                @Override
                public void onResult(List<?> data) {
                    if (data!=null && view!=null) {
                        view.setHomePageData(data);
                    }
                }
            });
        }else {
            model.getHotsWithTokenList(""+getPage(), getToken(), new IBaseModel.ICallBack() {
                @Override
                public void onResult(Object data) {
                    if (data !=null && view!=null) {
                        view.setHomePageData(data);
                    }
                }

                @Override
                public void onError(Object error) {
                    if (view!=null) {
                        // The error is cast to String for logging before it is forwarded. This
                        // path therefore relies on the model reporting errors as String or null;
                        // any other type would throw before setErrorData runs.
                        Log.e("presenter", (String) error);
                        view.setErrorData(error);
                    }
                }

                @Override
                public void onResult(List<?> data) {
                    if (data!=null && view !=null) {
                        view.setHomePageData(data);
                    }
                }
            });
        }
    }

    @Override
    public void performAction(String action) {

        // action must be non-null. Names matching no branch cause no request.
        if (action.equals(GET_TAG)) {
            model.getTags(new IBaseModel.ICallBack() {
                @Override
                public void onResult(Object data) {
                    // Both overloads log which one fired before the null-checked call to
                    // setTagData, whether the tags arrive as one object or as a list.
                    if ( data != null) {
                        Log.e("setTag  OnResult", "Object data");
                        if (view!=null) {
                            view.setTagData(data);
                        }
                    }
                }

                @Override
                public void onError(Object error) {
                    if (view!=null) {
                        view.setErrorData(error);
                    }
                }

                @Override
                public void onResult(List<?> data) {
                    if (data!=null) {
                        Log.e("setTag OnResult", "data");
                        if (view!=null) {
                            view.setTagData(data);
                        }
                    }
                }
            });
        }else if (action.equals(GET_MYFOLLOW)){
            // getUrl(), the stringified page and the token are passed straight through. No token
            // check is made, so an empty token is sent as is.
            model.getMyFollowsList(getUrl(), ""+getPage(), getToken(), new IBaseModel.ICallBack() {
                @Override
                public void onResult(Object data) {
                    if (data!=null && view !=null){
                        view.setHomePageData(data);
                    }
                }

                @Override
                public void onError(Object error) {
                    if (view!=null) {
                        view.setErrorData(error);
                    }
                }

                @Override
                public void onResult(List<?> data) {
                    if (data!=null && view !=null){
                        view.setHomePageData(data);
                    }
                }
            });
        }else if (action.equals(GET_USERDETAIL)){
            // Only getUserId() is sent. The request never involves the token.
            model.getUserDetail(getUserId(), new IBaseModel.ICallBack() {
                @Override
                public void onResult(Object data) {
                    if ( data!=null && view!=null) {
                        view.setUserDetailData(data);
                    }
                }

                @Override
                public void onError(Object error) {
                    if (view !=null ){
                        view.setErrorData(error);
                    }
                }

                @Override
                public void onResult(List<?> data) {
                    if (data!=null && view!=null) {
                        view.setUserDetailData(data);
                    }
                }
            });
        }else if (action.equals(GET_TAGLIST)){
            // Same token rule as performAction(). Tag id and page are stringified, e.g. tag 7 on
            // page 2 are sent as "7" and "2".
            if (TextUtils.isEmpty(getToken())) {
                model.getTagList(""+getTagId(), ""+getPage(), new IBaseModel.ICallBack() {
                    @Override
                    public void onResult(Object data) {
                        if (data!=null && view!=null) {
                            view.setHomePageData(data);
                        }
                    }

                    @Override
                    public void onError(Object error) {
                        if (view!=null) {
                            view.setErrorData(error);
                        }
                    }

                    @Override
                    public void onResult(List<?> data) {
                        if (data!=null && view !=null) {
                            view.setHomePageData(data);
                        }
                    }
                });
            }else {
                model.getTagListWithToken(""+getTagId(), ""+getPage(), getToken(), new IBaseModel.ICallBack() {
                    @Override
                    public void onResult(Object data) {
                        if (data!=null && view!=null) {
                            view.setHomePageData(data);
                        }
                    }

                    @Override
                    public void onError(Object error) {
                        if (view !=null) {
                            view.setErrorData(error);
                        }
                    }

                    @Override
                    public void onResult(List<?> data) {
                        if (data!=null && view!=null) {
                            view.setHomePageData(data);
                        }
                    }
                });
            }
        }else if (action.equals(GET_TEACHERLIST)){
            // Anonymous requests send only the page; the token variant below adds the token.
            if (TextUtils.isEmpty(getToken())) {
                model.getTeacherList(""+getPage(), new IBaseModel.ICallBack() {
                    @Override
                    public void onResult(Object data) {
                        if (data!=null && view !=null) {
                            view.setTeacherData(data);
                        }
                    }

                    @Override
                    public void onError(Object error) {
                        if (view !=null) {
                            view.setErrorData(error);
                        }
                    }

                    @Override
                    public void onResult(List<?> data) {
                        if (data!=null && view!=null) {
                            view.setTeacherData(data);
                        }
                    }
                });
            }else {
                model.getTeacherListWithToken(""+getPage(), getToken(), new IBaseModel.ICallBack() {
                    @Override
                    public void onResult(Object data) {
                        // The token variant logs which overload delivered and whether it was null.
                        // As in the anonymous variant, a null result makes no view call.
                        if (data!=null ) {
                            Log.e("with token", "Object in");
                            if (view !=null ) {
                                view.setTeacherData(data);
                            }
                        }else {
                            Log.e("with token", "Object null");
                        }
                    }

                    @Override
                    public void onError(Object error) {
                        if (view !=null) {
                            view.setErrorData(error);
                        }
                    }

                    @Override
                    public void onResult(List<?> data) {
                        if (data!=null) {
                            Log.e("with token", "List in");
                            if (view!=null) {
                                view.setTeacherData(data);
                            }
                        }else {
                            Log.e("with token", "List null");
                        }
                    }
                });
            }

        }
    }

    @Override
    public void init() {

    }

    @Override
    public void destroy() {
        // Only the view reference is dropped. Requests already started still complete, but their
        // callbacks then skip delivery.
        view = null;
    }
}
