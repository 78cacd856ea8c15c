// Stand-in for MediaPicker (not served by any registry): reads a video's size and
// length with MediaMetadataRetriever (0 when it cannot be read) and a content Uri's file path.
package vn.tungdx.mediapicker.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;

public class MediaUtils {
    /** "widthxheight" of the video at path, "0x0" when it cannot be read. */
    public static String getVideoWH(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String w = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String h = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            return (w == null ? "0" : w) + "x" + (h == null ? "0" : h);
        } catch (RuntimeException e) {
            return "0x0";
        } finally {
            release(retriever);
        }
    }

    /** Length in ms, 0 when it cannot be read. */
    public static long getDuration(Context context, String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return duration(retriever);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            release(retriever);
        }
    }

    public static long getDuration(Context context, Uri uri) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, uri);
            return duration(retriever);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            release(retriever);
        }
    }

    public static String getRealVideoPathFromURI(ContentResolver contentResolver, Uri contentUri) {
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(contentUri, new String[]{MediaStore.Video.Media.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
            }
            return null;
        } catch (RuntimeException e) {
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private static long duration(MediaMetadataRetriever retriever) {
        String d = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        return d == null ? 0 : Long.parseLong(d);
    }

    private static void release(MediaMetadataRetriever retriever) {
        try {
            retriever.release();
        } catch (Exception ignored) {
        }
    }
}
