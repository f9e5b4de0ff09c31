package com.meldatra.tmyl.remote;

/**
 * The one-key match repository. The match requests themselves go through ApiRepository.
 */
public class MatchRepository extends BaseRemote {

    private static class Holder {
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
