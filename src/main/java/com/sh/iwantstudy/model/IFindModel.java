package com.sh.iwantstudy.model;

public interface IFindModel extends IBaseModel {
    /**
     * 获取一级标签
     */
    void getL1Tag(ICallBack callBack);

    /**
     * This overload takes no sort; the overload below adds a sort argument.
     */
    void getFindListData(String selectedTag, String selectedL2Tag, String page, ICallBack callBack);

    /**
     * @param sort 排序方式
     * */
    void getFindListData(String selectedTag, String selectedL2Tag, String page, String sort, ICallBack callBack);
}
