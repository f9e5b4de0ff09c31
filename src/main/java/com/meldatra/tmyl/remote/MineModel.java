package com.meldatra.tmyl.remote;

import com.meldatra.tmyl.contract.UserProfileContract;

/**
 * The model of MinePresenterImpl, which reads the user from UserSession; it declares no requests.
 */
public class MineModel extends BaseRemote implements UserProfileContract.Model {
}
