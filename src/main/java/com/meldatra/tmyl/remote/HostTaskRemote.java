package com.meldatra.tmyl.remote;

import com.meldatra.tmyl.contract.ModelContract;

/**
 * The model of HostTaskPresenter; it declares no requests of its own.
 */
public class HostTaskRemote extends BaseRemote implements ModelContract {
}
