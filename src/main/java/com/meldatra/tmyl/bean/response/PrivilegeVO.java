/*
 * One privilege of a noble rank, as listed in NobleListResponse.Noble: its type, name and
 * description, all plain strings.
 */
package com.meldatra.tmyl.bean.response;

public class PrivilegeVO {

    /**
     * Privilege type
     */
    private String type;

    public String getType() {
        return type;
    }

    /**
     * Privilege name
     */
    private String name;

    public String getName() {
        return name;
    }

    /**
     * What the privilege gives
     */
    private String desc;

    public String getDesc() {
        return desc;
    }
}
