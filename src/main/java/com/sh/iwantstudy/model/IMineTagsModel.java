/*
 * Declares reading the tag list and saving tags: setResultTags as an int array per key,
 * setTeseTags as string values.
 */
package com.sh.iwantstudy.model;

import java.util.Map;

public interface IMineTagsModel extends IBaseModel {

    void getTagsList(ICallBack callBack);

    void setResultTags(String token, Map<String, int[]> params, ICallBack callBack);

    void setTeseTags(String token, Map<String, String> params, ICallBack callBack);
}
