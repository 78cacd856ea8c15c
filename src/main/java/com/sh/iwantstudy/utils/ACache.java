/*
 * Stores one string per key as a UTF-8 file, named after the key's hash code, inside a folder in
 * the app's cache directory. put overwrites, getAsString reads the whole file back, and remove
 * deletes it. Every get() call makes a new instance over the same folder, so instances share their
 * entries.
 */
package com.sh.iwantstudy.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;

/**
 * A small string cache kept as files in the app's
 * cache folder ("ACache"), one file per key; it keeps the last tag lists of the home and find
 * tabs between starts.
 */
public class ACache {

    private static final Charset UTF8 = Charset.forName("UTF-8");
    private final File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    public static ACache get(Context context) {
        File dir = new File(context.getCacheDir(), "ACache");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new ACache(dir);
    }

    public void put(String key, String value) {
        FileOutputStream out = null;
        try {
            // A null value throws NullPointerException, which the IOException handler does not
            // catch.
            out = new FileOutputStream(fileOf(key));
            out.write(value.getBytes(UTF8));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            close(out);
        }
    }

    /**
     * @return the stored text, or null if nothing is stored under the key
     */
    public String getAsString(String key) {
        File file = fileOf(key);
        if (!file.exists()) {
            return null;
        }
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            // read may return fewer bytes than asked, so this loops until the buffer is full or
            // the stream ends.
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(data, 0, read, UTF8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            close(in);
        }
    }

    public boolean remove(String key) {
        // False when nothing was stored under the key.
        return fileOf(key).delete();
    }

    private File fileOf(String key) {
        // Keys with equal hash codes map to the same file; a null key throws.
        return new File(cacheDir, String.valueOf(key.hashCode()));
    }

    private static void close(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
