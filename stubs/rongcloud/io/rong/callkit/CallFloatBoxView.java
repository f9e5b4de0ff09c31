// Stand-in for RongCloud CallKit's CallFloatBoxView: the kit's floating call box. The stand-in kit shows no
// call screen, so there is never a box whose camera state needs refreshing.
package io.rong.callkit;

public class CallFloatBoxView {
    public static void updateCameraEnableStatus() {
    }
}
