/*
 * Routes navigation across the app: each method picks a target screen, fragment or web page and
 * starts it from the given Context, or returns the class or fragment to use. Most choices depend
 * on the UI version returned by RegConfigManager: a switch maps the versions that have their own
 * screen and falls back to a default for the rest. Other choices depend on the logged-in user's
 * data in UserSession, such as gender, mobile, VIP state and charging mode. Web pages go through
 * openBrowser or its siblings, which build a full URL and pass it in the Intent's "url" extra. All
 * methods are static and read configuration and session at call time, so a change takes effect on
 * the next call.
 */
package com.meldatra.tmyl.hybrid;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.comm.lib.app.ActivityStack;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.emums.GlobalUIVersion;
import com.meldatra.tmyl.bean.emums.PayEntry;
import com.meldatra.tmyl.bean.emums.SVipVersion;
import com.meldatra.tmyl.bean.vo.AdsPictureVO;
import com.meldatra.tmyl.comm.AppLogger;
import com.meldatra.tmyl.comm.DatabaseManager;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.comm.JVerifyLoginManager;
import com.meldatra.tmyl.comm.RegConfigManager;
import com.meldatra.tmyl.comm.StatusListener;
import com.meldatra.tmyl.comm.UserSession;
import com.meldatra.tmyl.view.activity.MainActivity;
import com.meldatra.tmyl.view.activity.dating.VoiceRoomRankActivity;
import com.meldatra.tmyl.view.activity.mine.BindPhoneActivity;
import com.meldatra.tmyl.view.activity.mine.BindUpdatePhoneActivity;
import com.meldatra.tmyl.view.activity.mine.CertificationCenterActivity;
import com.meldatra.tmyl.view.activity.mine.ChatChargingSettingsActivity;
import com.meldatra.tmyl.view.activity.mine.HeadAuth1Activity;
import com.meldatra.tmyl.view.activity.mine.MyVisitorsActivity;
import com.meldatra.tmyl.view.activity.mine.MyVisitorsInterceptActivity;
import com.meldatra.tmyl.view.activity.mine.RealnameAuthActivity;
import com.meldatra.tmyl.view.activity.mine.TalentPriceSettingActivity;
import com.meldatra.tmyl.view.activity.other.InviteAwardActivity;
import com.meldatra.tmyl.view.activity.user.LoginActivity;
import com.meldatra.tmyl.view.activity.user.LoginMobileActivity;
import com.meldatra.tmyl.view.activity.user.LoginMobileCodeActivity;
import com.meldatra.tmyl.view.activity.user.MyAlbumActivity;
import com.meldatra.tmyl.view.activity.user.V2RegisterOnekeyActivity;
import com.meldatra.tmyl.view.activity.user.V3PersonHomeActivity;
import com.meldatra.tmyl.view.activity.wallet.BuyCoinActivity;
import com.meldatra.tmyl.view.activity.wallet.BuySVIPActivity;
import com.meldatra.tmyl.view.activity.wallet.BuySVIPV2Activity;
import com.meldatra.tmyl.view.fragment.home.BaseFragment;
import com.meldatra.tmyl.view.fragment.home.MainFragment;
import com.meldatra.tmyl.view.fragment.home.MomentFragment;
import com.meldatra.tmyl.view4.activity.V4LoginActivity;
import com.meldatra.tmyl.view4.activity.V4PersonHomeActivity;
import com.meldatra.tmyl.view4.activity.V4RegisterOnekeyActivity;
import com.meldatra.tmyl.view4.fragment.V4MainFragment;
import com.meldatra.tmyl.view4.fragment.V4MomentFragment;
import com.meldatra.tmyl.view5.activity.V5BindPhoneActivity;
import com.meldatra.tmyl.view5.activity.V5BindUpdatePhoneActivity;
import com.meldatra.tmyl.view5.activity.V5CertificationCenterActivity;
import com.meldatra.tmyl.view5.activity.V5HeadAuth1Activity;
import com.meldatra.tmyl.view5.activity.V5LoginActivity;
import com.meldatra.tmyl.view5.activity.V5LoginMobileActivity;
import com.meldatra.tmyl.view5.activity.V5LoginMobileCodeActivity;
import com.meldatra.tmyl.view5.activity.V5MyAlbumActivity;
import com.meldatra.tmyl.view5.activity.V5PersonHomeActivity;
import com.meldatra.tmyl.view5.activity.V5RealNameAuthActivity;
import com.meldatra.tmyl.view5.activity.V5RegisterOnekeyActivity;
import com.meldatra.tmyl.view5.fragment.V5MomentFragment;
import com.meldatra.tmyl.view5.fragment.V5MainFragment;
import com.meldatra.tmyl.view6.activity.V6LoginActivity;
import com.meldatra.tmyl.view6.activity.V6LoginMobileActivity;
import com.meldatra.tmyl.view6.activity.V6LoginMobileCodeActivity;
import com.meldatra.tmyl.view6.activity.V6PersonHomeActivity;
import com.meldatra.tmyl.view6.activity.V6RegisterOnekeyActivity;
import com.meldatra.tmyl.view6.fragment.V6MomentFragment;
import com.meldatra.tmyl.view6.fragment.V6MainFragment;
import com.meldatra.tmyl.view7.activity.V7BuyCoinActivity;
import com.meldatra.tmyl.view7.activity.V7CertificationCenterActivity;
import com.meldatra.tmyl.view7.activity.V7LoginActivity;
import com.meldatra.tmyl.view7.activity.V7LoginMobileActivity;
import com.meldatra.tmyl.view7.activity.V7LoginMobileCodeActivity;
import com.meldatra.tmyl.view7.activity.V7RegisterOnekeyActivity;
import com.meldatra.tmyl.view7.fragment.V7MainFragment;
import com.meldatra.tmyl.view8.activity.V8LoginActivity;
import com.meldatra.tmyl.view8.activity.V8LoginMobileActivity;
import com.meldatra.tmyl.view8.activity.V8LoginMobileCodeActivity;
import com.meldatra.tmyl.view8.activity.V8PersonHomeActivity;
import com.meldatra.tmyl.view8.activity.V8RegisterOnekeyActivity;
import com.meldatra.tmyl.view8.fragment.V8MomentFragment;
import com.meldatra.tmyl.view8.fragment.V8MainFragment;
import com.meldatra.tmyl.view9.activity.V9BindPhoneActivity;
import com.meldatra.tmyl.view9.activity.V9BindUpdatePhoneActivity;
import com.meldatra.tmyl.view9.activity.V9BuyCoinActivity;
import com.meldatra.tmyl.view9.activity.V9CertificationCenterActivity;
import com.meldatra.tmyl.view9.activity.V9LoginActivity;
import com.meldatra.tmyl.view9.activity.V9LoginMobileActivity;
import com.meldatra.tmyl.view9.activity.V9LoginMobileCodeActivity;
import com.meldatra.tmyl.view9.activity.V9PersonHomeActivity;
import com.meldatra.tmyl.view9.activity.V9RealnameAuthActivity;
import com.meldatra.tmyl.view9.activity.V9RegisterOnekeyActivity;
import com.meldatra.tmyl.view9.fragment.V9MainFragment;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

public class HybridNavigator {
    /**
     * Public and non-final, so any caller can reassign it at run time.
     */
    public static String devBaseUrl = "http://203.0.113.36:8080/";

    /**
     * 跳转内部H5
     *
     * @param url          如果不包含http表示是内部H5跳转 原生app可以不拼接应用路径
     */
    public static void openBrowser(Context context, String title, String url, boolean showTitle, boolean isFullScreen) {
        // An empty or null url stops here with a toast and starts nothing.
        if (TextUtils.isEmpty(url)) {
            DialogHolder.getToaster().showToast(context, "url is invalid: empty");
            return;
        }

        Intent intent;
        // The full-screen flag only chooses the activity class; both receive the same three
        // extras.
        intent = new Intent(context, isFullScreen ? CommFloatBrowserActivity.class : CommBrowserActivity.class);

        // The check looks for the scheme anywhere in the string, not only at its start, so a
        // relative path that embeds an absolute URL is passed through unchanged.
        if (url.contains("http://") || url.contains("https://")) {
            intent.putExtra("url", url);
        } else {
            // Relative paths are joined to the configured "H5BaseHost" value with no separator
            // added. For example, a base ending in "/" plus "app_h5/#/pages/x" gives the base
            // followed directly by that path.
            url = DatabaseManager.getInstance().getConfigDao().getConfigValue("H5BaseHost") + url;
            // If the config value is missing, Java string concatenation yields "null" followed by
            // the path, which fails the "http" prefix test. Such a URL, like any other that does
            // not start with "http", ends in a toast asking the user to restart.
            if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
                intent.putExtra("url", url);
            } else {
                DialogHolder.getToaster().showToast(context, "未获取到H5加载配置,请关闭APP重新打开重试");
                return;
            }
        }

        // These extra keys are shared with openCommBrowser and openInviteAward, so the receiving
        // activities read the same names from all three.
        intent.putExtra("isActionbarEnable", showTitle);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * Same flow as openBrowser, but always opens the non-full-screen browser. Relative paths are
     * prefixed with a fixed host instead of the configured one, so this method needs no database
     * config to work.
     */
    public static void openCommBrowser(Context context, String title, String url, boolean showTitle) {
        if (TextUtils.isEmpty(url)) {
            DialogHolder.getToaster().showToast(context, "url is invalid: empty");
            return;
        }
        Intent intent = new Intent(context, CommBrowserActivity.class);
        if (url.contains("http://") || url.contains("https://")) {
            intent.putExtra("url", url);
        } else {
            intent.putExtra("url", "https://h5.app.example:8443" + url);
        }
        intent.putExtra("isActionbarEnable", showTitle);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    public static void handlePay(PayEntry payEntry, String url) {
        // With the V2 charging mode, the payment is handled by a dialog that first requests coins.
        // Otherwise the buy-coin screen is opened from whatever activity is on top of
        // ActivityStack.
        if (UserSession.getInstance().isChargeV2()) {
            DialogHolder.getDialog().requestCoinsAndShowPay(payEntry, url);
        } else {
            startBuyCoinActivity(ActivityStack.getInstance().currentActivity(), payEntry);
        }
    }

    /**
     * Single source for the main screen class; enterApp and the tab openers below all go through
     * it.
     */
    public static Class getMainActivityClass() {
        return MainActivity.class;
    }

    public static Class getLoginActivityClass() {
        // UI versions V4 to V9 each have their own login screen; every other version falls back to
        // LoginActivity.
        switch (RegConfigManager.getInstance().getGlobalUIVersion()) {
            case V4:
                return V4LoginActivity.class;
            case V5:
                return V5LoginActivity.class;
            case V6:
                return V6LoginActivity.class;
            case V7:
                return V7LoginActivity.class;
            case V8:
                return V8LoginActivity.class;
            case V9:
                return V9LoginActivity.class;
            default:
                return LoginActivity.class;
        }
    }

    public static void startBuyCoinActivity(Context context, PayEntry payEntry) {
        // Starts from the default class and overrides it only for V7 and V9, so every other
        // version opens BuyCoinActivity.
        Class activity = BuyCoinActivity.class;
        switch (RegConfigManager.getInstance().getGlobalUIVersion()) {
            case V7:
                activity = V7BuyCoinActivity.class;
                break;
            case V9:
                activity = V9BuyCoinActivity.class;
                break;
        }
        Intent intent = new Intent(context, activity);
        Bundle bundle = new Bundle();
        // The entry is put in as a Serializable under "pay_entity", so the buy-coin screens must
        // read it back under that same key.
        bundle.putSerializable("pay_entity", payEntry);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * The type string is passed through as the "type" extra; enterApp passes "bind" here to send
     * users who still have to bind a phone to this screen.
     */
    public static void startLoginMobileActivity(Context context, String type) {
        Intent intent = new Intent();
        // V4 has no mobile-login variant here, so it falls to the default LoginMobileActivity
        // together with the unlisted versions.
        switch (RegConfigManager.getInstance().getGlobalUIVersion()) {
            case V5:
                intent.setClass(context, V5LoginMobileActivity.class);
                break;
            case V6:
                intent.setClass(context, V6LoginMobileActivity.class);
                break;
            case V7:
                intent.setClass(context, V7LoginMobileActivity.class);
                break;
            case V8:
                intent.setClass(context, V8LoginMobileActivity.class);
                break;
            case V9:
                intent.setClass(context, V9LoginMobileActivity.class);
                break;
            default:
                intent.setClass(context, LoginMobileActivity.class);
                break;
        }
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Mirrors startLoginMobileActivity's version table (V5 to V9, default otherwise) but returns
     * the class so callers can build their own Intent.
     */
    public static Class getLoginMobileCodeClass(){
        switch (RegConfigManager.getInstance().getGlobalUIVersion()){
            case V5:
                return V5LoginMobileCodeActivity.class;
            case V6:
                return V6LoginMobileCodeActivity.class;
            case V7:
                return V7LoginMobileCodeActivity.class;
            case V8:
                return V8LoginMobileCodeActivity.class;
            case V9:
                return V9LoginMobileCodeActivity.class;
            default:
                return LoginMobileCodeActivity.class;
        }
    }

    public static Class getRegisterOnekeyClass() {
        // V4 to V9 have their own one-key registration screen; other versions use
        // V2RegisterOnekeyActivity.
        switch (RegConfigManager.getInstance().getGlobalUIVersion()) {
            case V4:
                return V4RegisterOnekeyActivity.class;
            case V5:
                return V5RegisterOnekeyActivity.class;
            case V6:
                return V6RegisterOnekeyActivity.class;
            case V7:
                return V7RegisterOnekeyActivity.class;
            case V8:
                return V8RegisterOnekeyActivity.class;
            case V9:
                return V9RegisterOnekeyActivity.class;
            default:
                return V2RegisterOnekeyActivity.class;
        }
    }

    /**
     * A new fragment is built on every call, so callers that need one instance must keep the
     * result themselves. Versions without an own main fragment get MainFragment.
     */
    public static BaseFragment createMainFragment() {
        BaseFragment fragment;
        switch (RegConfigManager.getInstance().getGlobalUIVersion()) {
            case V4:
                fragment = new V4MainFragment();
                break;
            case V5:
                fragment = new V5MainFragment();
                break;
            case V6:
                fragment = new V6MainFragment();
                break;
            case V7:
                fragment = new V7MainFragment();
                break;
            case V8:
                fragment = new V8MainFragment();
                break;
            case V9:
                fragment = new V9MainFragment();
                break;
            default:
                fragment = new MainFragment();
                break;
        }
        return fragment;
    }

    /**
     * Only V5, V7 and V9 have their own certification center; the initial value covers all other
     * versions.
     */
    public static Class<? extends Activity> getCertificationCenterClass() {
        Class clz = CertificationCenterActivity.class;
        switch (RegConfigManager.getInstance().getGlobalUIVersion()) {
            case V5:
                clz = V5CertificationCenterActivity.class;
                break;
            case V7:
                clz = V7CertificationCenterActivity.class;
                break;
            case V9:
                clz = V9CertificationCenterActivity.class;
                break;
        }
        return clz;
    }

    /**
     * V5 and V9 override the default real-name screen; everything else keeps RealnameAuthActivity.
     */
    public static Class<? extends Activity> getRealnameAuthClass(){
        Class clz = RealnameAuthActivity.class;
        switch (RegConfigManager.getInstance().getGlobalUIVersion()) {
            case V5:
                clz = V5RealNameAuthActivity.class;
                break;
            case V9:
                clz = V9RealnameAuthActivity.class;
                break;
        }
        return clz;
    }

    /**
     * Same version mapping as getBindUpdatePhoneClass: V5 and V9 override, others use the base
     * class.
     */
    public static Class<? extends Activity> getBindPhoneClass(){
        Class clz = BindPhoneActivity.class;
        switch (RegConfigManager.getInstance().getGlobalUIVersion()) {
            case V5:
                clz = V5BindPhoneActivity.class;
                break;
            case V9:
                clz = V9BindPhoneActivity.class;
                break;
        }
        return clz;
    }

    public static Class<? extends Activity> getBindUpdatePhoneClass(){
        Class clz = BindUpdatePhoneActivity.class;
        switch (RegConfigManager.getInstance().getGlobalUIVersion()) {
            case V5:
                clz = V5BindUpdatePhoneActivity.class;
                break;
            case V9:
                clz = V9BindUpdatePhoneActivity.class;
                break;
        }
        return clz;
    }

    /**
     * Only V5 has its own head-auth screen.
     */
    public static Class<? extends Activity> getHeadAuthClass(){
        Class clz = HeadAuth1Activity.class;
        switch (RegConfigManager.getInstance().getGlobalUIVersion()) {
            case V5:
                clz = V5HeadAuth1Activity.class;
                break;
        }
        return clz;
    }
    /**
     * V7 and V9 are not listed, so they receive the base MomentFragment even though they have
     * their own main fragments. The result is typed as plain Fragment rather than BaseFragment.
     */
    public static Fragment createMomentFragment() {
        Fragment fragment;
        switch (RegConfigManager.getInstance().getGlobalUIVersion()) {
            case V4:
                fragment = new V4MomentFragment();
                break;
            case V5:
                fragment = new V5MomentFragment();
                break;
            case V6:
                fragment = new V6MomentFragment();
                break;
            case V8:
                fragment = new V8MomentFragment();
                break;
            default:
                fragment = new MomentFragment();
                break;
        }
        return fragment;
    }

    public static void openPersonHome(Context context, boolean isMine, String id, int userType) {
        // The versions handled here (V4, V5, V6, V8, V9, with V3 as default) match the checks in
        // isPersonHomeActivity, so a new variant has to be added in both places.
        switch (RegConfigManager.getInstance().getGlobalUIVersion()) {
            case V4:
                V4PersonHomeActivity.start(context, isMine, id, userType);
                break;
            case V5:
                V5PersonHomeActivity.start(context, isMine, id, userType);
                break;
            case V6:
                V6PersonHomeActivity.start(context, isMine, id, userType);
                break;
            case V8:
                V8PersonHomeActivity.start(context, isMine, id, userType);
                break;
            case V9:
                V9PersonHomeActivity.start(context, isMine, id, userType);
                break;
            default:
                V3PersonHomeActivity.start(context, isMine, id, userType);
                break;
        }
    }

    public static void openBuySVip(Context context) {
        // The screen depends on the user's SVIP version, not the UI version. V1_0 and V1_5 share
        // BuySVIPActivity and differ only in the version argument; a value outside the three cases
        // starts nothing.
        SVipVersion sVipVersion = UserSession.getInstance().getUserInfo().getSVipVersion();
        switch (sVipVersion) {
            case V1_0:
                BuySVIPActivity.start(context, SVipVersion.V1_0);
                break;
            case V1_5:
                BuySVIPActivity.start(context, SVipVersion.V1_5);
                break;
            case V2_0:
                BuySVIPV2Activity.start(context);
                break;
        }
    }

    public static void openMyAlbum(Context context) {
        // Only V5 has a separate album screen.
        if (RegConfigManager.getInstance().getGlobalUIVersion() == GlobalUIVersion.V5) {
            context.startActivity(new Intent(context, V5MyAlbumActivity.class));
        } else {
            context.startActivity(new Intent(context, MyAlbumActivity.class));
        }
    }

    public static boolean isPersonHomeActivity(Context context) {
        // Covers exactly the person-home classes that openPersonHome can start, including V3 as
        // its default.
        return context instanceof V3PersonHomeActivity || context instanceof V4PersonHomeActivity
                || context instanceof V5PersonHomeActivity || context instanceof V6PersonHomeActivity
                || context instanceof V8PersonHomeActivity || context instanceof V9PersonHomeActivity;
    }

    public static void enterApp(Activity loginActivity) {
        // Users who need to bind a phone go to the mobile login screen in "bind" mode instead of
        // the main screen.
        if (needsBindPhone()) {
            startLoginMobileActivity(loginActivity, "bind");
        } else {
            loginActivity.startActivity(new Intent(loginActivity, getMainActivityClass()));
        }
        // The login activity is finished on both paths, so pressing back from the next screen does
        // not return to login.
        loginActivity.finish();
    }

    public static void requestPermissionsByGender(Activity context, Gender gender, StatusListener statusListener) {
        // Gender picks the group number passed on: female gives 3, male gives 2, and null or any
        // other value gives 4.
        if (gender != null && gender == Gender.FEMALE) {
            requestPermissionsWithCallback(context, 3, statusListener);
        } else if (gender != null && gender == Gender.MALE) {
            requestPermissionsWithCallback(context, 2, statusListener);
        } else {
            requestPermissionsWithCallback(context, 4, statusListener);
        }
    }

    public static void requestPermissionsWithCallback(Activity context, int permissionGroup, StatusListener statusListener) {
        // Wraps the caller's listener and relays each of the four callbacks to it.
        JVerifyLoginManager.getInstance().startAuth(context, permissionGroup, new StatusListener() {
            @Override
            public void onShow(String s) {
                statusListener.onShow("获取失败");
            }

            @Override
            public void onHide(String s) {
                statusListener.onHide(s);
            }

            @Override
            public void onStart() {
                statusListener.onStart();
            }

            @Override
            public void onStop() {
                statusListener.onStop();
            }
        });
    }

    public static boolean needsBindPhone() {
        // Logged-out users never need binding, which also keeps getUserInfo from being read
        // without a session.
        if (!UserSession.getInstance().isLoggedIn()) {
            return false;
        }
        // True only for a female user whose mobile is empty or null.
        return UserSession.getInstance().getUserInfo().getGender() == Gender.FEMALE
                && TextUtils.isEmpty(UserSession.getInstance().getUserInfo().getMobile());
    }

    public static boolean needsFaceVerify() {
        // Logged-out users always get false before any user info is read.
        if (!UserSession.getInstance().isLoggedIn()) {
            return false;
        }
        // All three conditions must hold; the null check on the face-verify response comes before
        // isNeedFaceVer so that call is only made on a present response.
        return UserSession.getInstance().getUserInfo().getGender() == Gender.FEMALE
                && UserSession.getInstance().getUserInfo().getFaceVerifyResponse() != null
                && UserSession.getInstance().getUserInfo().getFaceVerifyResponse().isNeedFaceVer();
    }

    public static boolean shouldJumpFaceVerify() {
        if (!UserSession.getInstance().isLoggedIn()) {
            return false;
        }
        // Returns the stored flag as is for logged-in users.
        return UserSession.getInstance().getUserInfo().isJumpFaceVerify();
    }

    public static void openChatPriceSetting(Context context) {
        Intent intent = new Intent();
        // 是否展示老版本设价流程
        if (UserSession.getInstance().getUserInfo().isOldChatPriceVersion()) {
            // In the old flow, male users set their price in TalentPriceSettingActivity and every
            // other gender goes to ChatChargingSettingsActivity.
            if (UserSession.getInstance().getUserInfo().getGender() == Gender.MALE) {
                intent.setClass(context, TalentPriceSettingActivity.class);
            } else {
                intent.setClass(context, ChatChargingSettingsActivity.class);
            }
            context.startActivity(intent);
        } else {
            // The new flow is an H5 page given as a relative path, so openBrowser prefixes it with
            // the configured H5 base host. A missing config shows a toast instead of opening the
            // page.
            openBrowser(context, null, "app_h5/#/pages/user/setprice/setprice", true, false);
        }
    }

    public static void openUri(Context con, String uri) {
        // Any exception from parsing or starting the activity, such as no app able to view the
        // URI, is caught and only printed, so the call never throws to its caller.
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri data = Uri.parse(uri);
            intent.setData(data);
            con.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same URL rule as openCommBrowser but targets InviteAwardActivity. There is no emptiness
     * check, so url must be non-null before contains is called.
     */
    public static void openInviteAward(Context context, String title, String url, boolean showTitle) {
        Intent intent = new Intent(context, InviteAwardActivity.class);
        if (url.contains("http://") || url.contains("https://")) {
            intent.putExtra("url", url);
        } else {
            intent.putExtra("url", "https://h5.app.example:8443" + url);
        }
        intent.putExtra("isActionbarEnable", showTitle);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    public static void openRoomChat(Context context) {
        // The three tab openers differ only in the boolean extra key set on the main screen
        // Intent.
        Intent intent = new Intent(context, getMainActivityClass());
        intent.putExtra("TAG_ROOMCHAT", true);
        context.startActivity(intent);
    }


    public static void openMessageTab(Context context) {
        Intent intent = new Intent(context, getMainActivityClass());
        intent.putExtra("TAG_MSG", true);
        context.startActivity(intent);
    }

    public static void openHomeTab(Context context) {
        Intent intent = new Intent(context, getMainActivityClass());
        intent.putExtra("TAG_HOME", true);
        context.startActivity(intent);
    }

    public static void openVisitors(Context context) {
        // The unread status of the private conversation with id "50000" is cleared asynchronously.
        // The result is only logged and the visitors screen is started at once without waiting for
        // it.
        RongIM.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.PRIVATE, "50000", new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                AppLogger.logInfo("clear targetId 50000 unread status success");
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                AppLogger.logError("clear targetId 50000 unread status error,errorCode = " + errorCode.code + ",errorMsg = " + errorCode.msg);
            }
        });
        // Female users and super VIPs see the full visitors list; everyone else gets the intercept
        // screen.
        if (UserSession.getInstance().getUserInfo().getGender() == Gender.FEMALE || UserSession.getInstance().getUserInfo().isSuperVip()) {
            MyVisitorsActivity.start(context);
        } else {
            MyVisitorsInterceptActivity.start(context);
        }
    }

    public static void openAdJump(Context context, String title, AdsPictureVO adsPictureVO, boolean showTitle, boolean isFullScreen) {
        // The voice-room rank scene opens a native screen; every other scene treats the jump link
        // as a web page. An empty link there is handled by openBrowser's toast.
        switch (adsPictureVO.getAdJumpScene()) {
            case ROOM_VOICE_RANK:
                context.startActivity(new Intent(context, VoiceRoomRankActivity.class));
                break;
            default:
                HybridNavigator.openBrowser(context, title, adsPictureVO.getJumpLink(), showTitle, isFullScreen);
                break;
        }
    }

    public static void openAdJumpWithRoomId(Context context, String title, String roomId, AdsPictureVO adsPictureVO, boolean showTitle, boolean isFullScreen) {
        switch (adsPictureVO.getAdJumpScene()) {
            case ROOM_VOICE_RANK:
                context.startActivity(new Intent(context, VoiceRoomRankActivity.class));
                break;
            default:
                // Unlike openAdJump, an empty link here returns silently with no toast.
                if (TextUtils.isEmpty(adsPictureVO.getJumpLink())) {
                    return;
                }
                String url;
                // roomId is appended with "&" when the link already has a query and with "?"
                // otherwise. For example, "pages/a?x=1" with room "88" gives
                // "pages/a?x=1&roomId=88", and "pages/a" gives "pages/a?roomId=88". The value is
                // not URL-encoded, and a null roomId is formatted as the text "null".
                if (adsPictureVO.getJumpLink().contains("?")) {
                    url = String.format("%s&roomId=%s", adsPictureVO.getJumpLink(), roomId);
                } else {
                    url = String.format("%s?roomId=%s", adsPictureVO.getJumpLink(), roomId);
                }
                HybridNavigator.openBrowser(context, title, url, showTitle, isFullScreen);
                break;
        }
    }

}
