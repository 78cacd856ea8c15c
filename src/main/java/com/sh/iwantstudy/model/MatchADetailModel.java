/*
 * Sends the network calls for a special-evaluation detail screen: adding and removing a blog
 * collection for a content id, and fetching an evaluation by id. Each method fills an id into a
 * fixed URL template and passes the URL through ContanctParamsUtil.genAdditionUrl. It then sends
 * the request with a builder inherited from SeniorBaseModel and hands the outcome to the caller's
 * ICallBack. A response whose code field is 200 delivers its data field through onResult, and any
 * other code delivers its msg through onError.
 */
package com.sh.iwantstudy.model;

import android.text.TextUtils;
import android.util.Log;

import com.sh.iwantstudy.bean.BaseData;
import com.sh.iwantstudy.bean.BaseObjData;
import com.sh.iwantstudy.senior.SeniorBaseModel;
import com.sh.iwantstudy.utils.ContanctParamsUtil;

import java.util.LinkedHashMap;

import okhttp3.Call;

/**
 * Implements both ISpecialCollectionModel and IMatchSignUpModel, so one instance can serve the
 * collection toggles and the evaluation lookup.
 */
public class MatchADetailModel extends SeniorBaseModel implements ISpecialCollectionModel,IMatchSignUpModel{
	
	  /**
     * 收藏专项测评-带Token
     * 
     * @param id
     * @param token
     * @param callBack
     */
	@Override
    public  void getCollectionLikes(String id, String token,final ICallBack callBack){
    	// The content id goes straight into the path, and the token is added as the query string
    	// before genAdditionUrl runs. The empty string content makes this a POST with no payload.
    	String path = "https://api.learning-service.example/blogs/{contentId}/blog_collections".replace("{contentId}", id);
		StringBuffer sb = new StringBuffer();
		sb.append(path);
		sb.append("?token=");
		sb.append(token);
		String url = ContanctParamsUtil.genAdditionUrl(sb.toString());
		// Logs path rather than url, so the token stays out of the log.
		Log.e("getCollectionLikes:", path);
    	OkHttpRequestPostStringHeader()
                .url(url)
                .content("")
                .build()
                .connTimeOut(30*1000)
                .execute(new BaseObjCallBack() {   	   
                    @Override
                    public void onError(Call call, Exception e) {
                        // The call is cancelled and the caller is told, without the exception
                        // text, only when both the exception and its message are non-null.
                        if (e!=null&&e.getMessage()!=null){
                            Log.e("error",e.getMessage());
                            call.cancel();
                            callBack.onError("连接失败:");
                        }

                    }

                    @Override
                    public void onResponse(BaseObjData data) {
						// The branch uses the code field parsed from the response body, not the
						// HTTP status.
						if (data.code == 200) {
							callBack.onResult(data.data);
						} else {
							callBack.onError(data.msg);
						}
                    }


                });
    }

    /**
     * 取消专项测评收藏-带Token
     *
     * @param id
     * @param token
     * @param callBack
     */
    @Override
    public  void getCollectionDislike(String id, String token,final ICallBack callBack){
        // Builds the URL the same way as getCollectionLikes but on the collection path, and the
        // request goes out as a DELETE.
        String path = "https://api.learning-service.example/blog_collections/{contentId}".replace("{contentId}", id);
        StringBuffer sb = new StringBuffer();
        sb.append(path);
        sb.append("?token=");
        sb.append(token);
        String url = ContanctParamsUtil.genAdditionUrl(sb.toString());
        Log.e("getCollectionDislike:", path);
        OkHttpRequestDeleteHeader()
                .url(url)
                .build()
                .connTimeOut(30*1000)
                .execute(new BaseObjCallBack() {
                    @Override
                    public void onError(Call call, Exception e) {
                        if (e!=null&&e.getMessage()!=null){
                            Log.e("error",e.getMessage());
                            call.cancel();
                            callBack.onError("连接失败:");
                        }

                    }

                    @Override
                    public void onResponse(BaseObjData data) {
                        if (data.code == 200) {
                            callBack.onResult(data.data);
                        } else {
                            callBack.onError(data.msg);
                        }
                    }


                });
    }

	
	/**
	 * Picks the endpoint by whether a token is present. For id "42" and token "abc" the request
	 * goes to ".../users/evaluates/42" after genAdditionUrl, followed by "&token=abc". With a null
	 * or empty token it goes to ".../evaluates/42" with no token.
	 */
	@Override
	public void getEvaluateResultWithToken(String id, String token,final ICallBack callBack) {
		StringBuffer sb = new StringBuffer();
		String url = "";
		if (!TextUtils.isEmpty(token)) {
			url = "https://api.learning-service.example/users/evaluates/{evaluate_id}".replace("{evaluate_id}", id);
			url = ContanctParamsUtil.genAdditionUrl(url);
			sb.append(url);
			sb.append("&token=");
			sb.append(token);
		} else {
			url = "https://api.learning-service.example/evaluates/{evaluate_id}".replace("{evaluate_id}", id);
			url = ContanctParamsUtil.genAdditionUrl(url);
			sb.append(url);
		}
		// url never receives the token, which is only appended to sb, so the logged value leaves
		// it out while sb is what gets requested.
		Log.e("getEvaluateResult:", url);
		OkHttpRequestGetHeader().url(sb.toString()).build()
				.connTimeOut(30 * 1000).execute(new BaseCallBack() {
					@Override
					public void onError(Call call, Exception e) {
						if (e != null && e.getMessage() != null) {
							Log.e("error", e.getMessage());
							call.cancel();
							callBack.onError("连接失败:");
						}

					}

					@Override
					public void onResponse(BaseData data) {
						if (data.code == 200) {
							callBack.onResult(data.data);
						} else {
							callBack.onError(data.msg);
						}
					}

				});
		
	}

	@Override
	public void postEvaluateResult(String id, String token,LinkedHashMap<String,String> text,LinkedHashMap<String,String>parentText,final ICallBack callBack) {
		
	}

	@Override
	public void postMatchHistoryResult(long workApplyId,long blogId, String token,
			 final ICallBack callBack) {
		
	}

	@Override
	public void getData(ICallBack back) {
		
	}

}
