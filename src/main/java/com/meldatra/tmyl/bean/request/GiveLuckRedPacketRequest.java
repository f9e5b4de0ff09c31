package com.meldatra.tmyl.bean.request;

/**
 * room/v1/giveLuckRedPacket 的请求体
 */
public class GiveLuckRedPacketRequest {
}
