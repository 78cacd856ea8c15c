// Stand-in for PictureSelector (see PictureSelector): the options of one gallery request.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.config.PictureMimeType;

public final class PictureSelectionModel {

    private final Activity activity;
    private final int mimeType;

    PictureSelectionModel(Activity activity, int mimeType) {
        this.activity = activity;
        this.mimeType = mimeType;
    }

    /** The system picker offers no camera entry, so there is nothing to switch. */
    public PictureSelectionModel isCamera(boolean enable) {
        return this;
    }

    public void forResult(int requestCode) {
        Intent pick = new Intent(Intent.ACTION_PICK);
        pick.setType(mimeType == PictureMimeType.ofImage() ? "image/*" : "video/*");
        activity.startActivityForResult(pick, requestCode);
    }
}
