package com.sh.iwantstudy.bean;

/**
 * 好友
 */
public class Friend {
}
