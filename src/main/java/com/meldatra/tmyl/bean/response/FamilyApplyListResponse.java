/*
 * Lists applications to join a family. Each Apply holds an application id, the applicant's
 * nickname and the apply time.
 */
package com.meldatra.tmyl.bean.response;

import java.util.List;

/**
 * Response of family/v1/queryFamilyApplyList.
 */
public class FamilyApplyListResponse {
    private List<Apply> list;

    public List<Apply> getList() {
        return list;
    }

    /**
     * One application to join the family.
     */
    public static class Apply {
        private String applyId;
        private String nickName;
        /**
         * When the user applied
         */
        private String time;

        public String getApplyId() {
            return applyId;
        }

        public String getNickName() {
            return nickName;
        }

        /**
         * Returns the apply time as the raw string, and no parsing or formatting is done here.
         */
        public String getTime() {
            return time;
        }
    }
}
