// Stand-in for RongCloud IMKit's AudioPlayManager: plays voice messages. Nothing is played in process;
// stopping is accepted.
package io.rong.imkit.manager;

public class AudioPlayManager {
    private static final AudioPlayManager INSTANCE = new AudioPlayManager();

    public static AudioPlayManager getInstance() {
        return INSTANCE;
    }

    /**
     * Empty here; RongCloud's stops playing audio.
     */
    public void stopPlay() {
    }
}
