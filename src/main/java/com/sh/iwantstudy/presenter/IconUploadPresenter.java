/*
 * Fetches a cover-upload token from IIconUploadModel and hands the token string to
 * IIconUploadView. Both performAction variants make the same getCoverUploadToken call with
 * getToken() and getBody(). The String variant also returns its type argument alongside the token.
 * Only the Object result path is used.
 */
package com.sh.iwantstudy.presenter;

import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.iview.IIconUploadView;
import com.sh.iwantstudy.model.IBaseModel;
import com.sh.iwantstudy.model.IIconUploadModel;
import com.sh.iwantstudy.model.IconUploadModel;

import java.util.List;

public class IconUploadPresenter extends BasePresenter implements IBasePresenter {

    private IIconUploadView mView;
    private IIconUploadModel mModel;

    public IconUploadPresenter(IIconUploadView view){
        this.mView = view;
        mModel = new IconUploadModel();
    }

    @Override
    public void performAction() {
        mModel.getCoverUploadToken(getToken(), getBody(), new IBaseModel.ICallBack() {
            @Override
            public void onResult(Object result) {
                // This is an unchecked cast: getData() must really hold a String, or the
                // assignment throws. The cast runs before the view check, so it happens even after
                // destroy().
                String token = ((ResultBean<String>)result).getData();
                if (mView !=null ){
                    mView.onGetCoverTokenSuccess(token);
                }
            }

            @Override
            public void onResult(List<?> data) {
                //do nothing
            }

            @Override
            public void onError(Object error) {
                if (mView !=null){
                    mView.setErrorData(error);
                }
            }
        });
    }

    @Override
    public void performAction(final String type) {
        mModel.getCoverUploadToken(getToken(), getBody(), new IBaseModel.ICallBack() {
            @Override
            public void onResult(Object result) {
                String token = ((ResultBean<String>)result).getData();
                if (mView !=null ){
                    mView.onGetCoverTokenSuccess(token, type);
                }
            }

            @Override
            public void onResult(List<?> data) {
//do nothing
            }

            @Override
            public void onError(Object error) {
                if (mView !=null){
                    mView.setErrorData(error);
                }
            }
        });
    }

    @Override
    public void init() {

    }

    @Override
    public void destroy() {
        mView = null;
    }


}
