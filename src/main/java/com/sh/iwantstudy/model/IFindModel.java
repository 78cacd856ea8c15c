package com.sh.iwantstudy.model;

public interface IFindModel extends IBaseModel {
    /**
     * 获取一级标签
     */
    void getL1Tag(ICallBack callBack);

    /**
     * This overload lists all teachers; the overload below filters them by a tag id.
     */
    void getFindListData(String page, String size, String token, ICallBack callBack);

    /**
     * @param tagId 标签id
     * */
    void getFindListData(String tagId, String page, String size, String token, ICallBack callBack);
}
