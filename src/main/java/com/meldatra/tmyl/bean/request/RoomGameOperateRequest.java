/*
 * Pairs a room id with a game command from the nested enum. Both are fixed in the constructor, and
 * each command carries a description string that getDesc returns.
 */
package com.meldatra.tmyl.bean.request;

/**
 * 房间游戏操作 request
 */
public class RoomGameOperateRequest {

    /**
     * 房间id
     */
    private String roomId;

    /**
     * 操作指令
     */
    private OpCmd cmd;

    public RoomGameOperateRequest(String roomId, OpCmd cmd) {
        this.roomId = roomId;
        this.cmd = cmd;
    }

    /**
     * 游戏操作指令
     */
    public enum OpCmd {
        ;

        /**
         * 操作说明, asked to confirm before the operation is sent
         */
        private final String desc;

        OpCmd(String desc) {
            this.desc = desc;
        }

        public String getDesc() {
            return desc;
        }
    }
}
