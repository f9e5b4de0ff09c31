package com.meldatra.tmyl.bean.vo;

/**
 * One record of a room auction.
 */
public class AuctionRecordVO {
}
