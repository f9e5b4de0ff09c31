/*
 * Foreground service that, while a roomId is in its start extras, checks every 10 seconds whether
 * the app's main process is alive. Once that process is gone, it calls SAPI.leaveRoom for the room
 * and stops checking. start launches it with ContextCompat.startForegroundService. onCreate builds
 * the AuthorizedApi and shows the ongoing notification once, and each onStartCommand sets the API
 * token and then cancels or restarts the timer. onDestroy calls start with no extras, so the
 * service starts again with its timer cancelled.
 */
package com.meldatra.tmyl.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.comm.lib.app.ActivityStack;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.comm.lib.util.ProcessHelper;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.api.AuthorizedApi;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.request.RoomRequest;
import com.meldatra.tmyl.comm.AppLogger;
import com.meldatra.tmyl.comm.UserSession;
import com.meldatra.tmyl.comm.helper.TimerHelper;
import com.meldatra.tmyl.hybrid.HybridNavigator;
import com.meldatra.tmyl.network.ApiClient;
import com.meldatra.tmyl.view.activity.other.PermissionActivity;

import java.util.concurrent.TimeUnit;

public class DaemonService extends Service {
    private AuthorizedApi api;
    /**
     * One timer per service instance. onStartCommand cancels it on both paths before any new run
     * starts, so at most one polling job is active.
     */
    private TimerHelper timer = new TimerHelper();
    private boolean started;

    public static void start(Context context, Bundle bundle) {
        // A null bundle is replaced by an empty one, so the intent reaches onStartCommand with
        // extras but no token or roomId.
        Intent intent = new Intent(context, DaemonService.class).putExtras(bundle == null ? new Bundle() : bundle);
        ContextCompat.startForegroundService(context, intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        start(this, null);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (api == null) {
            api = new AuthorizedApi(getBaseContext());
        }
        // startForegroundService requires startForeground to be called promptly. Doing it here,
        // guarded by started, posts the notification once per instance.
        if (!started) {
            startService(new Intent(this, InnerService.class));
            startForegroundNotification();
            started = true;
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Bundle bun = intent.getExtras();
        // A start without a token clears the stored token, because setToken is then called with
        // null.
        String token = bun.getString("token", null);
        String roomId = bun.getString("roomId", null);
        if (null != api) {
            api.setToken(token);
        }
        // With no roomId there is nothing to leave, so polling just stops.
        if (null == bun || TextUtils.isEmpty(roomId)) {
            timer.cancel();
        } else {
            // With a count of 180 and a 10-second period, the check runs for about 1800 seconds
            // (30 minutes). If the main process dies after that, no leave request is sent.
            timer.cancel();
            // 每 10 秒检查一次主进程，最多 180 次
            timer.startRepeating(180, 10L, 0L, TimeUnit.SECONDS, io.reactivex.schedulers.Schedulers.io(), l -> leaveRoomIfMainDead(bun, l));
        }
        return START_STICKY;
    }


    /**
     * Runs on an io scheduler thread for each tick; the tick value aLong is not read.
     */
    private void leaveRoomIfMainDead(Bundle bundle, long aLong) {
        // The package name is the default name of an app's main process, so this reports whether
        // that process still exists.
        boolean mainAlive = ProcessHelper.isProcessAlive(getBaseContext(), getPackageName());
        AppLogger.logInfo("main process is alive = " + mainAlive);
        if (!mainAlive && null != api) {
            ApiClient.getInstance().createService(SAPI.class, api)
                    .leaveRoom(new RoomRequest(bundle.getString("roomId"))).compose(LifecycleTransformer.bindLifecycle(null))
                    .subscribe(new ApiCallback<Object>() {
                        @Override
                        public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                        }

                        @Override
                        public void onSuccess(Object response) {
                            AppLogger.logInfo("main process has destroy,leave room success");
                        }

                        @Override
                        public void onError(ApiException e) {
                            AppLogger.logError("main process has destroy，leave room fail,error msg = " + e.getErrorMessage());
                        }
                    });
            // The timer is cancelled right after the request is subscribed, whatever its outcome,
            // so a failed leave is only logged and never retried.
            timer.cancel();
        }


    }

    private void startForegroundNotification() {
        androidx.core.app.NotificationCompat.Builder builder = new androidx.core.app.NotificationCompat.Builder(this, createNotificationChannelId());
        ActivityStack.getInstance().currentActivity();
        // The tap target is picked from the login state when the notification is built. That
        // happens once per instance, so it does not follow later logins or logouts.
        Class<?> mainActivityClass = UserSession.getInstance().isLoggedIn() ? HybridNavigator.getMainActivityClass() : PermissionActivity.class;
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, mainActivityClass), PendingIntent.FLAG_UPDATE_CURRENT);
        // 10001 is the id of the foreground notification; setOngoing keeps the user from swiping
        // it away.
        startForeground(10001, builder.setOngoing(true)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.app_name))
                .setPriority(Notification.PRIORITY_MIN)
                .setCategory("service")
                .setContentIntent(pendingIntent).build());
    }

    /**
     * Android 8.0 (API 26) and later require a channel, created here with IMPORTANCE_NONE. Older
     * versions ignore the channel id, so an empty string is returned.
     */
    private String createNotificationChannelId() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("my_service", "My Background Service", NotificationManager.IMPORTANCE_NONE);
            channel.setLightColor(Color.BLUE);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            NotificationManager nManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            nManager.createNotificationChannel(channel);
            return "my_service";
        } else {
            return "";
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public final class InnerService extends Service {
        DaemonService daemonService;

        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }

        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            daemonService.startForegroundNotification();
            stopForeground(true);
            stopSelf();
            return super.onStartCommand(intent, flags, startId);
        }


    }
}
