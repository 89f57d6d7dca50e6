package com.syrovio.common_library.custom.audio;

import android.media.MediaPlayer;

import com.syrovio.common_library.utils.ConstantUtils;
import com.syrovio.common_library.utils.LogUtil;

import java.io.IOException;

/**
 * Plays one voice clip at a time. A clip is played from the voice cache
 * (ConstantUtils.VIDEO_PATH_CACHE), where DownloadTask fetches clips and AudioRecorderButton
 * records them, under the name its URL or path ends with.
 */
public class MediaManager {

    private static MediaPlayer mMediaPlayer;
    /**
     * True only after pause() paused a playing clip; otherwise resume() starts nothing.
     */
    private static boolean isPause;

    /**
     * Stops whatever plays and plays the clip of url; onCompletionListener hears when it ends.
     */
    public static void playSound(String url, MediaPlayer.OnCompletionListener onCompletionListener) {
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
        } else {
            // reset() returns the reused player to the idle state that setDataSource needs. A new
            // player is made only after release().
            mMediaPlayer.reset();
        }
        isPause = false;
        try {
            mMediaPlayer.setOnCompletionListener(onCompletionListener);
            // url must contain a slash. The part from the last slash on, slash included, is
            // appended to the cache folder: ".../v/a.amr" plays the cache folder followed by
            // "/a.amr". A clip not in the cache fails here and is only logged.
            mMediaPlayer.setDataSource(ConstantUtils.VIDEO_PATH_CACHE + url.substring(url.lastIndexOf("/")));
            mMediaPlayer.prepare();
            mMediaPlayer.start();
        } catch (IOException e) {
            LogUtil.e("MediaManager", "cannot play " + url + ": " + e);
        }
    }

    /**
     * Pauses the clip that is playing, for resume().
     */
    public static void pause() {
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            isPause = true;
        }
    }

    public static void resume() {
        if (mMediaPlayer != null && isPause) {
            mMediaPlayer.start();
            isPause = false;
        }
    }

    /**
     * Stops playing and frees the player.
     */
    public static void release() {
        if (mMediaPlayer != null) {
            // A released player cannot be used again, so it is dropped and the next playSound
            // makes a new one.
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        isPause = false;
    }
}
