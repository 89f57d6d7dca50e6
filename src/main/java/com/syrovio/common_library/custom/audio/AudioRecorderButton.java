package com.syrovio.common_library.custom.audio;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.syrovio.common_library.utils.ConstantUtils;
import com.syrovio.common_library.utils.LogUtil;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

/**
 * Hold to talk: a long press asks the screen (OnItemLongClickListener) whether it may record; the
 * screen calls setState() to start. The clip (AMR) is recorded into the voice cache while the
 * finger stays down, and when it lifts AudioFinishRecorderListener gets its length in seconds and
 * its path. The hint for the user (the time recorded so far, or "按住说话") goes to
 * OnMySetTextListener.
 */
public class AudioRecorderButton extends AppCompatButton {

    private static final String TEXT_NORMAL = "按住说话";

    private OnMySetTextListener onMySetTextListener;
    private OnItemLongClickListener onItemLongClickListener;
    private AudioFinishRecorderListener audioFinishRecorderListener;

    private MediaRecorder mediaRecorder;
    private RandomAccessFile outputFile;
    private String filePath;
    private long startTime;
    private boolean isRecording;

    /**
     * Shows the time recorded so far, once a second.
     */
    private final Runnable timeTick = new Runnable() {
        @Override
        public void run() {
            // elapsedRealtime keeps counting through sleep and ignores wall-clock changes. Integer
            // division floors the value, so 2.9 s shows as 2.
            long seconds = (SystemClock.elapsedRealtime() - startTime) / 1000;
            showText("松开结束 " + seconds + "\"");
            // Reposts itself on this view's queue every second. Only the removeCallbacks in
            // finishRecording stops it.
            postDelayed(this, 1000);
        }
    };

    public AudioRecorderButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemLongClickListener != null) {
                    onItemLongClickListener.onItemLongClick();
                }
                // Returning true consumes the long press, so lifting the finger afterwards fires
                // no click as well.
                return true;
            }
        });
    }

    /**
     * Starts recording (the screen has the microphone and storage permissions).
     */
    public void setState() {
        // The result is not checked. If the folder is missing, RandomAccessFile below throws and
        // the catch cleans up.
        new File(ConstantUtils.VIDEO_PATH_CACHE).mkdirs();
        filePath = ConstantUtils.VIDEO_PATH_CACHE + File.separator + UUID.randomUUID() + ".amr";
        try {
            // The recorder writes through this file's descriptor, so the file stays open until
            // closeRecorder has released the recorder.
            outputFile = new RandomAccessFile(filePath, "rw");
            mediaRecorder = new MediaRecorder();
            // MediaRecorder needs source, format, encoder, output, prepare and start in this
            // order. A call out of order throws IllegalStateException, which the catch takes.
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mediaRecorder.setOutputFile(outputFile.getFD());
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (IOException | RuntimeException e) {
            LogUtil.e("AudioRecorderButton", "cannot record: " + e);
            closeRecorder();
            // A failed start leaves no file in the cache. isRecording stays false, so the coming
            // lift is ignored.
            new File(filePath).delete();
            return;
        }
        // Set only once start() succeeded. onTouchEvent then finishes only a running recorder,
        // never a null one.
        isRecording = true;
        startTime = SystemClock.elapsedRealtime();
        // Runs the first tick at once, which shows 0 seconds, and then every second.
        timeTick.run();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // CANCEL is handled like a lift (for example, when a parent takes the gesture), so the
        // recorder never runs on without a finger down. super still gets every event for the
        // pressed state.
        if (isRecording && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            finishRecording();
        }
        return super.onTouchEvent(event);
    }

    /**
     * Ends the recording the lifted finger closes and hands the clip on. A recording stopped
     * before the recorder had any sound (MediaRecorder.stop() then throws) leaves no clip.
     */
    private void finishRecording() {
        // Cleared first, so a second UP or CANCEL cannot stop the recorder twice.
        isRecording = false;
        removeCallbacks(timeTick);
        // Measured before stop(). The length keeps its fraction, e.g. 2500 ms gives 2.5.
        double seconds = (SystemClock.elapsedRealtime() - startTime) / 1000.0;
        boolean recorded = true;
        try {
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            recorded = false;
        }
        // Release and close run on both paths, so the file is closed before it is deleted or
        // handed on.
        closeRecorder();
        showText(TEXT_NORMAL);
        if (!recorded) {
            new File(filePath).delete();
        } else if (audioFinishRecorderListener != null) {
            audioFinishRecorderListener.onFinish(seconds, filePath);
        }
    }

    private void closeRecorder() {
        if (mediaRecorder != null) {
            mediaRecorder.release();
            // Nulled so later calls skip it. Both the start failure and finishRecording come
            // through here.
            mediaRecorder = null;
        }
        if (outputFile != null) {
            try {
                outputFile.close();
            } catch (IOException e) {
                LogUtil.e("AudioRecorderButton", "cannot close " + filePath + ": " + e);
            }
            outputFile = null;
        }
    }

    private void showText(String text) {
        if (onMySetTextListener != null) {
            onMySetTextListener.setText(text);
        }
    }

    public void setOnMySetTextListener(OnMySetTextListener onMySetTextListener) {
        this.onMySetTextListener = onMySetTextListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public void setAudioFinishRecorderListener(AudioFinishRecorderListener audioFinishRecorderListener) {
        this.audioFinishRecorderListener = audioFinishRecorderListener;
    }

    /**
     * Shows the user a hint about the recording.
     */
    public interface OnMySetTextListener {
        void setText(String text);
    }

    /**
     * A long press on the button: the screen checks its permissions and calls setState().
     */
    public interface OnItemLongClickListener {
        void onItemLongClick();
    }

    /**
     * A clip was recorded: its length in seconds and its file.
     */
    public interface AudioFinishRecorderListener {
        void onFinish(double seconds, String filePath);
    }
}
