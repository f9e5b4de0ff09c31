package com.meldatra.tmyl.bean.response;

import java.util.List;

/**
 * Response of family/v1/invitationPeopleList.
 */
public class InvitationPeopleListResponse {
    private List<People> list;
    private boolean last;

    public List<People> getList() {
        return list;
    }

    public boolean isLast() {
        return last;
    }

    /**
     * One who can be invited.
     */
    public static class People {
        private String userId;
        private String nickname;

        public String getUserId() {
            return userId;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
