/*
 * Holds one ad space's show flag and its picture list. An unset show flag reads as false by Java
 * default.
 */
package com.meldatra.tmyl.bean.vo;

import java.io.Serializable;
import java.util.List;

/**
 * The ads of one ad space.
 */
public class AdvertisingVO implements Serializable {
    /**
     * Whether the space shows ads at all.
     */
    private boolean show;

    /**
     * Ads pictures.
     */
    private List<AdsPictureVO> adsPictures;

    public boolean isShow() {
        return show;
    }

    /**
     * May be null or empty, so check it before showing the first picture.
     */
    public List<AdsPictureVO> getAdsPictures() {
        return adsPictures;
    }
}
