/*
 * Hands recording to whichever app answers ACTION_VIDEO_CAPTURE, then turns the returned URI into
 * a file path before finishing; every outcome ends the activity with a result.
 */
package com.sh.iwantstudy.activity.publish;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;

/**
 * Records a video of at most "max" milliseconds and
 * returns its file path in the "videoPath" extra (RESULT_OK), or RESULT_CANCELED. Recording is
 * left to the device's camera app.
 */
public class VideoRecorderActivity extends AppCompatActivity {

    private static final int REQUEST_CAPTURE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the capture request is already pending, so launching it again would
        // open a second recorder; the result still arrives in onActivityResult.
        if (savedInstanceState != null) {
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // The limit is in seconds and max in milliseconds; integer division turns 15000 into 15,
        // and anything under 1000, including a missing extra, into 0.
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, getIntent().getIntExtra("max", 0) / 1000);
        // When no app can record, the caller gets RESULT_CANCELED at once.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, REQUEST_CAPTURE);
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String path = null;
        if (requestCode == REQUEST_CAPTURE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            path = getPath(data.getData());
        }
        if (path != null) {
            Intent result = new Intent();
            result.putExtra("videoPath", path);
            setResult(RESULT_OK, result);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private String getPath(Uri uri) {
        // file: URIs already carry the path; other URIs are looked up through the DATA column,
        // giving null when the query or its first row is missing.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Video.Media.DATA}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }
}
