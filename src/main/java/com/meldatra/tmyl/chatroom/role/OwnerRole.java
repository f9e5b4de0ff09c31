/*
 * Owner role: it may speak, and equals checks only the type, so any two OwnerRole objects are
 * equal.
 */
package com.meldatra.tmyl.chatroom.role;

/**
 * 房主
 */
public class OwnerRole extends Role2 {

    @Override
    public boolean equals(Object obj) {
        if(obj instanceof OwnerRole){
            return true;
        }else{
            return super.equals(obj);
        }
    }

    @Override
    public String getRoleName() {
        return "Owner";
    }

    @Override
    public boolean canSpeak() {
        return true;
    }

}
