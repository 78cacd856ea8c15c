package com.sh.iwantstudy.bean;

import java.io.Serializable;

/**
 * Written from its callers (missing class): one like of a comment; the lists only count them.
 */
public class LikesBean implements Serializable {
}
