/*
 * A long press starts an MP3Recorder writing a new file in the app's cache folder. ACTION_UP or
 * ACTION_CANCEL on the button stops it and restores the label. Only a normal release reports the
 * elapsed seconds and file path to the finish listener. startRecord and onTouchEvent share the
 * recorder, file and start time fields.
 */
package com.sh.iwantstudy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.czt.mp3recorder.MP3Recorder;

import java.io.File;

/**
 * Hold-to-talk button. A long press starts an MP3
 * recording (and tells the long-click listener), releasing it stops the recording and reports its
 * length in seconds and the file path.
 */
public class AudioRecorderButton extends Button {

    private AudioRecorderFinishListener mFinishListener;
    private AudioRecorderLongClickLisetener mLongClickLisetener;
    /**
     * Non-null only while recording; onTouchEvent uses it to know whether a release has a
     * recording to stop.
     */
    private MP3Recorder mRecorder;
    private File mFile;
    private long mStartTime;

    public AudioRecorderButton(Context context) {
        this(context, null);
    }

    public AudioRecorderButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("按住 说话");
        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The listener is told before recording starts.
                if (mLongClickLisetener != null) {
                    mLongClickLisetener.onLongClick(v);
                }
                startRecord();
                // Returning true consumes the long press, so no click follows the release.
                return true;
            }
        });
    }

    private void startRecord() {
        // Each recording gets a new file; files are not removed after reporting.
        mFile = new File(getContext().getCacheDir(), "voice_" + System.currentTimeMillis() + ".mp3");
        mRecorder = new MP3Recorder(mFile);
        try {
            mRecorder.start();
            mStartTime = System.currentTimeMillis();
            setText("松开 结束");
        } catch (Exception e) {
            e.printStackTrace();
            // Clearing the recorder after a failed start means the release stops nothing and
            // reports nothing.
            mRecorder = null;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // A cancel, such as a parent taking over the gesture, stops and resets like a release, but
        // only UP reports the file.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && mRecorder != null) {
            mRecorder.stop();
            mRecorder = null;
            setText("按住 说话");
            // Wall-clock length: 2350 ms gives 2.35.
            float seconds = (System.currentTimeMillis() - mStartTime) / 1000f;
            if (mFinishListener != null && action == MotionEvent.ACTION_UP) {
                mFinishListener.onFinish(seconds, mFile.getAbsolutePath());
            }
        }
        // Every event still goes to the base class, whose long-press detection fires onLongClick.
        return super.onTouchEvent(event);
    }

    public void setOnAudioRecorderFinishListener(AudioRecorderFinishListener listener) {
        mFinishListener = listener;
    }

    public void setOnAudioRecorderLongClickLisetener(AudioRecorderLongClickLisetener listener) {
        mLongClickLisetener = listener;
    }

    public interface AudioRecorderFinishListener {
        void onFinish(float seconds, String filePath);
    }

    public interface AudioRecorderLongClickLisetener {
        void onLongClick(View view);
    }
}
