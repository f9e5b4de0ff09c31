/*
 * Lists the big expressions a user can send, and each ExpressionMsg pairs an id with an animation
 * URL. A null or empty list leaves nothing to pick from.
 */
package com.meldatra.tmyl.bean.response;

import java.util.List;

/**
 * Response of room/v1/getExpressionMsg.
 */
public class ExpressionMsgResponse {
    /**
     * Big expressions that can be sent
     */
    private List<ExpressionMsg> expressionMsgList;

    public List<ExpressionMsg> getExpressionMsgList() {
        return expressionMsgList;
    }

    public static class ExpressionMsg {
        /**
         * SVGA animation URL of the expression
         */
        private String expressMove;

        public String getExpressMove() {
            return expressMove;
        }

        /**
         * Id sent with SendExpressionMsgRequest
         */
        private String id;

        public String getId() {
            return id;
        }
    }
}
