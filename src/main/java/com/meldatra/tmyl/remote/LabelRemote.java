package com.meldatra.tmyl.remote;

import com.comm.lib.mvp.RemoteModel;

/**
 * The model of LabelPresenter, whose labels come from an asset; it declares no requests.
 */
public class LabelRemote extends BaseRemote implements RemoteModel {
}
