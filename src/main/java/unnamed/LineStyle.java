/*
 * Holds the settings for drawing one line as plain mutable ints: a width, a main color, start and
 * end colors, and dash color, width and gap color. Each field has one getter and one setter, and
 * neither checks or converts the value.
 */
package unnamed;

public final class LineStyle {

    /**
     * Starts at Integer.MAX_VALUE, like every field but lineColor, so a getter returns that number
     * until its setter runs.
     */
    private int lineWidth = Integer.MAX_VALUE;
    /**
     * The only field with its own default value instead of Integer.MAX_VALUE.
     */
    private int lineColor = 0xFF888888;
    private int lineStartColor = Integer.MAX_VALUE;
    private int lineEndColor = Integer.MAX_VALUE;
    private int lineDashColor = Integer.MAX_VALUE;
    private int lineDashWidth = Integer.MAX_VALUE;
    private int lineDashGapColor = Integer.MAX_VALUE;

    public final int getLineWidth() {
        return lineWidth;
    }

    /**
     * Zero, negative values and Integer.MAX_VALUE are stored as given.
     */
    public final void setLineWidth(int lineWidth) {
        this.lineWidth = lineWidth;
    }

    public final int getLineColor() {
        return lineColor;
    }

    public final void setLineColor(int lineColor) {
        this.lineColor = lineColor;
    }

    public final int getLineStartColor() {
        return lineStartColor;
    }

    public final void setLineStartColor(int lineStartColor) {
        this.lineStartColor = lineStartColor;
    }

    public final int getLineEndColor() {
        return lineEndColor;
    }

    public final void setLineEndColor(int lineEndColor) {
        this.lineEndColor = lineEndColor;
    }

    public final int getLineDashColor() {
        return lineDashColor;
    }

    public final void setLineDashColor(int lineDashColor) {
        this.lineDashColor = lineDashColor;
    }

    public final int getLineDashWidth() {
        return lineDashWidth;
    }

    public final void setLineDashWidth(int lineDashWidth) {
        this.lineDashWidth = lineDashWidth;
    }

    public final int getLineDashGapColor() {
        return lineDashGapColor;
    }

    public final void setLineDashGapColor(int lineDashGapColor) {
        this.lineDashGapColor = lineDashGapColor;
    }
}
