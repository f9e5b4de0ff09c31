package com.meldatra.tmyl.bean.response;

/**
 * Response of room/v1/giveLuckRedPacket.
 */
public class GiveLuckRedPacketResponse {
}
