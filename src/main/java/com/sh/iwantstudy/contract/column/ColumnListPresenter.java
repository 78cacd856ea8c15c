/*
 * Loads one page of a user's columns through the model and turns each outcome into one view call.
 * Code 200 passes the page content, or an empty list when data is null. Other codes and stream
 * errors go to setErrorData, the stream errors with Config.CODE_CONNECT_FAILED.
 */
package com.sh.iwantstudy.contract.column;

import java.util.ArrayList;
import com.sh.iwantstudy.constant.Config;

public class ColumnListPresenter extends ColumnListContract.Presenter
{
    @Override
    public void getSpecialColumnData(String userId, int mPageNo, int mPageSize, String token)
    {
        // mModel, mView and mRxManager are not declared in this class; they come from the
        // inherited base presenter.
        mRxManager.add(mModel.getSpecialColumnData(userId, mPageNo, mPageSize, token)
                .subscribe(result -> {
                    if (result.getCode() == 200)
                    {
                        if (result.getData() != null)
                        {
                            if (mView != null)
                                mView.setSpecialColumnData(result.getData().getContent());
                        } else
                        {
                            if (mView != null)
                                mView.setSpecialColumnData(new ArrayList<>());
                        }
                    } else
                    {
                        if (mView != null)
                            mView.setErrorData(result.getCode(), result.getMessage());
                    }
                }, throwable -> {
                    if (mView != null)
                        mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
                }));
    }

    @Override
    public void onStart()
    {

    }
}
