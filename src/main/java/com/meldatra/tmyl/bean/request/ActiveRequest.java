/*
 * Extends the common request with a fixed list of permissions the app asks for, an empty
 * granted-permission list and the logged-in user's id.
 */
package com.meldatra.tmyl.bean.request;

import android.Manifest;

import com.meldatra.tmyl.comm.UserSession;

import java.util.ArrayList;
import java.util.List;

/**
 * APP 信息
 */
public class ActiveRequest extends BaseRequest {
    // 应用申请的权限列表 需app主动去申请的权限列表
    private String[] requestPermission = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.RECORD_AUDIO // 录音权限
    };
    // 已授予的权限列表，例如 CAMERA,READ_EXTERNAL_STORAGE
    private List<String> grantedPermission = new ArrayList<>();
    // 当前登录用户UID
    private String uid;

    /**
     * The superclass constructor runs first and gathers the device data. uid is filled only when
     * the session is logged in and stays null otherwise.
     */
    public ActiveRequest() {
        if (UserSession.getInstance().isLoggedIn()) {
            uid = UserSession.getInstance().getUserInfo().getId();
        }
    }

}
