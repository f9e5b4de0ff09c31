package com.meldatra.tmyl.remote;

import com.meldatra.tmyl.contract.SongListContract;

/**
 * The model of SongListPresenter, whose songs come from the device; it declares no requests.
 */
public class SongListModel extends BaseRemote implements SongListContract.Model {
}
