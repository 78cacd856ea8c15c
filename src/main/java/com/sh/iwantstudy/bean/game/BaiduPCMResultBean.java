/*
 * Gson fills both fields by their exact JSON names, hence the underscore in err_no; a reply
 * without result leaves the list null.
 */
package com.sh.iwantstudy.bean.game;

import java.util.List;

/**
 * The answer of Baidu's speech recognition, err_no 0
 * and the candidate texts in result.
 */
public class BaiduPCMResultBean {

    private int err_no;
    private List<String> result;

    public int getErr_no() {
        return err_no;
    }

    public List<String> getResult() {
        return result;
    }
}
