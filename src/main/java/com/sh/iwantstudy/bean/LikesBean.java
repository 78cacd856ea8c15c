package com.sh.iwantstudy.bean;

import java.io.Serializable;

/**
 * One like of a comment; the lists only count them.
 */
public class LikesBean implements Serializable {
}
