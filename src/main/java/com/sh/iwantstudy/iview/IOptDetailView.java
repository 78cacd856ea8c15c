/*
 * Receives opt detail entries as a list of unspecified element type.
 */
package com.sh.iwantstudy.iview;

import java.util.List;

public interface IOptDetailView extends IBaseView{
    void setOptDetailData(List<?> list);
}
