/*
 * Holds one fee plan as Gson maps it: a pay flag, an id, a team-apply flag and a list of fee
 * entries, all in wrapper or object types.
 */
package com.sh.iwantstudy.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MatchPlanBean implements Serializable {
    //是否需要支付
    @SerializedName("ifNeedPay")
    private Boolean ifNeedPay;
    //方案的ID
    @SerializedName("id")
    private Long id;
    //是否时组队报名
    @SerializedName("isTeamApply")
    private Boolean isTeamApply;
    //缴费方案的数据
    @SerializedName("epList")
    private List<MatchFeeBean> epList;


    /**
     * The Boolean and Long wrappers stay null when their keys are missing, so using getIfNeedPay
     * or getTeamApply directly in an if statement throws NullPointerException then.
     */
    public Boolean getIfNeedPay() {
        return ifNeedPay;
    }

    public void setIfNeedPay(Boolean ifNeedPay) {
        this.ifNeedPay = ifNeedPay;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Boolean getTeamApply() {
        return isTeamApply;
    }

    public void setTeamApply(Boolean teamApply) {
        isTeamApply = teamApply;
    }

    public List<MatchFeeBean> getEpList() {
        return epList;
    }

    public void setEpList(List<MatchFeeBean> epList) {
        this.epList = epList;
    }
}
