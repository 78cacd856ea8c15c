/*
 * Two-button prompt that answers its caller: share finishes with RESULT_OK, cancel with
 * RESULT_CANCELED, and the caller decides what to do next.
 */
package com.sh.iwantstudy.activity.common;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.sh.iwantstudy.R;

/**
 * The prompt after a work was uploaded to a competition
 * ("showShare"): "分享" answers RESULT_OK and the post detail opens the share board, "取消" answers
 * RESULT_CANCELED.
 */
public class ShareUploadActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_upload);
        findViewById(R.id.btn_shareupload_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result is set before finish so that it reaches the caller; the system back
                // key also gives RESULT_CANCELED, because no result is set.
                setResult(RESULT_OK);
                finish();
            }
        });
        findViewById(R.id.btn_shareupload_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
    }
}
