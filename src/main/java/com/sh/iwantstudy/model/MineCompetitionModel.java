/*
 * Fills the user number into the evaluate URL, passes it through genAdditionUrl and logs it;
 * getMineCompetition sends no request and never calls callBack.
 */
package com.sh.iwantstudy.model;

import android.util.Log;

import com.sh.iwantstudy.utils.ContanctParamsUtil;

public class MineCompetitionModel implements IMineCompetitionModel {

    private static final String TAG = "MineCompetitionModel";

    private static final String MINE_COMPETITION_URL = "https://api.learnhub.example/users/{user_number}/evaluate";

    @Override
    public void getData(IBaseModel.ICallBack callBack) {

    }

    @Override
    public void getMineCompetition(String userNumber, IBaseModel.ICallBack callBack) {
        // Example: "u1" gives .../users/u1/evaluate, with no page or size.
        String url = MINE_COMPETITION_URL.replace("{user_number}", userNumber);
        url = ContanctParamsUtil.genAdditionUrl(url);
        Log.d(TAG, "getMineCompetition: " + url);
    }
}
