/*
 * Declares a view callback whose only addition is a share-success notification.
 */
package com.sh.iwantstudy.contract;

import com.sh.iwantstudy.iview.IBaseView;

public interface IShareCallbackView extends IBaseView {


    void shareSuccess();
}
