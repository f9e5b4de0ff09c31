/*
 * Immutable pair of a hex colour string and the text drawn in that colour, both set once by the
 * constructor.
 */
package com.meldatra.tmyl.bean.other;

/**
 * A coloured piece of text in a chat line.
 */
public class TagTextModel {
    /**
     * Hex colour, e.g. "#92D1E0".
     */
    private String color;

    /**
     * Text.
     */
    private String text;

    public TagTextModel(String color, String text) {
        this.color = color;
        this.text = text;
    }

    public String getColor() {
        return color;
    }

    public String getText() {
        return text;
    }
}
