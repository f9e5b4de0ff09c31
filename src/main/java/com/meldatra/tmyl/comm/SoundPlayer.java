/*
 * Plays a looping sound from one shared SoundPool that holds two raw samples. init must load them
 * before playRing. mute and stop act on the stream that playRing last started.
 */
package com.meldatra.tmyl.comm;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.meldatra.tmyl.R;

public class SoundPlayer {
    private static class SoundPlayerHolder {
        private static final SoundPlayer INSTANCE = new SoundPlayer();
    }

    public static SoundPlayer getInstance() {
        return SoundPlayerHolder.INSTANCE;
    }

    private SoundPlayer() {
    }


    public SoundPool soundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
    private float volume = 0.7f;
    public SoundPlayer instance;
    private int streamId;

    public void init(Context context) {
        if (instance == null) {
            instance = new SoundPlayer();
        }
        soundPool.load(context, R.raw.voip_outgoing_ring, 1);
        soundPool.load(context, R.raw.onekey_match, 2);
    }

    public void playRing() {
        // Plays sound ID 2, so it depends on init having loaded both samples first. A loop of -1
        // repeats until stop, and the current volume, muted or not, applies from the start.
        streamId = soundPool.play(2, volume, volume, 0, -1, 1);
    }

    public void mute(boolean isMute) {

        // The value is kept as well, so a ring started while muted starts silent.
        volume = isMute ? 0 : 0.7f;
        soundPool.setVolume(streamId, volume, volume);
    }

    public void stop() {
        soundPool.stop(streamId);
    }

}
