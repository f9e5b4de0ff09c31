/*
 * Declares no members of its own; it only ties BaseRemote to BlankPresenterContract.
 */
package com.meldatra.tmyl.remote;

import com.meldatra.tmyl.contract.BlankPresenterContract;

public class PlaceholderRemote extends BaseRemote implements BlankPresenterContract {
}
