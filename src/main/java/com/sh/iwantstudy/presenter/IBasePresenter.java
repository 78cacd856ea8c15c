/*
 * Presenter contract: action entry points plus init and destroy lifecycle.
 */
package com.sh.iwantstudy.presenter;

public interface IBasePresenter {
    void performAction();
    void performAction(String type);

    void init();
    void destroy();
}
