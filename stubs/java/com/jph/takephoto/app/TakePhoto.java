// Stand-in for TakePhoto (not served by any registry): camera/gallery/crop helper.
package com.jph.takephoto.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TException;
import com.jph.takephoto.model.TResult;

/**
 * This stub declares only the lifecycle and crop calls; TakePhoto's interface also picks and
 * captures photos.
 */
public interface TakePhoto {
    void onCreate(Bundle savedInstanceState);

    void onSaveInstanceState(Bundle outState);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onCrop(Uri imageUri, Uri outPutUri, CropOptions options) throws TException;

    interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}
