/*
 * Two private text fields with no accessors or constructor, so only reflection can fill or read
 * them.
 */
package com.sh.iwantstudy.bean;

/**
 * The stored feedback returned by opinions/my, with the
 * text and QQ number that FeedbackFragment posts. Its caller does not read it.
 */
public class OpinionBean {

    private String text;
    private String qq;
}
