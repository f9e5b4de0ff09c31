/*
 * A Serializable holder of one prop's name, which is null when absent.
 */
package com.meldatra.tmyl.bean.response;

import java.io.Serializable;

public class PropInfo implements Serializable {
    /**
     * Prop name
     */
    private String name;

    public String getName() {
        return name;
    }
}
