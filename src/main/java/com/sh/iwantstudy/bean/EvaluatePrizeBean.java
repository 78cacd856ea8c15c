package com.sh.iwantstudy.bean;

/**
 * The prize of a competition entry. The only user,
 * MineActivityBean, holds it without reading any member.
 */
public class EvaluatePrizeBean {
}
