/*
 * Role of a user holding a mic slot; it may speak and carries that slot's MicVO.
 */
package com.meldatra.tmyl.chatroom.role;

import com.meldatra.tmyl.bean.other.MicVO;

/**
 * 连麦者
 */
public class LinkerRole extends Role2 {

    private MicVO mic;

    public MicVO getMic() {
        return mic;
    }

    public void setMic(MicVO mic) {
        this.mic = mic;
    }

    @Override
    public boolean equals(Object obj) {
        if(obj instanceof LinkerRole){
            LinkerRole other = (LinkerRole) obj;
            // Two linkers match when mic position, non-null user id and state agree; if either mic
            // is null, or obj is no LinkerRole, Role2's inherited Object identity decides.
            if(mic!=null && other.getMic()!=null){
                MicVO theOther = other.getMic();
                return (mic.getMicPos()==theOther.getMicPos())
                        && mic.getUser().getId()!=null
                        && mic.getUser().getId().equals(theOther.getUser().getId())
                        && mic.getState() == theOther.getState();
            }
        }
        return super.equals(obj);
    }

    @Override
    public String getRoleName() {
        return "Linker";
    }

    @Override
    public boolean canSpeak() {
        return true;
    }
}
