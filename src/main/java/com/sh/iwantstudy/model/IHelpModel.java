package com.sh.iwantstudy.model;

/**
 * <pre>
 *     des   : 帮助的model接口
 * </pre>
 */
public interface IHelpModel extends IBaseModel{
    /**
     * Loads help content for the given help key type.
     */
    void getHelp(String type,ICallBack callBack);
}
