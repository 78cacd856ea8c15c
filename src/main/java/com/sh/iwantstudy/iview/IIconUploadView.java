/*
 * Receives an upload token, with an overload that also carries a URL.
 */
package com.sh.iwantstudy.iview;

public interface IIconUploadView extends IBaseView {

    void onGetCoverTokenSuccess(String token);

    void onGetCoverTokenSuccess(String token, String url);
}
