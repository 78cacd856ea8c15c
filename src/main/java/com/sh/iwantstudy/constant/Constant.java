/*
 * Every path is built once, when the class first loads, from the external storage root, so a later
 * change to that root is not reflected. The paths are plain strings, and nothing here creates the
 * folders or files.
 */
package com.sh.iwantstudy.constant;

import android.os.Environment;

import java.io.File;

/**
 * App constants that are not request keys: local cache paths, the screen filter months and the
 * home list status.
 */
public class Constant {

    /**
     * The app's folder on external storage.
     */
    public static final String WYX_CACHE_FOLDER = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "5151study" + File.separator;

    /**
     * Compressed/uploaded pictures; ends with a separator, so a file name can be appended.
     * WelcomeActivity empties this folder at start.
     */
    public static final String IMAGE_CACHE_DIR = WYX_CACHE_FOLDER + "data" + File.separator + "image" + File.separator;

    /**
     * The answer recorded in a game (raw s16le, 48 kHz mono), written by FileUtil.writeAudioDataToFile.
     */
    public static final String FULL_GAME_FILE_PCM = WYX_CACHE_FOLDER + "game_temp.pcm";

    /**
     * FULL_GAME_FILE_PCM resampled to 16 kHz for speech recognition.
     */
    public static final String FULL_GAME_FILE_OUTPUT_PCM = WYX_CACHE_FOLDER + "game_output.pcm";

    /**
     * Game result pictures for saving and sharing.
     */
    public static final String GAME_SNAP_PNG = WYX_CACHE_FOLDER + "game_snap.png";
    /**
     * JPEG counterpart of GAME_SNAP_PNG in the same folder; both are fixed names, so each new
     * result picture overwrites the previous one.
     */
    public static final String GAME_SNAP_JPG = WYX_CACHE_FOLDER + "game_snap.jpg";

    /**
     * The "date" values of the time filter, in the order of its rows (18年11月 ... 19年4月).
     */
    public static final String[] timeArr = {"2018-11", "2018-12", "2019-01", "2019-02", "2019-03", "2019-04"};

    /**
     * Whose view a home/mine list shows.
     */
    public enum HomeStatus {
        /**
         * Only two values, so a switch over it has just these cases to cover.
         */
        Study, Teacher
    }
}
