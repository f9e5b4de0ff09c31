package com.meldatra.tmyl.bean.response;

import java.util.List;

/**
 * Response of clans/v1/membersList.
 */
public class ClanMemberResponse {
    private List<Member> list;
    private boolean last;

    public List<Member> getList() {
        return list;
    }

    public boolean isLast() {
        return last;
    }

    /**
     * A member of the tribe.
     */
    public static class Member {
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
