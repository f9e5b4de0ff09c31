/*
 * Holds an engine state as a private integer level starting at zero.
 */
package com.meldatra.tmyl.chatroom.rtcevent;

/**
 * 引擎状态
 */
public class EngineState {
    private int level=0;
}
