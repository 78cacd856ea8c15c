package com.sh.iwantstudy.bean;

/**
 * Written from its callers (missing class): the prize of a competition entry. The only user,
 * MineActivityBean, holds it without reading any member.
 */
public class EvaluatePrizeBean {
}
