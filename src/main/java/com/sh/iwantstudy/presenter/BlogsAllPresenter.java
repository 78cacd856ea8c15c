/*
 * Drives blog interactions for a blog view: liking and unliking comments and blogs, replying to
 * and deleting comments, and voting or withdrawing a vote. performAction picks the request by
 * comparing the action string with the constants below. Four branches build their own URL from the
 * inherited commentId and token before calling BlogsAllModel; the others pass ids, text and media
 * from inherited getters to the model. Likes and unlikes share two model methods and two view
 * methods, so a blog like and a comment like both reach the view through setCommentLikes.
 */
package com.sh.iwantstudy.presenter;

import android.util.Log;

import com.sh.iwantstudy.iview.IBlogsAllView;
import com.sh.iwantstudy.model.BlogsAllModel;
import com.sh.iwantstudy.model.IBaseModel;

import java.util.List;

public class BlogsAllPresenter extends BasePresenter implements IBasePresenter {
    /**
     * Cleared by destroy; each callback that uses it checks for null first.
     */
    private IBlogsAllView view;
    private BlogsAllModel model;
    /**
     * Action names compared in performAction; a name that matches none of them sends no request.
     */
    public static final String COMMENTLIKE = "COMMENTLIKE";
    public static final String COMMENTDISLIKE = "COMMENTDISLIKE";
    public static final String BLOGSLIKE = "BLOGSLIKE";
    public static final String BLOGSDISLIKE = "BLOGSDISLIKE";
    public static final String POST_QUOTECOMMENTS = "POST_QUOTECOMMENTS";
    public static final String DELETE_QUOTECOMMENTS = "DELETE_QUOTECOMMENTS";
    public static final String BLOG_VOTE = "BLOG_VOTE";
    public static final String BLOG_DELETE_VOTE = "BLOG_DELETE_VOTE";

    public BlogsAllPresenter(IBlogsAllView view) {
        this.view = view;
        model = new BlogsAllModel();
    }

    @Override
    public void init() {

    }

    /**
     * 博客点赞、评论及投票操作
     */
    @Override
    public void performAction(String action) {
        // action.equals is called on the argument, so a null action throws before any branch runs.
        if (action.equals(COMMENTLIKE)) {  //评论点赞
            StringBuffer stringBuffer = new StringBuffer();
            // The id replaces the placeholder and the token is appended. For example, commentId 42
            // and token abc give .../blog_comments/42/blog_comment_likes?token=abc. The log line
            // prints url, so it shows the address without the token.
            String url = "https://api.learning-app.example/blog_comments/{commentId}/blog_comment_likes".replace("{commentId}", commentId + "");
            stringBuffer.append(url);
            stringBuffer.append("?token=");
            stringBuffer.append(token);
            Log.e("Url params post:", url);
            // The model receives both the finished URL and the raw id and token from the getters.
            model.getCommentLikes(stringBuffer.toString(), getCommentId(), getToken(), new IBaseModel.ICallBack() {
                @Override
                public void onResult(Object result) {
                    // A null single result is dropped here, while the unlike branches below pass
                    // null on to the view.
                    if (result != null) {
                        if (view != null) {
                            view.setCommentLikes(result);
                        }
                    }
                }

                @Override
                public void onResult(List<?> result) {
                    if (result != null) {
                        if (view != null) {
                            view.setCommentLikes(result);
                        }
                    }
                }

                @Override
                public void onError(Object error) {

                }
            });
        } else if (action.equals(COMMENTDISLIKE)) {  //取消评论点赞
            StringBuffer stringBuffer = new StringBuffer();
            // The unlike URL addresses the like resource with the same commentId, for example
            // .../blog_comment_likes/42?token=abc.
            String url = "https://api.learning-app.example/blog_comment_likes/{commentId}".replace("{commentId}", commentId + "");
            stringBuffer.append(url);
            stringBuffer.append("?token=");
            stringBuffer.append(token);
            Log.e("Url params delete:", url);
            model.getCommentDislike(stringBuffer.toString(), getCommentId(), getToken(), new IBaseModel.ICallBack() {
                @Override
                public void onResult(Object result) {
                    if (result != null) {
                        if (view != null) {
                            view.setCommentDisLikes(result);
                        }
                    } else {
                        // Null is forwarded too, so setCommentDisLikes must accept a null
                        // argument.
                        if (view != null) {
                            view.setCommentDisLikes(null);
                        }
                    }
                }

                @Override
                public void onResult(List<?> result) {
                    if (result != null) {
                        if (view != null) {
                            view.setCommentDisLikes(result);
                        }
                    }
                }

                @Override
                public void onError(Object error) {

                }
            });
        } else if (action.equals(BLOGSLIKE)) {  //博客点赞
            StringBuffer stringBuffer = new StringBuffer();
            // The inherited commentId serves as the blog id here, for example
            // .../blogs/42/blog_likes?token=abc. The same getCommentLikes model call and
            // setCommentLikes view method as a comment like are used.
            String url = "https://api.learning-app.example/blogs/{commentId}/blog_likes".replace("{commentId}", commentId + "");
            stringBuffer.append(url);
            stringBuffer.append("?token=");
            stringBuffer.append(token);
            Log.e("Url params post:", url);
            model.getCommentLikes(stringBuffer.toString(), getCommentId(), getToken(), new IBaseModel.ICallBack() {
                @Override
                public void onResult(Object result) {
                    if (result != null) {
                        if (view != null) {
                            view.setCommentLikes(result);
                        }
                    }
                }

                @Override
                public void onResult(List<?> result) {
                    if (result != null) {
                        if (view != null) {
                            view.setCommentLikes(result);
                        }
                    }
                }

                @Override
                public void onError(Object error) {

                }
            });
        } else if (action.equals(BLOGSDISLIKE)) {  //取消博客点赞
            StringBuffer stringBuffer = new StringBuffer();
            // Mirrors the comment unlike with a blog_likes path; results still go to
            // setCommentDisLikes.
            String url = "https://api.learning-app.example/blog_likes/{commentId}".replace("{commentId}", commentId + "");
            stringBuffer.append(url);
            stringBuffer.append("?token=");
            stringBuffer.append(token);
            Log.e("Url params delete:", url);
            model.getCommentDislike(stringBuffer.toString(), getCommentId(), getToken(), new IBaseModel.ICallBack() {
                @Override
                public void onResult(Object result) {
                    if (result != null) {
                        if (view != null) {
                            view.setCommentDisLikes(result);
                        }
                    } else {
                        if (view != null) {
                            view.setCommentDisLikes(null);
                        }
                    }
                }

                @Override
                public void onResult(List<?> result) {
                    if (result != null) {
                        if (view != null) {
                            view.setCommentDisLikes(result);
                        }
                    }
                }

                @Override
                public void onError(Object error) {

                }
            });
        } else if (action.equals(POST_QUOTECOMMENTS)) {  //回复评论
            // The comment id is sent as a string along with the content id, text and media.
            model.postCommentReply(getContentId(), getCommentId() + "", getToken(), getText(), getMedias(), new IBaseModel.ICallBack() {
                @Override
                public void onResult(Object result) {
                    if (result != null) {
                        if (view != null) {
                            view.setCommentReply(result);
                        }
                    } else {
                        // A null reply result is passed on, so setCommentReply must accept null.
                        if (view != null) {
                            view.setCommentReply(null);
                        }
                    }
                }

                @Override
                public void onResult(List<?> result) {
                    if (result != null) {
                        if (view != null) {
                            view.setCommentReply(result);
                        }
                    }
                }

                @Override
                public void onError(Object error) {
                    if (view != null) {
                        view.setErrorData(error);
                    }
                }
            });
        } else if (action.equals(DELETE_QUOTECOMMENTS)) {
            // Only the comment id, as a string, and the token are sent. A null result reaches
            // setDeleteComment as null.
            model.deleteComment(getCommentId() + "", getToken(), new IBaseModel.ICallBack() {
                @Override
                public void onResult(Object result) {
                    if (result != null) {
                        if (view != null) {
                            view.setDeleteComment(result);
                        }
                    } else {
                        if (view != null) {
                            view.setDeleteComment(null);
                        }
                    }
                }

                @Override
                public void onResult(List<?> result) {
                    if (result != null) {
                        if (view != null) {
                            view.setDeleteComment(result);
                        }
                    }
                }

                @Override
                public void onError(Object error) {

                }
            });
        } else if (BLOG_VOTE.equals(action)) {  //投票
            // Only the vote actions and the comment reply report errors to the view through
            // setErrorData.
            model.postBlogVote(getBlogId(), getToken(), new IBaseModel.ICallBack() {
                @Override
                public void onResult(Object result) {
                    if (view != null) {
                        // The result goes to the view unchecked, including null.
                        view.setPostBlogVote(result);
                    }
                }

                @Override
                public void onResult(List<?> result) {

                }

                @Override
                public void onError(Object error) {
                    if (view != null) {
                        view.setErrorData(error);
                    }
                }
            });
        } else if (BLOG_DELETE_VOTE.equals(action)) {
            // Withdrawing uses the vote id from getVoteId, not the blog id that voting sends.
            model.deleteBlogVote(getVoteId(), getToken(), new IBaseModel.ICallBack() {
                @Override
                public void onResult(Object result) {
                    if (view != null) {
                        view.setDeleteBlogVote(result);
                    }
                }

                @Override
                public void onResult(List<?> result) {

                }

                @Override
                public void onError(Object error) {
                    if (view != null) {
                        view.setErrorData(error);
                    }
                }
            });
        }
    }

    @Override
    public void destroy() {
        // Only the reference is cleared; pending requests still finish and then skip the view.
        if (view != null) {
            view = null;
        }
    }

    /**
     * The untagged action does nothing.
     */
    @Override
    public void performAction() {

    }
}
