/*
 * Stand-in for ByteDance/Pangle's TTAdConstant: the show scene the app names.
 */
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {
    public enum RitScenes {
        /**
         * Only CUSTOMIZE_SCENES exists here; the real enum lists further scenes.
         */
        CUSTOMIZE_SCENES
    }
}
