package com.sh.iwantstudy.activity.publish;

import com.sh.iwantstudy.activity.CustomPicPreViewActivity;

/**
 * The photo preview reached with "photo_list" and
 * "CurPosition" extras; CustomPicPreViewActivity reads exactly these, so it does the work.
 */
public class CustomPhotoPreviewActivity extends CustomPicPreViewActivity {
}
