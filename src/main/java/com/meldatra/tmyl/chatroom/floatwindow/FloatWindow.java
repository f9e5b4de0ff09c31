/*
 * Shows one draggable overlay bubble for the current room. show() inflates it, adds it through
 * WindowManager with the params from createLayoutParams(), and installs a touch handler that drags
 * it or, on a short tap, calls RoomManager.returnToRoom(). The isShown flag blocks a second add,
 * and hideFloatBox() clears it so show() can run again.
 */
package com.meldatra.tmyl.chatroom.floatwindow;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.comm.ImageLoadUtils;

import io.rong.callkit.util.CallKitUtils;

public class FloatWindow {

    private static View mView;
    private static WindowManager windowManager;
    /**
     * Set before the view is added, so a second show() returns early until hideFloatBox() resets
     * it.
     */
    public static Boolean isShown = false;

    public static void show(Context context){
        if(isShown){
            return;
        }
        isShown = true;

        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        final WindowManager.LayoutParams params = createLayoutParams();
        mView = LayoutInflater.from(context).inflate(R.layout.float_audioroom, null);
        mView.setOnTouchListener(new View.OnTouchListener() {
            // lastX/lastY hold the down point in view coordinates, oldOffsetX/Y the window offset
            // at gesture start, and tag turns 1 after any move.
            float lastX, lastY;
            int oldOffsetX, oldOffsetY;
            int tag = 0;// 悬浮球 所需成员变量

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                final int action = event.getAction();
                float x = event.getX();
                float y = event.getY();
                // Start offsets are taken only while tag is 0, and tag goes back to 0 only after
                // an up that ended more than 20 px away.
                if (tag == 0) {
                    oldOffsetX = params.x;
                    oldOffsetY = params.y;
                }
                if (action == MotionEvent.ACTION_DOWN) {
                    lastX = x;
                    lastY = y;
                } else if (action == MotionEvent.ACTION_MOVE) {
                    // With END gravity x counts from the right edge, so its sign is flipped;
                    // dividing by 3 damps motion, e.g. a 30 px drag right lowers x by 10.
                    params.x -= (int) (x - lastX) / 3; // 减小偏移量,防止过度抖动
                    params.y += (int) (y - lastY) / 3; // 减小偏移量,防止过度抖动
                    tag = 1;
                    if (mView != null)
                        windowManager.updateViewLayout(mView, params); // 刷新显示
                } else if (action == MotionEvent.ACTION_UP) {
                    int newOffsetX = params.x;
                    int newOffsetY = params.y;
                    // An offset change of at most 20 px on both axes counts as a tap; fast repeats
                    // are dropped.
                    if (Math.abs(oldOffsetX - newOffsetX) <= 20
                            && Math.abs(oldOffsetY - newOffsetY) <= 20) {
                        if (!CallKitUtils.isFastDoubleClick()) {
                            RoomManager.getInstance().returnToRoom();
                        }
                    } else {
                        tag = 0;
                    }
                }

                return true;
            }
        });
        windowManager.addView(mView, params);

        ImageView icon = mView.findViewById(R.id.float_acr_icon);
        // The creator's avatar is loaded only while in a room; otherwise the icon stays as
        // inflated.
        if(RoomManager.getInstance().isInRoom()){
            ImageLoadUtils.loadCircleImage(RoomManager.getInstance().getRoomInfo2().getCreator().getAvatar(), icon);
        }
        mView.findViewById(R.id.float_acr_close)
                .setOnClickListener(view -> {
                    closeRoom(view);
                });
    }

    private static void closeRoom(View view) {
        //离开房间
        RoomManager.getInstance().leaveRoom(null, null);
    }

    public static void hideFloatBox() {
        if (isShown) {
            // Removes the view only if one exists, then resets state so the next show() builds a
            // new view.
            if (null != mView) windowManager.removeView(mView);
            mView = null;
            isShown = false;
            mView = null;
        }
    }

    /**
     * 获取window管理器参数
     */
    private static WindowManager.LayoutParams createLayoutParams() {
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // Type by API level: TYPE_TOAST on 19–23, TYPE_PHONE below 19 and on 24–25,
        // TYPE_APPLICATION_OVERLAY from 26.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
        } else {
            layoutParams.type = Build.VERSION.SDK_INT < Build.VERSION_CODES.O
                    ? WindowManager.LayoutParams.TYPE_PHONE : WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }

        // Not focusable and not touch modal, so keys and touches outside the bubble reach the
        // window beneath.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        return layoutParams;
    }
}
