/*
 * Each constructor fills only one of the two fields and leaves the other null, so a request names
 * either a task record or an ad slot, never both.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.AdvertisingSpace;

/**
 * 看视频领奖励 request：任务奖励带 taskLogV2Id，广告位奖励带 advertisingSpace
 */
public class WatchVideoRewardedRequest {

    /**
     * 任务记录id
     */
    private String taskLogV2Id;

    /**
     * 广告位
     */
    private AdvertisingSpace advertisingSpace;

    public WatchVideoRewardedRequest(String taskLogV2Id) {
        this.taskLogV2Id = taskLogV2Id;
    }

    public WatchVideoRewardedRequest(AdvertisingSpace advertisingSpace) {
        this.advertisingSpace = advertisingSpace;
    }
}
