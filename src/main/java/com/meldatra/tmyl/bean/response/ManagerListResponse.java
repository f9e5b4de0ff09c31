package com.meldatra.tmyl.bean.response;

import java.util.List;

/**
 * Response of room/v1/managerList: the room's managers.
 */
public class ManagerListResponse {
    private List<SPUser> list;

    public List<SPUser> getList() {
        return list;
    }
}
