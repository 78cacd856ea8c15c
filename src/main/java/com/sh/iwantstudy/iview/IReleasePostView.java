/*
 * Adds untyped callbacks for the upload token and the setTieziData result.
 */
package com.sh.iwantstudy.iview;

public interface IReleasePostView extends IBaseView{

    void setUploadTokenData(Object object);

    void setTieziData(Object object);
}
