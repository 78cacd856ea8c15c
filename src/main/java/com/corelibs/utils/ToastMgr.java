package com.corelibs.utils;

/**
 * The corelibs name of com.sh.iwantstudy.utils.ToastMgr.
 */
public class ToastMgr extends com.sh.iwantstudy.utils.ToastMgr {
}
