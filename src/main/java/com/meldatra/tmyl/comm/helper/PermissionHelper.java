/*
 * Shows a dialog explaining that permissions are denied and offering to open the system permission
 * settings. Either button can also finish the calling activity when finishActivity is true, but
 * only if that activity is not destroyed.
 */
package com.meldatra.tmyl.comm.helper;

import android.app.Activity;

import com.comm.lib.utils.NetworkUtils;
import com.meldatra.tmyl.comm.ActivityRegistry;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.view.widget.dialog.CommBtnLeftAndRightDialog;

public class PermissionHelper {

    public static void showPermissionDialog(Activity activity, String[] permissions, boolean finishActivity) {
        // The text names only the microphone when the exact audioPermissions array object is
        // passed, because == compares references; any other array, even one with equal contents,
        // gets microphone and camera.
        String content = String.format("【%s】需要使用%s权限，以正常使用拍照、视频、直播等功能。\n请在【设置-应用-权限】中开启相关权限",
                "同城夜聊",
                permissions == ActivityRegistry.audioPermissions ? "麦克风" : "麦克风、相机"
        );
        DialogHolder.getDialog().showCommBtnLeftAndRightDialog(activity, "权限申请", content, null, "取消", "去开启", false, false, new CommBtnLeftAndRightDialog.ConfirmClickListener() {
            @Override
            public void onLeftBtnClick() {
                if (!NetworkUtils.isActivityDestroyed(activity)) {
                    if (finishActivity) {
                        activity.finish();
                    }
                }
            }

            @Override
            public void onRightBtnClick() {
                com.hjq.permissions.XXPermissions.startPermissionActivity(DialogHolder.getAppContext(), permissions);
                if (!NetworkUtils.isActivityDestroyed(activity)) {
                    if (finishActivity) {
                        activity.finish();
                    }
                }
            }
        });

    }

}
