package com.meldatra.tmyl.remote;

/**
 * Base of the live-room remotes; the shared SAPI comes from BaseRemote as `api`.
 */
public class BaseLiveModel extends BaseRemote {
}
