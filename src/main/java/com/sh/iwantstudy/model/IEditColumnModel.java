package com.sh.iwantstudy.model;

public interface IEditColumnModel extends IBaseModel {
    void getEditColumn(ICallBack callBack);

    /**
     * Sends the tag ids selected by the user.
     */
    void settingResultColumn(String token, int[] tagIds, ICallBack callBack);
}
