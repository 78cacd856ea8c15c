/*
 * Declares the sign-up flow: reading an activity result, fetching an upload token, uploading one
 * video with its widthAndHeight string or a list of pictures, posting match medias with int work
 * types, and posting an activity sign-up with ordered answers. It does not extend IBaseModel, so
 * callbacks are named IBaseModel.ICallBack.
 */
package com.sh.iwantstudy.model;

import com.sh.iwantstudy.bean.upload.UploadMedias;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * <pre>
 *     des   : 报名馆model接口
 * </pre>
 */
public interface ISignUpModel {
    void getActivityResult(String activityId, String token, IBaseModel.ICallBack callBack);

    void uploadVideoMedias(String filePath, String widthAndHeight, String userId, String token, IBaseModel.ICallBack callBack);

    void uploadPicMedias(List<String> filePaths, String userId, String uploadType, String token, IBaseModel.ICallBack callBack);

    void postMatchMedias(String text, List<UploadMedias> picUrls, int[] workTypes, String evaluateApplyId, String token, IBaseModel.ICallBack callBack);

    void getQiNiuUploadToken(String token, IBaseModel.ICallBack callBack);

    void postActivitySignUp(String activityId, String token, LinkedHashMap<String, String> answers, List<String> medias, String videoUrl, IBaseModel.ICallBack callBack);
}
