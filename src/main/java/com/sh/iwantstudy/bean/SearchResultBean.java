/*
 * Groups search results by kind from one JSON object. It holds lists of SearchDetailBean under
 * nameTeachers, nameOrgs and nameStudys, a list of MatchNewBean under nameEvaluates, and a single
 * SearchDetailBean under numberUser.
 */
package com.sh.iwantstudy.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchResultBean {

    @SerializedName("nameTeachers")
    private List<SearchDetailBean> nameTeachers;
    /**
     * Holds a single object rather than a list. Like each list, it stays null when its key is
     * absent from the JSON, so every getter's result needs a null check before use.
     */
    @SerializedName("numberUser")
    private SearchDetailBean       numberUser;

    @SerializedName("nameOrgs")
    private List<SearchDetailBean> nameOrgs;
    @SerializedName("nameStudys")
    private List<SearchDetailBean> nameStudys;
    @SerializedName("nameEvaluates")
    private List<MatchNewBean>     nameEvaluates;

    public SearchDetailBean getNumberUser() {
        return numberUser;
    }

    public void setNumberUser(SearchDetailBean numberUser) {
        this.numberUser = numberUser;
    }

    public List<SearchDetailBean> getNameTeachers() {
        return nameTeachers;
    }

    public void setNameTeachers(List<SearchDetailBean> nameTeachers) {
        this.nameTeachers = nameTeachers;
    }

    public List<SearchDetailBean> getNameOrgs() {
        return nameOrgs;
    }

    public void setNameOrgs(List<SearchDetailBean> nameOrgs) {
        this.nameOrgs = nameOrgs;
    }

    public List<SearchDetailBean> getNameStudys() {
        return nameStudys;
    }

    public void setNameStudys(List<SearchDetailBean> nameStudys) {
        this.nameStudys = nameStudys;
    }

    public List<MatchNewBean> getNameEvaluates() {
        return nameEvaluates;
    }

    public void setNameEvaluates(List<MatchNewBean> nameEvaluates) {
        this.nameEvaluates = nameEvaluates;
    }
}
