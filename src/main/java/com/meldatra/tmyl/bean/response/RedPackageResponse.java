/*
 * Holds the usable red packages as RedPackageVO items; getList returns the stored list, null if
 * never assigned.
 */
package com.meldatra.tmyl.bean.response;

import java.util.List;

/**
 * Response of other/v1/getMyRedPackage.
 */
public class RedPackageResponse {
    /**
     * The user's red packages usable for this pay entry
     */
    private List<RedPackageVO> list;

    public List<RedPackageVO> getList() {
        return list;
    }
}
