/*
 * Declares no members of its own; all behavior comes from BaseLiveModel, exposed as ModelContract.
 */
package com.meldatra.tmyl.remote;

import com.meldatra.tmyl.contract.ModelContract;

public class RoomModel extends BaseLiveModel implements ModelContract {

}
