/*
 * Adds no members; everything comes from BaseCoverModel, typed as the phone bind contract's model.
 */
package com.meldatra.tmyl.remote;

import com.meldatra.tmyl.contract.PhoneBindContract;

public class RoomCoverModel extends BaseCoverModel implements PhoneBindContract.PhoneBindModel {

}
