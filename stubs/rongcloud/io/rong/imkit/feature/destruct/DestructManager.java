// Stand-in for RongCloud IMKit's DestructManager: the burn-after-reading mode. Nothing turns it on in the
// stand-in kit, so it stays off.
package io.rong.imkit.feature.destruct;

public class DestructManager {
    /** How long a burnt voice message lasts once heard, in seconds. */
    public static final long VOICE_DESTRUCT_TIME = 10;
    private static boolean active;

    public static boolean isActive() {
        return active;
    }
}
