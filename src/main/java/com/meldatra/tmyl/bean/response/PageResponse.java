/*
 * Generic page holder that response classes such as MyFansResponse extend, fixing T to their row
 * type.
 */
package com.meldatra.tmyl.bean.response;

import java.util.List;

/**
 * One page of a list; T is the type of its rows.
 */
public class PageResponse<T> {
    /**
     * Rows of the page
     */
    private List<T> list;

    public List<T> getList() {
        return list;
    }
}
