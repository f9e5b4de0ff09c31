/*
 * Declares no members; it only pairs BaseRemote with PlaceholderContract.
 */
package com.meldatra.tmyl.remote;

import com.meldatra.tmyl.contract.PlaceholderContract;

public class PlaceholderApi extends BaseRemote implements PlaceholderContract {

}
