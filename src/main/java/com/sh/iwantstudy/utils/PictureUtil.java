/*
 * Prepares pictures for upload by decoding them at a reduced sample size and writing them as JPEG
 * files into the cache folder. It also turns any Drawable into a Bitmap and recursively empties or
 * removes folders. getSmallBitmap and bitmapTofile are independent; a caller chains them to get a
 * small file from a large picture.
 */
package com.sh.iwantstudy.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.sh.iwantstudy.constant.Constant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shrinks pictures before upload and manages the picture cache folder (Constant.IMAGE_CACHE_DIR).
 */
public class PictureUtil {

    private static final int SMALL_WIDTH = 480;
    private static final int SMALL_HEIGHT = 800;

    /**
     * Decodes the picture at filePath sampled down to about 480x800 (a power-of-two step, so
     * the result is never smaller than that); null if it cannot be decoded.
     */
    public static Bitmap getSmallBitmap(String filePath) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass only fills outWidth and outHeight, without allocating pixels; the flag
        // must be cleared before the second pass, or no bitmap is returned.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        options.inSampleSize = calculateInSampleSize(options, SMALL_WIDTH, SMALL_HEIGHT);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }

    /**
     * Doubles the sample while the halved size divided by it still reaches the target on both
     * sides, so the decoded size stays at least reqWidth x reqHeight. For a 3000x4000 picture the
     * halves are 1500x2000: sample 1 passes (1500≥480, 2000≥800), sample 2 passes (750, 1000), and
     * sample 4 stops (500<800), so it returns 4 and the decode is 750x1000. Pictures within the
     * target on both sides keep 1.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * Writes bitmap as a JPEG (quality 80) to a new file in Constant.IMAGE_CACHE_DIR.
     */
    public static File bitmapTofile(Bitmap bitmap) throws IOException {
        File dir = new File(Constant.IMAGE_CACHE_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        FileOutputStream fos = new FileOutputStream(file);
        try {
            // JPEG at quality 80 keeps the file small; any transparency in the bitmap is lost in
            // this format.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            fos.flush();
        } finally {
            fos.close();
        }
        return file;
    }

    /**
     * Returns a BitmapDrawable's own bitmap as it is; any other drawable is painted at its
     * intrinsic size, which must be at least 1x1, because drawables without a size report -1 and
     * createBitmap rejects that.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        // A drawable that is not opaque needs an alpha channel (ARGB_8888, 4 bytes a pixel); an
        // opaque one fits RGB_565 at 2 bytes.
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
        Bitmap bitmap = Bitmap.createBitmap(width, height, config);
        Canvas canvas = new Canvas(bitmap);
        // draw paints only inside the bounds, so they are set to the whole bitmap first.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Deletes the files under filePath; with deleteThisPath the (then empty) folders and
     * filePath itself too.
     */
    public static void deleteFolderFile(String filePath, boolean deleteThisPath) {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        File file = new File(filePath);
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File f : files) {
                    // Children are always deleted with deleteThisPath true, so subfolders are
                    // emptied and removed before this level is handled.
                    deleteFolderFile(f.getAbsolutePath(), true);
                }
            }
        }
        // A folder is deleted only once empty, because File.delete fails on a non-empty folder; a
        // child that could not be deleted keeps its folder in place. With false, filePath survives
        // even when it is a plain file.
        if (deleteThisPath) {
            if (!file.isDirectory()) {
                file.delete();
            } else {
                String[] rest = file.list();
                if (rest == null || rest.length == 0) {
                    file.delete();
                }
            }
        }
    }
}
