/*
 * Supplies one shared repository object for the match flow, created lazily on the first
 * getInstance call.
 */
package com.meldatra.tmyl.remote;

import com.meldatra.tmyl.contract.SimpleActionContract;

/**
 * The one-key match repository and the model of the match screen. The match requests themselves
 * go through ApiRepository.
 */
public class MatchRepository extends BaseRemote implements SimpleActionContract.Model {

    private static class Holder {
        /**
         * Built when Holder is first touched, which the JVM does once and thread-safely during
         * class initialisation.
         */
        private static final MatchRepository INSTANCE = new MatchRepository();
    }

    public static MatchRepository getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Called before a match starts. Creating the instance takes the shared SAPI, which is all the
     * preparing there is: the caller uses no result.
     */
    public void prepare() {
    }
}
