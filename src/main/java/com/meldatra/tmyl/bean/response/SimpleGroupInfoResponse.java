/*
 * Holds a group's id, name and cover url, each a String read only through a getter and null if
 * never assigned.
 */
package com.meldatra.tmyl.bean.response;

/**
 * Response of family/v1/simpleGroupInfo.
 */
public class SimpleGroupInfoResponse {
    /**
     * Group id
     */
    private String id;

    /**
     * Group name
     */
    private String name;

    /**
     * Group cover url
     */
    private String cover;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }
}
