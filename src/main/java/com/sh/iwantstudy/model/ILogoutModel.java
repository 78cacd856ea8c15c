/*
 * Declares logout from a parameter map, with no callback for the outcome.
 */
package com.sh.iwantstudy.model;

import java.util.Map;

public interface ILogoutModel extends IBaseModel {
    void logout(Map<String, String> params);
}
