/*
 * Process-wide holder for the logged-in user's UserInfoBean, mirrored as JSON in preferences under
 * "USER" so it survives restarts. init() reloads the user from that cache. setUser, updateUser and
 * a successful fetchUserInfo all write through saveUser, which also pushes the family id to
 * RongIM. onLoginSuccess and logout2 bracket a session, connecting and tearing down IM, the web
 * socket and per-user database data.
 */
package com.meldatra.tmyl.comm;

import android.content.Context;
import android.text.TextUtils;

import com.comm.lib.data.PreferenceHelper;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.google.gson.Gson;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.callback.AbstractRequestCallback;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.chatroom.callback.ChatRoomCallback;
import com.meldatra.tmyl.remote.ApiRepository;
import com.meldatra.tmyl.message.content.call.HangUpReason;

import io.reactivex.disposables.Disposable;
import io.rong.imkit.RongIM;

public class UserSession {

    private Gson gson = new Gson();
    private UserInfoBean userInfo;


    private static class UserSessionHolder {
        private static final UserSession INSTANCE = new UserSession();
    }


    public static UserSession getInstance() {
        return UserSessionHolder.INSTANCE;
    }

    /**
     * Run at startup: restores the cached user and, only when one was found, loads that user's
     * group member block data.
     */
    public void init() {
        loadUserFromCache();
        if (userInfo != null) {
            DatabaseManager.getInstance().getGroupMemberBlockDao().loadForUser(userInfo.getId());
        }
    }


    /**
     * 从缓存中读取User
     */
    public void loadUserFromCache() {
        // A missing key leaves userInfo as it was rather than clearing it.
        String userStr = PreferenceHelper.getInstance().getString("USER", null);
        if (userStr != null) {
            userInfo = gson.fromJson(userStr, UserInfoBean.class);
        }
    }

    /**
     * 清除用户缓存
     */
    public synchronized void clearUserCache(final Context context) {
        userInfo = null;
        PreferenceHelper.getInstance().remove("USER");
    }

    public synchronized void setUser(final UserInfoBean userInfo) {
        this.userInfo = userInfo;
        saveUser();
    }

    /**
     * 保存用户及一些用户相关的配置信息
     */
    public synchronized void saveUser() {
        boolean isSuccess = PreferenceHelper.getInstance().putString("USER", gson.toJson(userInfo));
        // A failed write is only logged. The in-memory user stays set and the family id is still
        // synced.
        if (!isSuccess) {
            com.orhanobut.logger.Logger.e("user data save fail...");
        }
        syncFamilyId();
    }

    public void syncFamilyId() {
        // Skipped when there is no user or RongIM has no instance.
        if (userInfo != null && RongIM.getInstance() != null) {
            RongIM.getInstance().setFamilyId(userInfo.getFamilyId());
        }
    }

    public void updateUser(UserInfoBean userInfoBean) {
        // A null bean is ignored, so the current user is never cleared here.
        if (userInfoBean != null) {
            userInfo = userInfoBean;
            saveUser();
        }
    }

    public void fetchUserInfo(com.trello.rxlifecycle2.LifecycleProvider map, final AbstractRequestCallback<UserInfoBean> callback) {
        ApiRepository.getInstance().fetchUserInfo(map, new ApiCallback<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean userInfoBean) {
                // The fresh user is stored before callback.onSuccess runs, so the callback sees it
                // through getUserInfo. onSubscribe maps to callback.onStart, so callers see a
                // start before a success or error.
                updateUser(userInfoBean);

                if (callback != null) {
                    callback.onSuccess(userInfoBean);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (callback != null) {
                    callback.onError(e.getErrorMessage());
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                if (callback != null) {
                    callback.onStart();
                }
            }

        });
    }

    public boolean isLoggedIn() {
        return userInfo != null;
    }


    public UserInfoBean getUserInfo() {
        // Never returns null. With no user it returns a new empty bean on each call, so changes to
        // it are lost; use isLoggedIn to test for a login.
        return userInfo == null ? new UserInfoBean() : userInfo;
    }

    public boolean isChargeV2() {
        String chargeVersion = UserSession.getInstance().getUserInfo().getChargeVersion();
        // True only for exactly "v2"; null or empty gives false.
        return !TextUtils.isEmpty(chargeVersion) && chargeVersion.equals("v2");
    }

    /**
     * The user is stored, which also syncs the family id, before the IM and web socket connections
     * are opened.
     */
    public void onLoginSuccess(UserInfoBean userInfo) {
        AppLogger.setUserId(userInfo.getId());
        setUser(userInfo);
        DatabaseManager.getInstance().getGroupMemberBlockDao().loadForUser(userInfo.getId());
        RongCloudManager.getInstance().connectIm();
        WebSocketManager.getInstance().connect();
    }

    /**
     * Ends any active call and leaves the room before the user cache is cleared. It then tears
     * down IM, friend data, cookies and the web socket.
     */
    public void logout2(Context context) {
        if (CallManager.getInstance().isInCall()) {
            CallManager.getInstance().hangUp(HangUpReason.HANGUP);
        }
        RoomManager.getInstance().leaveRoomWithoutNotice((ChatRoomCallback) null);
        OneKeyMatchHelper.reset();
        clearUserCache(context);
        RongCloudManager.getInstance().logout();
        DatabaseManager.getInstance().getFriendDao().clearAll();
        CookieHelper.clearCookies(context);
        WebSocketManager.getInstance().disconnect();
    }

}
