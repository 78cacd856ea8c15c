package com.sh.iwantstudy.activity.publish;

import com.sh.iwantstudy.activity.CustomPicPreViewActivity;

/**
 * Written from its callers (missing class): the photo preview reached with "photo_list" and
 * "CurPosition" extras; CustomPicPreViewActivity reads exactly these, so it does the work.
 */
public class CustomPhotoPreviewActivity extends CustomPicPreViewActivity {
}
