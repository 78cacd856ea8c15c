// Stand-in for MediaPicker (not served by any registry): the picker screen is not
// here: open() shows nothing, so no result comes back. A result Intent carrying Uris under
// EXTRA_MEDIA_SELECTED (as a test may send) is read back as video items.
package vn.tungdx.mediapicker.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import vn.tungdx.mediapicker.MediaItem;
import vn.tungdx.mediapicker.MediaOptions;

/**
 * This is no Activity, unlike MediaPicker's class, so it cannot be declared in a manifest or
 * started.
 */
public class MediaPickerActivity {
    public static final String EXTRA_MEDIA_SELECTED = "extra_media_selected";

    public static void open(Activity activity, int requestCode, MediaOptions options) {
    }

    public static void open(Fragment fragment, int requestCode, MediaOptions options) {
    }

    public static List<MediaItem> getMediaItemSelected(Intent intent) {
        if (intent == null) {
            return null;
        }
        ArrayList<Uri> uris = intent.getParcelableArrayListExtra(EXTRA_MEDIA_SELECTED);
        if (uris == null) {
            return null;
        }
        List<MediaItem> items = new ArrayList<>();
        for (Uri uri : uris) {
            items.add(new MediaItem(MediaItem.VIDEO, uri));
        }
        return items;
    }
}
