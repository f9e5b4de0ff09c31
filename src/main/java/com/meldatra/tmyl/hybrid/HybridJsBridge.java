/*
 * Exposes native actions to page JavaScript: CommBrowserActivity registers an instance under the
 * name JSInterfaceSO, and every @JavascriptInterface method here can then be called from the
 * loaded page. Calls arrive with no argument, a plain string or a JSON string, and most first
 * check UserSession and show a not-logged-in toast instead of acting. The methods then open an
 * activity on the stored Activity, show a dialog from DialogHolder, share through WechatHelper or
 * ShareUtils, or start a network or permission request whose callback finishes the work later.
 * Optional JSON fields fall back to defaults when they are missing or unrecognised.
 */
package com.meldatra.tmyl.hybrid;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.bumptech.glide.request.transition.Transition;
import com.comm.lib.bus.EventBus;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.comm.lib.util.ClickUtils;
import com.comm.lib.utils.ImageUtils;
import com.comm.lib.utils.ShareUtils;
import com.google.gson.Gson;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.PayEntry;
import com.meldatra.tmyl.bean.emums.RealPersonCheckScene;
import com.meldatra.tmyl.bean.emums.StrategyButtonType;
import com.meldatra.tmyl.bean.other.ShareBean;
import com.meldatra.tmyl.bean.other.ShareTextBean;
import com.meldatra.tmyl.bean.request.BaseRequest;
import com.meldatra.tmyl.bean.response.UpdateBean;
import com.meldatra.tmyl.bean.rxbus.HundredResponsesEvent;
import com.meldatra.tmyl.comm.AppLogger;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.comm.ImageLoadUtils;
import com.meldatra.tmyl.comm.UserSession;
import com.meldatra.tmyl.comm.WechatHelper;
import com.meldatra.tmyl.comm.helper.SapiProvider;
import com.meldatra.tmyl.view.activity.dating.MatchGameActivity;
import com.meldatra.tmyl.view.activity.host.LiveThreeHelpActivity;
import com.meldatra.tmyl.view.activity.host.V2MyTeamActivity;
import com.meldatra.tmyl.view.activity.mine.GreetingSettingsActivity;
import com.meldatra.tmyl.view.activity.mine.HeadAuth1Activity;
import com.meldatra.tmyl.view.activity.mine.MyInfoActivity;
import com.meldatra.tmyl.view.activity.mine.RealnameAuthActivity;
import com.meldatra.tmyl.view.activity.moment.PublishMomentActivity;

import io.reactivex.disposables.Disposable;
import io.rong.imkit.utils.StringUtils;

import java.util.List;

import org.json.JSONObject;

public class HybridJsBridge {
    /**
     * Used as the Context for every Intent, toast and dialog this bridge creates.
     */
    private Activity activity;

    public HybridJsBridge(Activity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void share(String param) {
        // Skips the call when ClickUtils.isAllowClick() returns false.
        if (!ClickUtils.isAllowClick()) {
            return;
        }
        ShareBean shareBean = new Gson().fromJson(param, ShareBean.class);
        // The parsed type picks the target: 0 and 1 are the scene arguments WechatHelper gets for
        // friends and moments, and SMS joins content and link with a space, so "Hi" and "L" give
        // "Hi L". Other types do nothing.
        switch (shareBean.getType()) {
            case WECHAT_FRIEND:
                WechatHelper.getInstance().shareWebpage(this.activity, 0, shareBean);
                break;
            case WECHAT_MOMENT:
                WechatHelper.getInstance().shareWebpage(this.activity, 1, shareBean);
                break;
            case SMS:
                ShareUtils.sendSms(this.activity, shareBean.getContent() + " " + shareBean.getLink());
                break;
        }
    }

    @JavascriptInterface
    public void shareTextToWeChat(String param) {
        // Only valid JSON gets as far as Gson.
        if (!ClickUtils.isAllowClick() || !StringUtils.isJson(param)) {
            return;
        }
        ShareTextBean shareBean = new Gson().fromJson(param, ShareTextBean.class);
        String str = shareBean.getScene();
        // only the FRIEND scene is shared
        char c = 65535;
        if (str.hashCode() == 2082012830 && str.equals("FRIEND")) {
            c = 0;
        }
        if (c == 0) {
            WechatHelper.getInstance().shareText(this.activity, 0, shareBean.getContent());
        }
    }

    @JavascriptInterface
    public void avatarVer() {
        // Login-gated like most methods here: a logged-out user only sees the toast.
        if (!UserSession.getInstance().isLoggedIn()) {
            DialogHolder.getToaster().showToast(this.activity, R.string.error_user_not_login);
        } else {
            HeadAuth1Activity.start(this.activity);
        }
    }

    @JavascriptInterface
    public void faceVer() {
        if (!UserSession.getInstance().isLoggedIn()) {
            DialogHolder.getToaster().showToast(this.activity, R.string.error_user_not_login);
            return;
        }
        Activity activity = this.activity;
        RealnameAuthActivity.start(activity, RealPersonCheckScene.APPROVE_CENTER, false);
    }

    @JavascriptInterface
    public void gotoBuyCoins(String json) {
        if (!UserSession.getInstance().isLoggedIn()) {
            DialogHolder.getToaster().showToast(this.activity, R.string.error_user_not_login);
            return;
        }
        // INTERCEPTOR is kept when the JSON is invalid, lacks "scene" (getString throws), holds an
        // empty scene or names no PayEntry constant (valueOf throws); in every such case the
        // dialog still opens with INTERCEPTOR.
        PayEntry entry = PayEntry.INTERCEPTOR;
        if (StringUtils.isJson(json)) {
            try {
                JSONObject jo = new JSONObject(json);
                String scene = jo.getString("scene");
                if (!TextUtils.isEmpty(scene)) {
                    entry = PayEntry.valueOf(scene);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        DialogHolder.getDialog().showInsufficientBalanceDialog(this.activity, null, entry);
    }

    @JavascriptInterface
    public void faceVerV2(String json) {
        // The raw argument is logged before the login check, so it is logged for logged-out users
        // as well.
        AppLogger.logError(json);
        if (!UserSession.getInstance().isLoggedIn()) {
            DialogHolder.getToaster().showToast(this.activity, R.string.error_user_not_login);
            return;
        }
        // Follows the same fallback rules as gotoBuyCoins, with APPROVE_CENTER as the default
        // scene.
        RealPersonCheckScene scene = RealPersonCheckScene.APPROVE_CENTER;
        if (StringUtils.isJson(json)) {
            try {
                JSONObject jo = new JSONObject(json);
                String sc = jo.getString("scene");
                if (!TextUtils.isEmpty(sc)) {
                    scene = RealPersonCheckScene.valueOf(sc);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        RealnameAuthActivity.start(this.activity, scene, false);
    }

    @JavascriptInterface
    public void gotoLiveRoom() {
        if (!UserSession.getInstance().isLoggedIn()) {
            DialogHolder.getToaster().showToast(this.activity, R.string.error_user_not_login);
            return;
        }
        // Opens the main activity class from HybridNavigator with the TAG_ROOMCHAT extra set to
        // true.
        Intent intent = new Intent(this.activity, HybridNavigator.getMainActivityClass());
        intent.putExtra("TAG_ROOMCHAT", true);
        this.activity.startActivity(intent);
    }

    @JavascriptInterface
    public void updateApp() {
        if (!UserSession.getInstance().isLoggedIn()) {
            DialogHolder.getToaster().showToast(this.activity, R.string.error_user_not_login);
        } else {
            // The update check runs asynchronously with the schedulers from LifecycleTransformer;
            // success shows the update dialog and failure toasts the error message.
            SapiProvider.getSapi().inviteUpdate(new BaseRequest()).compose(LifecycleTransformer.applySchedulers()).subscribe(new ApiCallback<UpdateBean>() {
                @Override
                public void onSubscribe(Disposable disposable) {
                }

                @Override
                public void onSuccess(UpdateBean updateBean) {
                    handleUpdate(updateBean);
                }

                @Override
                public void onError(ApiException e) {
                    DialogHolder.getToaster().showToast(HybridJsBridge.this.activity, e.getErrorMessage());
                }

                public void handleUpdate(UpdateBean updateBean) {
                    DialogHolder.getDialog().showUpdateDialog(HybridJsBridge.this.activity, updateBean, null);
                }
            });
        }
    }

    @JavascriptInterface
    public void gotoOpenLive() {
        if (!UserSession.getInstance().isLoggedIn()) {
            DialogHolder.getToaster().showToast(this.activity, R.string.error_user_not_login);
        } else {
            HybridNavigator.openRoomChat(this.activity);
        }
    }

    @JavascriptInterface
    public void gotoHosterStrategy() {
        if (!UserSession.getInstance().isLoggedIn()) {
            DialogHolder.getToaster().showToast(this.activity, R.string.error_user_not_login);
        } else {
            navigateTo(LiveThreeHelpActivity.class);
        }
    }

    /**
     * param is a bare StrategyButtonType name, not JSON.
     */
    @JavascriptInterface
    public void strategyComplete(String param) {
        if (!UserSession.getInstance().isLoggedIn()) {
            DialogHolder.getToaster().showToast(this.activity, R.string.error_user_not_login);
        } else if (TextUtils.isEmpty(param)) {
            DialogHolder.getToaster().showToast(this.activity, "参数错误");
        } else {
            StrategyButtonType type;
            // valueOf matches names exactly: "START_LIVE" opens the room chat, while "start_live"
            // is treated as unknown.
            try {
                type = StrategyButtonType.valueOf(param);
            } catch (IllegalArgumentException e) {
                // unknown button types fall through to the unsupported hint
                type = null;
            }
            // Every handled type returns, so the unsupported toast is reached only for an unknown
            // name; constants without a case hit default and return silently.
            if (type != null) {
                switch (type) {
                    case COMPLETE_INFO:
                        MyInfoActivity.start(this.activity);
                        return;
                    case UPLOAD_PHOTO_ALBUM:
                        HybridNavigator.openMyAlbum(this.activity);
                        return;
                    case RELEASE_DYNAMIC:
                        PublishMomentActivity.start(this.activity, null, null);
                        return;
                    case TURN_ON_CHAT_MATCH:
                        MatchGameActivity.start(this.activity, false);
                        return;
                    case SET_GREETING_STATEMENT:
                        navigateTo(GreetingSettingsActivity.class);
                        return;
                    case OPEN_HUNDRED_RESPONSES:
                        // Switches to the home tab first, then posts HundredResponsesEvent with
                        // false.
                        HybridNavigator.openHomeTab(this.activity);
                        EventBus.post(new HundredResponsesEvent(false));
                        return;
                    case START_LIVE:
                        HybridNavigator.openRoomChat(this.activity);
                        return;
                    case BUILD_TEAM:
                        navigateTo(V2MyTeamActivity.class);
                        return;
                    default:
                        return;
                }
            }
            DialogHolder.getToaster().showToast(this.activity, R.string.unsupport_current);
        }
    }

    @JavascriptInterface
    public void gotoChat() {
        if (!UserSession.getInstance().isLoggedIn()) {
            DialogHolder.getToaster().showToast(this.activity, R.string.error_user_not_login);
        } else {
            HybridNavigator.openHomeTab(this.activity);
        }
    }

    @JavascriptInterface
    public void savePhoto(String param) {
        // Click throttling and JSON validity are checked first; invalid input returns silently.
        if (!ClickUtils.isAllowClick() || !StringUtils.isJson(param)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(param);
            // getString throws when "url" is missing; the catch below logs the exception and
            // toasts its message.
            String url = jsonObject.getString("url");
            if (!UserSession.getInstance().isLoggedIn()) {
                DialogHolder.getToaster().showToast(this.activity, R.string.error_user_not_login);
            } else {
                // Requests storage read and write permissions; the image is loaded and saved only
                // in onGranted, followed by a success toast.
                com.hjq.permissions.XXPermissions.with(this.activity).permission(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}).request(new com.hjq.permissions.OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean isAll) {
                        // The CustomTarget gets the decoded Bitmap in onResourceReady;
                        // onLoadCleared has nothing to release because the bitmap is never stored
                        // in a field.
                        ImageLoadUtils.loadBitmapTargetNoMemory(url, new com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
                            @Override
                            public void onLoadCleared(Drawable placeholder) {
                            }

                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                ImageUtils.saveBitmap(HybridJsBridge.this.activity, resource);
                                DialogHolder.getToaster().showToast(HybridJsBridge.this.activity, R.string.save_success);
                            }
                        });
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean isNever) {
                        // onDenied only shows a hint toast, and nothing is downloaded.
                        DialogHolder.getToaster().showToast(HybridJsBridge.this.activity, "请先打开手机储存权限");
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError("savePhoto error," + e.getMessage());
            DialogHolder.getToaster().showToast(this.activity, e.getMessage());
        }
    }

    /**
     * Starts clazz with a bare Intent on the stored activity; no extras are passed.
     */
    public void navigateTo(Class clazz) {
        Intent intent = new Intent(this.activity, clazz);
        this.activity.startActivity(intent);
    }
}
