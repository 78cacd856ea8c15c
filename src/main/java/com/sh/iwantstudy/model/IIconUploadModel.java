/*
 * Declares fetching a cover upload token from a user token and parameters.
 */
package com.sh.iwantstudy.model;

import java.util.Map;

public interface IIconUploadModel extends IBaseModel {
    void getCoverUploadToken(String token, Map<String, String> params, ICallBack callBack);

}
