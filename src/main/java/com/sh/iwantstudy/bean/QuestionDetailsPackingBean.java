/*
 * Bundles a QuestionDetailsBean with an int position and a brand name, so the three travel
 * together. The constructor sets all three public fields.
 */
package com.sh.iwantstudy.bean;

public class QuestionDetailsPackingBean {

    /**
     * 题目内容
     */
    public QuestionDetailsBean questionDetailsBean;

    public int position;


    public String brandName;


    public QuestionDetailsPackingBean(QuestionDetailsBean questionDetailsBean, int position, String brandName) {
        this.questionDetailsBean = questionDetailsBean;
        this.position = position;
        this.brandName = brandName;
    }


}
