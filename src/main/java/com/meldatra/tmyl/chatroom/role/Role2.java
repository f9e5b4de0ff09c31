/*
 * Base role type: each subclass supplies a name and whether it may speak.
 */
package com.meldatra.tmyl.chatroom.role;

/**
 * 角色抽象类
 * 角色分为：房主，管理员，连麦者，听众
 * 听众不能说话
 */
public abstract class Role2 {

    public Role2() {
    }

    public abstract String getRoleName();

    public abstract boolean canSpeak();
}
