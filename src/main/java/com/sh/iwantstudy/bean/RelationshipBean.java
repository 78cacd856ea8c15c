package com.sh.iwantstudy.bean;

/**
 * Written from its callers (missing class): the follow record returned by follow / unfollow.
 * Callers only pass it on and read none of its fields, so none are declared.
 */
public class RelationshipBean {
}
