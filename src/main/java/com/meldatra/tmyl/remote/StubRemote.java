package com.meldatra.tmyl.remote;

import com.comm.lib.mvp.RemoteModel;

/**
 * The model of StubPresenter; it declares no requests of its own.
 */
public class StubRemote extends BaseRemote implements RemoteModel {
}
