/*
 * Lists a family's envelopes; each reuses the chat message envelope type and adds a share count
 * and a finished flag.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.message.content.RedEnvelopeMsg;

import java.util.List;

/**
 * Response of family/v1/getRedEnvelopesList.
 */
public class RedEnvelopesListResponse {
    /**
     * The family's envelopes
     */
    private List<RedEnvelope> list;

    public List<RedEnvelope> getList() {
        return list;
    }

    /**
     * One envelope, named as its chat message names it, with its count and whether all of it
     * was grabbed.
     */
    public static class RedEnvelope extends RedEnvelopeMsg {
        /**
         * Number of shares
         */
        private int num;
        /**
         * True when no share is left
         */
        private boolean finished;

        /**
         * Zero when never assigned, since the field is a primitive int.
         */
        public int getNum() {
            return num;
        }

        /**
         * False by default, so an entry with no flag reads as still open.
         */
        public boolean isFinished() {
            return finished;
        }
    }
}
