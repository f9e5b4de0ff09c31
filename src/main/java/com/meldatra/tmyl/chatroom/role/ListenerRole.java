/*
 * Listener role: it cannot speak, and equals checks only the type, so any two ListenerRole objects
 * are equal.
 */
package com.meldatra.tmyl.chatroom.role;

/**
 * 听众
 */
public class ListenerRole extends Role2 {

    @Override
    public boolean equals(Object obj) {
        if(obj instanceof ListenerRole){
            return true;
        }else{
            return super.equals(obj);
        }
    }

    @Override
    public String getRoleName() {
        return "Listener";
    }

    @Override
    public boolean canSpeak() {
        return false;
    }

}
