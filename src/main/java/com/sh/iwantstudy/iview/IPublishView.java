/*
 * Receives publish detail entries as a list of unspecified element type.
 */
package com.sh.iwantstudy.iview;

import java.util.List;

public interface IPublishView extends IBaseView{
    void setPublishDetailData(List<?> list);
}
