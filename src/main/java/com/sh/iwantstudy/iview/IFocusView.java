/*
 * Receives focus detail entries as a list of unspecified element type.
 */
package com.sh.iwantstudy.iview;

import java.util.List;

public interface IFocusView extends IBaseView{

    void setFocusDetailData(List<?> list);
}
