// Stand-in for PictureSelector (see com.luck.picture.lib.PictureSelector): the media kinds.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    public static int ofImage() {
        return 1;
    }
}
