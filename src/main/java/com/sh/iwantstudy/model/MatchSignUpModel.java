/*
 * Sends the sign-up requests for special evaluations: reading an evaluation with the user's token,
 * submitting an application form, and linking an earlier challenge work to a blog. Each URL is
 * built from a template and passed through genAdditionUrl, and then "&token=" and the token are
 * appended. The application body is built by hand as a JSON string from one or two ordered maps
 * converted by JsonUtil.getJsonBody. Responses with a body code of 200 deliver their data field
 * through onResult, and other codes deliver msg through onError.
 */
package com.sh.iwantstudy.model;

import android.util.Log;

import com.sh.iwantstudy.bean.BaseData;
import com.sh.iwantstudy.bean.BaseObjData;
import com.sh.iwantstudy.senior.SeniorBaseModel;
import com.sh.iwantstudy.utils.ContanctParamsUtil;
import com.sh.iwantstudy.utils.JsonUtil;

import java.util.LinkedHashMap;

import okhttp3.Call;
import okhttp3.MediaType;

public class MatchSignUpModel extends SeniorBaseModel implements IMatchSignUpModel {

	/**
	 * 获取专项测评结果-带Token
	 * 
	 * @param id
	 * @param token
	 * @param callBack
	 */
	@Override
	public void getEvaluateResultWithToken(String id, String token,
			final ICallBack callBack) {
		StringBuffer sb = new StringBuffer();
		String url = "https://api.learning-service.example/users/evaluates/{evaluate_id}".replace("{evaluate_id}", id);
		url = ContanctParamsUtil.genAdditionUrl(url);
		sb.append(url);
		// The token is appended after genAdditionUrl has run, so it ends up last in the requested
		// URL.
		sb.append("&token=");
		sb.append(token);
		// url is logged rather than sb, so the token stays out of the log.
		Log.e("getEvaluateResult:", url);
		OkHttpRequestGetHeader().url(sb.toString()).build()
				.connTimeOut(30 * 1000).execute(new BaseCallBack() {
					@Override
					public void onError(Call call, Exception e) {
						if (e != null && e.getMessage() != null) {
							Log.e("error", e.getMessage());
							call.cancel();
							// Only a fixed prefix is reported here, while the two POST methods
							// below append the exception message.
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

	/**
	 * 立即报名-带token
	 * 
	 * @param id
	 * @param token
	 * @param text
	 * @param parentText
	 * @param callBack
	 */
	@Override
	public void postEvaluateResult(String id, String token,LinkedHashMap<String,String> text,
			LinkedHashMap<String, String> parentText, final ICallBack callBack) {
		StringBuffer sb = new StringBuffer();
		String url = "https://api.learning-service.example/evaluates/{evaluate_id}/apply".replace("{evaluate_id}", id);
		url = ContanctParamsUtil.genAdditionUrl(url);
		sb.append(url);
		sb.append("&token=");
		sb.append(token);
		Log.e("postEvaluateResult:", url);
		StringBuffer body=new StringBuffer();
		String text_json=JsonUtil.getJsonBody(text);//body内容text属性
		// parentText must be non-null because size() is called on it. With text JSON T and parent
		// JSON P the body becomes {"body":{"text":T,"parentText":P}}, and an empty parentText
		// drops that key, giving {"body":{"text":T}}. T and P are inserted verbatim, so they must
		// already be valid JSON.
		if(parentText.size()==0){
			body.append("{");
			body.append("\"");
			body.append("body");
			body.append("\":");
			body.append("{\"text\":");
			body.append(text_json);
			body.append("}");
			body.append("}");
		}else{
			String parentText_json=JsonUtil.getJsonBody(parentText);//body内容parentText属性
			body.append("{");
			body.append("\"");
			body.append("body");
			body.append("\":");
			body.append("{\"text\":");
			body.append(text_json);
			body.append(",");
			body.append("\"parentText\":");
			body.append(parentText_json);
			body.append("}");
			body.append("}");
			
		}
		Log.e("requesBody", body.toString());
		// The hand-built body passes through genRequestBodyStr before sending, and the media type
		// marks it as UTF-8 JSON.
		OkHttpRequestPostStringHeader()
		.url(sb.toString())
		.mediaType(MediaType.parse("application/json; charset=utf-8"))
		.content(genRequestBodyStr(body.toString()))
		.build()
		.execute(new BaseObjCallBack() {

			@Override
			public void onError(Call call, Exception e) {
				if (e != null && e.getMessage() != null) {
					Log.e("error", e.getMessage());
					call.cancel();
					callBack.onError("连接失败:" + e.getMessage());
				}
			}

			@Override
			public void onResponse(BaseObjData data) {
				if (data.code == 200) {
					callBack.onResult(data.data);
				} else {
					
					callBack.onError(data.msg);
					// The server code and message are logged after the caller has already been
					// told, as a diagnostic trail.
					Log.e("response code", data.code + " " + data.msg);

				}
			}

		});
		

	}

	/**
	 * 挑战历史成果-带token
	 * 
	 * @param workApplyId
	 * @param blogId
	 * @param token
	 * @param callBack
	 */
	@Override
	public void postMatchHistoryResult(long workApplyId,long blogId, String token,
			final ICallBack callBack) {
		StringBuffer sb = new StringBuffer();
		// Both long ids are substituted as decimal text. For example, workApplyId 5 and blogId 9
		// give ".../evaluateapplywork/5/blog/9", so the whole request is carried by the URL and
		// the content stays empty.
		String url = "https://api.learning-service.example/evaluateapplywork/{evaluate_apply_work_id}/blog/{blog_id}".replace("{evaluate_apply_work_id}", workApplyId+"").replace("{blog_id}", blogId+"");
		url = ContanctParamsUtil.genAdditionUrl(url);
		sb.append(url);
		sb.append("&token=");
		sb.append(token);
		Log.e("postMatchHistoryResult:", url);
		OkHttpRequestPostStringHeader()
				.url(sb.toString())
				.mediaType(MediaType.parse("application/json; charset=utf-8"))
				.content("")
				.build()
				.execute(new BaseObjCallBack() {

					@Override
					public void onError(Call call, Exception e) {
						if (e != null && e.getMessage() != null) {
							Log.e("error", e.getMessage());
							call.cancel();
							callBack.onError("连接失败:" + e.getMessage());
						}
					}

					@Override
					public void onResponse(BaseObjData data) {
						if (data.code == 200) {
							callBack.onResult(data.data);
						} else {
							callBack.onError(data.msg);
							Log.e("response code", data.code + " " + data.msg);

						}
					}

				});
		
	}

	@Override
	public void getData(ICallBack back) {

	}
}
