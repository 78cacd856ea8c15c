/*
 * Receives sign-in results as an AddScoreBean, a list of score details, the SigninBean sign state,
 * and the current credits as an int.
 */
package com.sh.iwantstudy.iview;

import com.sh.iwantstudy.bean.AddScoreBean;
import com.sh.iwantstudy.bean.ScoreCommonBean;
import com.sh.iwantstudy.bean.SigninBean;

import java.util.List;

public interface IScoreView extends IBaseView {

    void signin(AddScoreBean addScoreBean);

    void getScoreDetail(List<ScoreCommonBean> scoreCommonBeanList);

    void getSignState(SigninBean signinBean);

    void getCurrentScore(int credits);
}
