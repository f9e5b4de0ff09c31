/*
 * Manager role: it may speak, and equals checks only the type, so any two ManagerRole objects are
 * equal.
 */
package com.meldatra.tmyl.chatroom.role;

/**
 * 管理员
 */
public class ManagerRole extends Role2 {

    @Override
    public boolean equals(Object obj) {
        if(obj instanceof ManagerRole){
            return true;
        }else{
            return super.equals(obj);
        }
    }

    @Override
    public String getRoleName() {
        return "Manager";
    }

    @Override
    public boolean canSpeak() {
        return true;
    }

}
