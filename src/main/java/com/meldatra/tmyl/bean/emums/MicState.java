/*
 * Maps mic seat states to the integer codes the server uses, and maps those codes back to states.
 */
package com.meldatra.tmyl.bean.emums;

/**
 * State of a mic seat; MicVO carries it as a number.
 */
public enum MicState {
    HOLD(0),
    FORBID(1),
    CLOSE(2);

    /**
     * Code the server uses.
     */
    private int value;

    MicState(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * The state whose code is value.
     *
     * @throws IllegalArgumentException when no state has that code
     */
    public static MicState valueOf(int value) {
        // Overloads the generated valueOf(String) and scans values() in order, so 2 returns CLOSE,
        // while 3 matches nothing and throws.
        for (MicState state : values()) {
            if (state.value == value) {
                return state;
            }
        }
        throw new IllegalArgumentException("No MicState with value " + value);
    }
}
