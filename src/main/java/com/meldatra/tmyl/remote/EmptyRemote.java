package com.meldatra.tmyl.remote;

import com.comm.lib.mvp.RemoteModel;

/**
 * The model of EmptyPresenter; it declares no requests of its own.
 */
public class EmptyRemote extends BaseRemote implements RemoteModel {
}
