package com.meldatra.tmyl.view.widget.dialog;

/**
 * Only its Builder is reached, from DialogHelper, and nothing is set on it yet.
 */
public class CommRightBlueDialog {

    public static class Builder {
    }
}
