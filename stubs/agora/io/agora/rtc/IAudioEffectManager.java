/*
 * Stand-in for Agora RTC 3.x's io.agora.rtc.IAudioEffectManager: the effect calls the app makes.
 */
package io.agora.rtc;

public interface IAudioEffectManager {
    int preloadEffect(int soundId, String filePath);

    double getEffectsVolume();

    int setEffectsVolume(double volume);
}
