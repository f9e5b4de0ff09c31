/*
 * Keeps at most one MediaPlayer: play first stops and releases any current one, then prepares the
 * new source asynchronously and counts as playing only once preparation ends. Every way back to
 * idle goes through stop, which also runs on completion, on a player error and when setDataSource
 * fails. A main-looper Handler reposts progressTask each second while playing; pause and stop
 * remove it and resume posts it again.
 */
package com.comm.lib.util;

import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

/**
 * Plays one voice clip at a time from a URL or path, with pause and resume. getState: 0 idle,
 * 1 playing, 2 paused. The listener hears each change and, while playing, the position in whole
 * seconds once a second.
 */
public class VoicePlayer {

    public static final int STATE_IDLE = 0;
    public static final int STATE_PLAYING = 1;
    public static final int STATE_PAUSED = 2;

    public interface OnPlayListener {
        void onStart();

        void onPause();

        void onResume();

        void onStop();

        void onProgress(int progress);
    }

    /**
     * Bound to the main looper, so progress callbacks run on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer player;
    private OnPlayListener playListener;
    private int state = STATE_IDLE;

    /**
     * Reschedules itself only while a player exists and the state is playing, so a post left over
     * after pause or stop ends the loop; a position of 2500 ms is reported as 2.
     */
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (player != null && state == STATE_PLAYING) {
                if (playListener != null) {
                    playListener.onProgress(player.getCurrentPosition() / 1000);
                }
                handler.postDelayed(this, 1000);
            }
        }
    };

    public void setPlayListener(OnPlayListener playListener) {
        this.playListener = playListener;
    }

    public int getState() {
        return state;
    }

    public void play(String url) {
        // Releasing the old player first keeps a single MediaPlayer alive; the listener hears
        // onStop for the old clip before the new one starts.
        stop();
        player = new MediaPlayer();
        // The state stays idle until this runs, so pause and resume do nothing while the clip is
        // still loading.
        player.setOnPreparedListener(mp -> {
            mp.start();
            state = STATE_PLAYING;
            if (playListener != null) {
                playListener.onStart();
            }
            handler.post(progressTask);
        });
        player.setOnCompletionListener(mp -> stop());
        player.setOnErrorListener((mp, what, extra) -> {
            stop();
            // Returning true marks the error as handled, so the completion listener is not called
            // as well.
            return true;
        });
        try {
            player.setDataSource(url);
            // Preparation is asynchronous; a bad source fails either here or later through the
            // error listener.
            player.prepareAsync();
        } catch (Exception e) {
            stop();
        }
    }

    public void pause() {
        if (player != null && state == STATE_PLAYING) {
            player.pause();
            state = STATE_PAUSED;
            handler.removeCallbacks(progressTask);
            if (playListener != null) {
                playListener.onPause();
            }
        }
    }

    public void resume() {
        if (player != null && state == STATE_PAUSED) {
            player.start();
            state = STATE_PLAYING;
            if (playListener != null) {
                playListener.onResume();
            }
            handler.post(progressTask);
        }
    }

    /** Stops and releases the player; the listener hears onStop when something was loaded. */
    public void stop() {
        // Callbacks are removed even when nothing is loaded, but onStop fires only when a player
        // existed, so repeated stop calls notify once.
        handler.removeCallbacks(progressTask);
        if (player != null) {
            player.release();
            player = null;
            state = STATE_IDLE;
            if (playListener != null) {
                playListener.onStop();
            }
        }
    }

    /** The clip's length in milliseconds, 0 when it cannot be read. */
    public int getDuration(String url) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // Anything starting with http, https included, uses the URL-with-headers form with no
            // headers; other strings are taken as local paths.
            if (url.startsWith("http")) {
                retriever.setDataSource(url, new HashMap<>());
            } else {
                retriever.setDataSource(url);
            }
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The duration metadata is a decimal string in milliseconds; a value that does not
            // parse ends in the catch and gives 0.
            return duration == null ? 0 : Integer.parseInt(duration);
        } catch (Exception e) {
            return 0;
        } finally {
            try {
                // Failures while releasing are swallowed so they cannot replace the result already
                // chosen.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
