/*
 * Receives a MatchShowBean for the match display and the activity's attendees as a list of
 * UserBean entries.
 */
package com.sh.iwantstudy.iview;

import com.sh.iwantstudy.bean.MatchShowBean;
import com.sh.iwantstudy.bean.UserBean;

import java.util.List;

public interface IMatchActivityDetailView extends  IBaseView{
    void setMatchShowData(MatchShowBean matchShowBean);
    void setActivityAttendList(List<UserBean> userBeanList);
}
