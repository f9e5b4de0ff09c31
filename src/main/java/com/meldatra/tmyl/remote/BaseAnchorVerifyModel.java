package com.meldatra.tmyl.remote;

/**
 * Base of the anchor-verify step remotes; the shared SAPI comes from BaseRemote as `api`.
 */
public class BaseAnchorVerifyModel extends BaseRemote {
}
