/*
 * Wraps the people list of a family invitation as SimpleInfoResponse rows; the list is null if the
 * key is absent.
 */
package com.meldatra.tmyl.bean.response;

import java.util.List;

/**
 * Response of family/v1/invitationPeopleList.
 */
public class InvitationPeopleListResponse {
    private List<SimpleInfoResponse> list;

    public List<SimpleInfoResponse> getList() {
        return list;
    }
}
