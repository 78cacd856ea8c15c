/*
 * Fixes the tag type to TEACHER_TAG through the constructor and adds nothing else, so all drawing
 * comes from TagNewAdapter.
 */
package com.sh.iwantstudy.adpater;

import android.content.Context;

/**
 * Round tags (a teacher's teaching tags) of the old
 * personal homepage, drawn like TagNewAdapter's teacher tags.
 */
public class RoundTagAdapter<T> extends TagNewAdapter<T> {

    public RoundTagAdapter(Context context) {
        super(context, TagType.TEACHER_TAG);
    }
}
