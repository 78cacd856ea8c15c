/*
 * Form field model: the constructor fixes name, type, text and required from the server list, and
 * the setters record the user's answer, so one instance holds both the definition and the reply.
 */
package com.sh.iwantstudy.bean;

/**
 * One field of a sign-up / order form, as sent by the
 * server in a labels JSON list. type "0" text input, "1" single choice, "2" multiple choice,
 * "3" picture, "10" choice depending on the group; text holds the comma-separated options.
 * selectName, inputName and picPath hold what the user chose, typed or picked.
 */
public class MultiMatchInfoBean {

    private String name;
    private String type;
    /**
     * An option that contains a comma cannot be told apart from two options, since all the options
     * share this one string.
     */
    private String text;
    private String desc;
    private boolean required;
    /**
     * selectName, inputName and picPath start null; null means the user has not yet answered that
     * field.
     */
    private String selectName;
    private String inputName;
    private String picPath;

    public MultiMatchInfoBean(String name, String type, String text, boolean required) {
        this.name = name;
        this.type = type;
        this.text = text;
        this.required = required;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getText() {
        return text;
    }

    public String getDesc() {
        return desc;
    }

    public boolean isRequired() {
        return required;
    }

    /**
     * required can be changed after construction, so whether a field is mandatory may differ from
     * what the server sent.
     */
    public void setRequired(boolean required) {
        this.required = required;
    }

    public String getSelectName() {
        return selectName;
    }

    public void setSelectName(String selectName) {
        this.selectName = selectName;
    }

    public String getInputName() {
        return inputName;
    }

    public void setInputName(String inputName) {
        this.inputName = inputName;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }
}
