/*
 * Adds untyped callbacks for evaluation results with a token and for collection state.
 */
package com.sh.iwantstudy.iview;

public interface IMatchADetailView extends IBaseView {

    void setEvaluateResultWithToken(Object object);//评级结果

    void setCollectionsLikeOrNotData(Object object);//收藏数据
}
