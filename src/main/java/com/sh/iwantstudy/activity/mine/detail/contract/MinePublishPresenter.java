/*
 * Runs the three feed requests and the blog actions of MinePublishContract against the model and
 * routes each reply to the view. Each request method follows one pattern: subscribe, add the
 * Subscription to mRxManager, deliver data on code 200, pass any other code and its message to
 * setErrorData, and report a stream error as Config.CODE_CONNECT_FAILED. mView is checked inside
 * each callback, so a reply that lands with no view attached is dropped. The action callbacks pass
 * blogId, captured from the call's own arguments, back to the view together with the reply's data.
 */
package com.sh.iwantstudy.activity.mine.detail.contract;

import com.sh.iwantstudy.constant.Config;

public class MinePublishPresenter extends MinePublishContract.Presenter {

    /**
     * Nothing is loaded here; each feed is fetched only when getDT, getZP or getTZ is called.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void getDT(String userId, String token, int pageNumber, int pageSize) {
        mRxManager.add(mModel.getDT(userId,token,pageNumber,pageSize).subscribe(bean->{
            if (bean.getCode() == 200){
                if (mView!=null){
                    // getDT's data is already the list, so it is passed on as is, whereas getZP
                    // unwraps a page.
                    mView.getDT(bean.getData());
                }
            }else{
                if (mView!=null){
                    mView.setErrorData(bean.getCode(),bean.getMessage());
                }
            }
        },e->{
            // A thrown error, such as a failed connection, is reported with
            // Config.CODE_CONNECT_FAILED and the throwable's message in place of a server code.
            if (mView!=null){
                mView.setErrorData(Config.CODE_CONNECT_FAILED,e.getMessage());
            }
        }));
    }

    @Override
    public void getZP(String userId, String token, int pageNumber, int pageSize) {
        mRxManager.add(mModel.getZP(userId,token,pageNumber,pageSize).subscribe(bean->{
            if (bean.getCode() == 200){
                if (mView!=null){
                    // getZP's data is a page object, and only its content list reaches the view,
                    // so a 200 reply has to carry data.
                    mView.getZP(bean.getData().getContent());
                }
            }else{
                if (mView!=null){
                    mView.setErrorData(bean.getCode(),bean.getMessage());
                }
            }
        },e->{
            if (mView!=null){
                mView.setErrorData(Config.CODE_CONNECT_FAILED,e.getMessage());
            }
        }));
    }

    @Override
    public void getTZ(String userId, String token, int pageNumber, int pageSize) {
        mRxManager.add(mModel.getTZ(userId,token,pageNumber,pageSize).subscribe(bean->{
            if (bean.getCode() == 200){
                if (mView!=null){
                    mView.getTZ(bean.getData());
                }
            }else{
                if (mView!=null){
                    mView.setErrorData(bean.getCode(),bean.getMessage());
                }
            }
        },e->{
            if (mView!=null){
                mView.setErrorData(Config.CODE_CONNECT_FAILED,e.getMessage());
            }
        }));
    }

    @Override
    public void postScoreToServer(long blogId, String score, String token) {
        mRxManager.add(mModel.postScoreToServer(blogId,score,token).subscribe(bean->{
            if (bean.getCode() == 200){
                if (mView!=null){
                    // The view gets the blogId from this call together with the UploadScore the
                    // server returned.
                    mView.postScoreToServer(blogId,bean.getData());
                }
            }else{
                if (mView!=null){
                    mView.setErrorData(bean.getCode(),bean.getMessage());
                }
            }
        },e->{
            if (mView!=null){
                mView.setErrorData(Config.CODE_CONNECT_FAILED,e.getMessage());
            }
        }));
    }

    @Override
    public void postBlogVote(long blogId, String token) {
        mRxManager.add(mModel.postBlogVote(blogId,token).subscribe(bean->{
            if (bean.getCode() == 200){
                if (mView!=null){
                    // Only the id from the reply's SimpleIdBean is passed on, paired with the
                    // blogId of this call.
                    mView.postBlogVote(blogId,bean.getData().getId());
                }
            }else{
                if (mView!=null){
                    mView.setErrorData(bean.getCode(),bean.getMessage());
                }
            }
        },e->{
            if (mView!=null){
                mView.setErrorData(Config.CODE_CONNECT_FAILED,e.getMessage());
            }
        }));
    }

    @Override
    public void deleteBlogVote(long blogId, long blogVoteId, String token) {
        // The arguments are passed in the order blogId, blogVoteId.
        // MinePublishModel.deleteBlogVote names its parameters blogId, voteId and sends only the
        // second one.
        mRxManager.add(mModel.deleteBlogVote(blogId,blogVoteId,token).subscribe(bean->{
            if (bean.getCode() == 200){
                if (mView!=null){
                    // Only blogId goes to the view here; the reply's data is not read.
                    mView.deleteBlogVote(blogId);
                }
            }else{
                if (mView!=null){
                    mView.setErrorData(bean.getCode(),bean.getMessage());
                }
            }
        },e->{
            if (mView!=null){
                mView.setErrorData(Config.CODE_CONNECT_FAILED,e.getMessage());
            }
        }));
    }

    @Override
    public void blogVote(long blogId, String token) {

        mRxManager.add(mModel.blogVote(blogId,token).subscribe(bean->{
            if (bean.getCode() == 200){
                if (mView!=null){
                    // The whole WorkVoteBean is passed along with the blogId, unlike postBlogVote,
                    // which passes only an id.
                    mView.blogVote(blogId,bean.getData());
                }
            }else{
                if (mView!=null){
                    mView.setErrorData(bean.getCode(),bean.getMessage());
                }
            }
        },e->{
            if (mView!=null){
                mView.setErrorData(Config.CODE_CONNECT_FAILED,e.getMessage());
            }
        }));
    }

    @Override
    public void postContinuousPraise(long blogId, int count, String token) {
        mRxManager.add(mModel.postContinuousPraise(blogId,count,token).subscribe(bean->{
            if (bean.getCode() == 200){
                if (mView!=null){
                    // The view gets back the count sent in this call and the reply's hearted
                    // field, so for a count of 3 it sees (blogId, 3, hearted).
                    mView.postContinuousPraise(blogId,count,bean.getData().hearted);
                }
            }else{
                if (mView!=null){
                    mView.setErrorData(bean.getCode(),bean.getMessage());
                }
            }
        },e->{
            if (mView!=null){
                mView.setErrorData(Config.CODE_CONNECT_FAILED,e.getMessage());
            }
        }));
    }
}
