/*
 * Holds news lines as Strings; getContents returns the stored list, null if never assigned.
 */
package com.meldatra.tmyl.bean.response;

import java.util.List;

/**
 * Response of home/v1/getTvWallNewsRecords.
 */
public class TvWallNewsRecordsResponse {
    /**
     * News lines
     */
    private List<String> contents;

    public List<String> getContents() {
        return contents;
    }
}
