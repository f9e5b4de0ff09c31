package com.meldatra.tmyl.bean.response;

import java.io.Serializable;

/**
 * Response of room/v2/getRoomTypes.
 */
public class GetRoomTypesResponseV2 implements Serializable {
}
