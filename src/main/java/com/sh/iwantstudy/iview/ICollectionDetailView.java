/*
 * Receives collection detail entries as a list of unspecified element type.
 */
package com.sh.iwantstudy.iview;

import java.util.List;

public interface ICollectionDetailView extends IBaseView {
    void setCollectionDetailData(List<?> list);
}
