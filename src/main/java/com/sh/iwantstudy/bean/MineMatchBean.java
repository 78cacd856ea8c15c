/*
 * Maps one JSON object onto plain fields through Gson, each field bound by its annotation to the
 * JSON key of the same name. It holds a list of HomeCommonBean, a single HomeCommonBean, a
 * MineEvaluateApplyWorkBean, an EvaluateBean and a numeric id, with a plain getter and setter for
 * each.
 */
package com.sh.iwantstudy.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MineMatchBean {

    /**
     * Object and list fields stay null when their keys are missing. Getters return the stored
     * reference, so callers must null-check before iterating.
     */
    @SerializedName("blogs")
    private List<HomeCommonBean>        blogs;
    /**
     * Primitive long: an absent key leaves 0, so a missing id cannot be told apart from an id of
     * 0.
     */
    @SerializedName("id")
    private            long             id;
    @SerializedName("blog")
    private            HomeCommonBean   blog;
    @SerializedName("evaluateApplyWork")
    private            MineEvaluateApplyWorkBean evaluateApplyWork;
    @SerializedName("evaluate")
    private            EvaluateBean              evaluate;

    public List<HomeCommonBean> getBlogs() {
        return blogs;
    }

    public void setBlogs(List<HomeCommonBean> blogs) {
        this.blogs = blogs;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public HomeCommonBean getBlog() {
        return blog;
    }

    public void setBlog(HomeCommonBean blog) {
        this.blog = blog;
    }

    public MineEvaluateApplyWorkBean getEvaluateApplyWork() {
        return evaluateApplyWork;
    }

    public void setEvaluateApplyWork(MineEvaluateApplyWorkBean evaluateApplyWork) {
        this.evaluateApplyWork = evaluateApplyWork;
    }

    public EvaluateBean getEvaluate() {
        return evaluate;
    }

    public void setEvaluate(EvaluateBean evaluate) {
        this.evaluate = evaluate;
    }
}
