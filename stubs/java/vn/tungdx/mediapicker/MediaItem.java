// Stand-in for MediaPicker (not served by any registry): a picked photo or video.
package vn.tungdx.mediapicker;

import android.content.Context;
import android.net.Uri;

import vn.tungdx.mediapicker.utils.MediaUtils;

public class MediaItem {
    public static final int PHOTO = 1;
    public static final int VIDEO = 2;

    private final int type;
    private final Uri uriOrigin;

    public MediaItem(int type, Uri uriOrigin) {
        this.type = type;
        this.uriOrigin = uriOrigin;
    }

    public Uri getUriOrigin() {
        return uriOrigin;
    }

    /** The file path of the item: the path of a file Uri, or the MediaStore path of a content Uri. */
    public String getPathOrigin(Context context) {
        if (uriOrigin == null) {
            return null;
        }
        if ("file".equals(uriOrigin.getScheme())) {
            return uriOrigin.getPath();
        }
        return MediaUtils.getRealVideoPathFromURI(context.getContentResolver(), uriOrigin);
    }
}
