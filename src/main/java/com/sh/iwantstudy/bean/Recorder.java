package com.sh.iwantstudy.bean;

import java.io.Serializable;

/**
 * A voice recording carried by a teacher discussion
 * row. Nothing reads its content.
 */
public class Recorder implements Serializable {
}
