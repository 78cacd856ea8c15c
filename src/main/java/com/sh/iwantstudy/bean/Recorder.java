package com.sh.iwantstudy.bean;

import java.io.Serializable;

/**
 * Written from its callers (missing class): a voice recording carried by a teacher discussion
 * row. Nothing reads its content.
 */
public class Recorder implements Serializable {
}
