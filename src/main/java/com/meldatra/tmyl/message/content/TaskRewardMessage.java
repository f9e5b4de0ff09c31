/*
 * Carries a finished task's reward details as a message that is neither stored nor counted. Unlike
 * its sibling content classes it also declares Serializable. The byte-array constructor decodes
 * JSON and copies the six fields and extra, and the parcel creator goes through the same
 * constructor. Only getters are offered, so an instance stays read-only after decoding.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;

import io.rong.imlib.MessageTag;

import java.io.Serializable;

/**
 * 任务奖励: a finished task's reward, shown in the task red-envelope screen.
 */
@MessageTag(value = "app:TaskRewardMessage", flag = MessageTag.NONE)
public class TaskRewardMessage extends BaseMessageContent implements Serializable {

    /**
     * Identifies the task log entry this reward belongs to. It is copied as it arrives and never
     * checked here.
     */
    private String taskLogV2Id;

    private String title;

    private String rewardTypeDesc;

    private String rewardDesc;

    /**
     * A rewarded video may add to the reward.
     */
    private boolean canWatchAds;

    /**
     * Like canWatchAds, this is false when absent from the JSON.
     */
    private boolean showProtocol;

    public TaskRewardMessage() {
    }

    /**
     * Gson fills a temporary instance from the JSON that encode wrote and each field is copied
     * from it.
     */
    public TaskRewardMessage(byte[] data) {
        TaskRewardMessage msg = parse(data, TaskRewardMessage.class);
        taskLogV2Id = msg.taskLogV2Id;
        title = msg.title;
        rewardTypeDesc = msg.rewardTypeDesc;
        rewardDesc = msg.rewardDesc;
        canWatchAds = msg.canWatchAds;
        showProtocol = msg.showProtocol;
        extra = msg.extra;
    }

    public String getTaskLogV2Id() {
        return taskLogV2Id;
    }

    public String getTitle() {
        return title;
    }

    public String getRewardTypeDesc() {
        return rewardTypeDesc;
    }

    public String getRewardDesc() {
        return rewardDesc;
    }

    public boolean isCanWatchAds() {
        return canWatchAds;
    }

    public boolean isShowProtocol() {
        return showProtocol;
    }

    public static final Creator<TaskRewardMessage> CREATOR = new Creator<TaskRewardMessage>() {
        @Override
        public TaskRewardMessage createFromParcel(Parcel source) {
            return new TaskRewardMessage(source.createByteArray());
        }

        @Override
        public TaskRewardMessage[] newArray(int size) {
            return new TaskRewardMessage[size];
        }
    };
}
