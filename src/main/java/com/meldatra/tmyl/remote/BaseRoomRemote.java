package com.meldatra.tmyl.remote;

/**
 * Base of the room remotes; the shared SAPI comes from BaseRemote as `api`.
 */
public class BaseRoomRemote extends BaseRemote {
}
