/*
 * Runs the two column detail loads, adds each subscription to mRxManager, and turns every outcome
 * into one view call. Code 200 counts as success. Other codes pass their code and message to
 * setErrorData, and stream errors pass Config.CODE_CONNECT_FAILED with the exception message.
 */
package com.sh.iwantstudy.contract.column;

import java.util.ArrayList;
import com.sh.iwantstudy.constant.Config;

public class ColumnDetailPresenter extends ColumnDetailContract.Presenter
{
    @Override
    public void getSpecialSonBlogByBlogId(String mBlogId, int mPageNo, int mPageSize, String token)
    {
        mRxManager.add(mModel.getSpecialSonBlogByBlogId(mBlogId, mPageNo, mPageSize, token)
                .subscribe(result -> {
                    if (result.getCode() == 200)
                    {
                        // On a successful response with null data the view still hears back,
                        // getting an empty list, so the catalog shows as empty rather than being
                        // left untouched.
                        if (result.getData() != null)
                        {
                            if (mView != null)
                                mView.setSpecialSonBlogByBlogId(result.getData().getContent());
                        } else
                        {
                            if (mView != null)
                                mView.setSpecialSonBlogByBlogId(new ArrayList<>());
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
    public void getSpecialFindById(Long id, String token)
    {
        mRxManager.add(mModel.getSpecialFindById(id, token)
                .subscribe(result -> {
                    if (result.getCode() == 200)
                    {
                        // Unlike the catalog load, null data is not replaced here; it goes
                        // straight to setSpecialFindById.
                        if (mView != null)
                            mView.setSpecialFindById(result.getData());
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

    /**
     * Does nothing, so loads start only when one of the two getters is called.
     */
    @Override
    public void onStart()
    {

    }
}
