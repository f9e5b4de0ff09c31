package com.meldatra.tmyl.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.comm.lib.bus.EventBus;
import com.meldatra.tmyl.bean.emums.LockscreenAction;
import com.meldatra.tmyl.bean.emums.Role;
import com.meldatra.tmyl.bean.rxbus.LockScreenEvent;
import com.meldatra.tmyl.comm.UserSession;
import com.meldatra.tmyl.remote.RemoteManager;

import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallSession;

/**
 * 屏幕状态监听：
 * 1.用户访问手机 USER_PRESENT
 * 2.屏幕是否关闭 ACTION_SCREEN_OFF
 * 3.屏幕是否打开 ACTION_SCREEN_ON
 */
public class LockScreenReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // ACTION_SCREEN_ON needs nothing. Unlocking is handled at USER_PRESENT, which arrives
        // after the keyguard is dismissed.
        switch (action) {
            case Intent.ACTION_SCREEN_OFF:
                RemoteManager.getInstance().lockscreen2(LockscreenAction.LOCK_SCREEN);
                break;
            case Intent.ACTION_SCREEN_ON:
                break;
            case Intent.ACTION_USER_PRESENT:
                // The unlock is sent on every unlock, as the lock is on every screen-off. With no
                // call session the method then returns early, so LockScreenEvent is posted only
                // while a call exists.
                RemoteManager.getInstance().lockscreen2(LockscreenAction.UNLOCK_SCREEN);
                if (RongCallClient.getInstance() == null) return;
                RongCallSession callSession = RongCallClient.getInstance().getCallSession();
                if (callSession == null) return;
                // Only NORMAL-role users have the call hung up on unlock; other roles keep it.
                if (UserSession.getInstance().getUserInfo().getRole() == Role.NORMAL) {
                    RongCallClient.getInstance().hangUpCall(callSession.getCallId());
                }
                EventBus.post(new LockScreenEvent());
                break;
        }
    }

}
