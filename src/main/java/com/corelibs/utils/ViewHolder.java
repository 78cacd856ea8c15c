package com.corelibs.utils;

/**
 * The corelibs name of com.sh.iwantstudy.utils.ViewHolder.
 */
public class ViewHolder extends com.sh.iwantstudy.utils.ViewHolder {
}
