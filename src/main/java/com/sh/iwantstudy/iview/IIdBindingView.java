/*
 * Receives ID binding entries as a list of unspecified element type.
 */
package com.sh.iwantstudy.iview;

import java.util.List;

public interface IIdBindingView extends IBaseView{
    void setIdBindingData(List<?> list);

}
