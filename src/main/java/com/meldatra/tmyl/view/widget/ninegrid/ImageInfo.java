/*
 * Plain public fields with no logic; Serializable, so a list of them can be put in a Bundle or
 * Intent extra.
 */
package com.meldatra.tmyl.view.widget.ninegrid;

import java.io.Serializable;

/**
 * One image of a nine-grid: its url, and the size and window position of its cell (filled in on
 * click, for the preview).
 */
public class ImageInfo implements Serializable {
    public String url;
    public int w;
    public int h;
    public int x;
    public int y;
}
