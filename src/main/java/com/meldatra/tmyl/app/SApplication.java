/*
 * Sets up process-wide defaults and services when the app process starts. A static block installs
 * pull-to-refresh header and footer factories before any layout exists. onCreate gives WebView its
 * own data directory in non-main processes and does the full setup only in the main process:
 * lifecycle monitor, user session, logging, crash guard, screen-lock receiver, activity callbacks,
 * then AppInitializer. The activity callbacks keep ActivityStack in sync, block screenshots when
 * configured, and forward resume and pause to MobclickAgent once initialisation is done. The
 * AppStateListener methods flip inBackground and start DaemonService, passing the room id and
 * token when the app goes to the background.
 */
package com.meldatra.tmyl.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatDelegate;

import com.comm.lib.app.ActivityStack;
import com.comm.lib.app.BaseApplication;
import com.comm.lib.crash.CrashGuard;
import com.comm.lib.crash.ExceptionHandler;
import com.comm.lib.utils.ProcessUtils;
import com.comm.lib.utils.RefreshTimeFormat;
import com.scwang.smartrefresh.horizontal.SmartRefreshHorizontal;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.comm.UserSession;
import com.meldatra.tmyl.comm.AppLogger;
import com.meldatra.tmyl.comm.ActivityRegistry;
import com.meldatra.tmyl.comm.BroadcastBulletManager;
import com.meldatra.tmyl.comm.RegConfigManager;
import com.meldatra.tmyl.comm.helper.AppInfoHelper;
import com.meldatra.tmyl.comm.helper.AppGalleryTrackHelper;
import com.meldatra.tmyl.receiver.LockScreenReceiver;
import com.meldatra.tmyl.service.DaemonService;
import com.meldatra.tmyl.service.AppInitializer;
import com.meldatra.tmyl.utils.AppLifecycleMonitor;
import com.meldatra.tmyl.utils.ActivityUtils;

public class SApplication extends BaseApplication implements AppLifecycleMonitor.AppStateListener {

    /**
     * Set by onBackground and cleared by onForeground. It starts false, so the first foreground
     * event after launch does not start DaemonService; only a return from the background does.
     */
    private boolean inBackground;

    static {
        // Runs once when the class loads, before onCreate. Every SmartRefreshLayout or
        // SmartRefreshHorizontal built afterwards gets these header and footer creators unless it
        // sets its own.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(SApplication::createHeader);
        SmartRefreshLayout.setDefaultRefreshFooterCreator(SApplication::createFooter);
        SmartRefreshHorizontal.setDefaultRefreshHeaderCreator(SApplication::createHorizontalHeader);
        SmartRefreshHorizontal.setDefaultRefreshFooterCreator(SApplication::createHorizontalFooter);
    }

    /**
     * The header shows the last refresh time through RefreshTimeFormat, with the time filled into
     * the %s of the pattern. The horizontal creators below build the same header and footer, so
     * both layout types look alike.
     */
    private static RefreshHeader createHeader(Context context, RefreshLayout refreshLayout) {
        return new ClassicsHeader(context).setTimeFormat(new RefreshTimeFormat("更新于 %s"));
    }

    private static RefreshFooter createFooter(Context context, RefreshLayout refreshLayout) {
        return new ClassicsFooter(context).setDrawableSize(20);
    }

    private static RefreshHeader createHorizontalHeader(Context context, RefreshLayout refreshLayout) {
        return new ClassicsHeader(context).setTimeFormat(new RefreshTimeFormat("更新于 %s"));

    }

    private static RefreshFooter createHorizontalFooter(Context context, RefreshLayout refreshLayout) {
        return new ClassicsFooter(context).setDrawableSize(20);
    }

    @Override
    public void onCreate() {
        // The base class setup runs before anything in this method.
        super.onCreate();
        // Called before any other work so the suffix is set before this process creates a WebView;
        // Android rejects the suffix once WebView has been initialised in the process.
        setupWebViewDirectory();

        // Secondary processes skip the SDKs, receiver and callbacks and only initialise AppLogger.
        if (isMainProcess()) {
            AppLifecycleMonitor.getInstance().initialize(this);
            UserSession.getInstance().init();
            initSdks();
            registerLockScreenReceiver();
            registerLifecycleCallbacks();
            // Runs last. Until AppInitializer.isInitialized() returns true, the resume and pause
            // callbacks below skip MobclickAgent.
            AppInitializer.init(this);
        } else {
            AppLogger.init(this, false);
        }
    }

    /**
     * Android P 及更高版本，webView进程与主进程不同,单独处理webView的文件存储
     */
    public void setupWebViewDirectory() {
        // WebView.setDataDirectorySuffix exists only from API 28.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = ProcessUtils.getCurProcessName(this);// 获得当前进程的名字
            String packageName = getPackageName();
            // The main process keeps the default directory. Any other process, for example one
            // named after the package plus a ":" suffix, uses its own process name as the suffix,
            // because two processes may not share one WebView data directory.
            if (!packageName.equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }

    /**
     * Only runs in the main process. Analytics pre-initialisation comes first, then the logger,
     * the tracking helper and the crash guard.
     */
    private void initSdks() {
        // 预初始化Umeng
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", AppInfoHelper.getChannel(this));

        AppLogger.init(this, true);

        AppGalleryTrackHelper.getInstance().init(this, "net.ls.tcyl");

        // 防闪退
        CrashGuard.install(new ExceptionHandler() {
            @Override
            protected void onUncaughtExceptionHappened(Thread t, Throwable e) {
                Log.e("AndroidRuntime", "--->onUncaughtExceptionHappened:" + t + "<---", e);
                AppLogger.logErrorWithCause("onUncaughtExceptionHappened", e);
            }

            @Override
            protected void onBandageExceptionHappened(Throwable e) {
                e.printStackTrace();
                AppLogger.logErrorWithCause("onBandageExceptionHappened", e);
            }

            @Override
            protected void onEnterSafeMode() {
                Log.e("AndroidRuntime", "--->onEnterSafeMode");
                AppLogger.logError("onEnterSafeMode");
            }

            @Override
            protected void onMayBeBlackScreen(Throwable e) {
                Log.e("AndroidRuntime", "--->onUncaughtExceptionHappened:" + Looper.getMainLooper().getThread() + "<---", e);
                AppLogger.logErrorWithCause("onMayBeBlackScreen", e);
            }
        });

    }

    /**
     * Android delivers the screen on and off broadcasts only to receivers registered at run time.
     */
    private void registerLockScreenReceiver() {
        // Listens for screen off, screen on and user unlock. The receiver is registered on the
        // Application and is never unregistered, so it lasts as long as the process.
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        registerReceiver(new LockScreenReceiver(), filter);
    }

    private void registerLifecycleCallbacks() {
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    AppLogger.logInfo(activity.getClass().getSimpleName() + " created");
                    ActivityStack.getInstance().addActivity(activity);
                    // FLAG_SECURE is applied at creation when the remote config forbids
                    // screenshots, unless isScreenshotExempt matches the activity's simple class
                    // name.
                    if (RegConfigManager.getInstance().isForbidScreenShot() && !isScreenshotExempt(activity)) {
                        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
                    }

                    // Activities listed in loginAndRoomActivities are left out of
                    // ActivityUtils.onCreated.
                    if (!isSpecialActivity(activity)) {
                        ActivityUtils.onCreated(activity);
                    }
                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    // Resume and pause events that happen before initialisation is complete are
                    // not reported.
                    if(AppInitializer.isInitialized()){
                        MobclickAgent.onResume(activity);
                    }
                }

                @Override
                public void onActivityPaused(Activity activity) {
                    if(AppInitializer.isInitialized()) {
                        MobclickAgent.onPause(activity);
                    }
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    AppLogger.logInfo(activity.getClass().getSimpleName() + " destroyed");
                    ActivityStack.getInstance().removeActivity(activity);
                    // Any broadcast bullet is dismissed whenever any activity is destroyed, not
                    // only the one that showed it.
                    BroadcastBulletManager.getInstance().dismiss();
                }
            });
    }


    /**
     * Matches by simple class name, so two activities with the same simple name in different
     * packages are both exempt. TextUtils.equals also tolerates null entries in the list.
     */
    private boolean isScreenshotExempt(Activity activity) {
        String activityName = activity.getClass().getSimpleName();
        String[] excludedActivities = ActivityRegistry.excludedActivityNames;
        for (String excludedActivity : excludedActivities) {
            if (TextUtils.equals(excludedActivity, activityName)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Matches by exact class identity, so a subclass of a listed activity does not count as
     * special.
     */
    private boolean isSpecialActivity(Activity activity) {
        Class<?>[] specialActivities = ActivityRegistry.loginAndRoomActivities;
        for (Class<?> act : specialActivities) {
            if (act == activity.getClass())
                return true;
        }

        return false;
    }

    @Override
    public void onForeground() {
        AppLogger.logInfo("app foreground change--->true");
        // Example: launch, then the app is backgrounded (inBackground becomes true), then it
        // returns to the foreground. That return starts DaemonService with a null Bundle, and the
        // flag is cleared.
        if(inBackground){
            DaemonService.start(SApplication.this, null);
        }
        this.inBackground = false;
    }

    @Override
    public void onBackground() {
        this.inBackground = true;

        // A new Bundle is built on every call. roomId is added only while the user is in a room
        // and token only when logged in, otherwise the service gets an empty Bundle.
        Bundle config = new Bundle();
        if (RoomManager.getInstance().isInRoom()) {
            config.putString("roomId", RoomManager.getInstance().getRoomInfo2().getId());
        }
        if (UserSession.getInstance().isLoggedIn()) {
            config.putString("token", UserSession.getInstance().getUserInfo().getToken());
        }
        DaemonService.start(SApplication.this, config);

        AppLogger.logInfo("app foreground change--->false");
    }

    @Override
    public void onAllActivitiesDestroyed() {
        // When the last activity is gone, the user leaves any current room, with null passed for
        // both arguments.
        RoomManager.getInstance().leaveRoom(null, null);
        AppLogger.logInfo("app ui destroyed");
    }
}
