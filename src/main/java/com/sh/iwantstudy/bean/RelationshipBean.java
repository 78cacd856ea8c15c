package com.sh.iwantstudy.bean;

/**
 * The follow record returned by follow / unfollow.
 * Callers only pass it on and read none of its fields, so none are declared.
 */
public class RelationshipBean {
}
