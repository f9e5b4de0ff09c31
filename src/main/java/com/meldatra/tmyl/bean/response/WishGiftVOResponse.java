/*
 * Wraps the WishInfo list; getList hands back the held list itself, or null when unset.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.other.WishInfo;

import java.util.List;

/**
 * Response of wish/v1/getWishes: the anchor's wishes.
 */
public class WishGiftVOResponse {
    private List<WishInfo> list;

    public List<WishInfo> getList() {
        return list;
    }
}
