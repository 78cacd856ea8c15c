/*
 * Declares addYinjian, which sends a string map along with a token.
 */
package com.sh.iwantstudy.model;

import java.util.Map;

public interface IYinjianModel extends IBaseModel {
    void addYinjian(String token, Map<String, String> object, ICallBack callBack);
}
