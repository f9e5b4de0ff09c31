/*
 * Wraps every outgoing OkHttp request in an encrypted envelope and turns each reply back into
 * plain JSON, then reacts to the reply's status code with UI actions. intercept reads the original
 * body, puts it into a RequestWrapper, encrypts it with the key loaded at construction and sends
 * it as a JSON POST with fixed app headers plus session headers. The reply is unquoted and
 * decrypted when it looks like Base64. It is then parsed as ApiResult, whose status picks a
 * handler. Most handlers post a dialog or screen onto the main thread for whatever activity
 * ActivityStack reports as current. Handled statuses come back with their msg cleared; the rest
 * return the decrypted text.
 */
package com.meldatra.tmyl.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.comm.lib.app.ActivityStack;
import com.comm.lib.bean.ApiResult;
import com.comm.lib.util.LanguageUtil;
import com.comm.lib.util.MainThreadHandler;
import com.logger.core.ErrorLogger;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.emums.PayEntry;
import com.meldatra.tmyl.bean.emums.Platform;
import com.meldatra.tmyl.bean.emums.RealPersonCheckScene;
import com.meldatra.tmyl.bean.request.MobileOneKeyVerRequest;
import com.meldatra.tmyl.bean.request.RequestWrapper;
import com.meldatra.tmyl.bean.response.CoinNotEnoughResponse;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.comm.AppLogger;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.comm.JVerifyLoginManager;
import com.meldatra.tmyl.comm.StatusListener;
import com.meldatra.tmyl.comm.UserSession;
import com.meldatra.tmyl.comm.WebSocketManager;
import com.meldatra.tmyl.comm.helper.AppInfoHelper;
import com.meldatra.tmyl.comm.helper.GsonHelper;
import com.meldatra.tmyl.hybrid.HybridNavigator;
import com.meldatra.tmyl.network.ApiClient;
import com.meldatra.tmyl.remote.ApiRepository;
import com.meldatra.tmyl.utils.CryptoUtils;
import com.meldatra.tmyl.view.activity.mine.BindPhoneActivity;
import com.meldatra.tmyl.view.activity.mine.GreetingSettingsActivity;
import com.meldatra.tmyl.view.activity.mine.MyLevelActivity;
import com.meldatra.tmyl.view.activity.mine.RealnameAuthActivity;
import com.meldatra.tmyl.view.activity.mine.V3BuyVipActivity;
import com.meldatra.tmyl.view.activity.other.SplashActivity;
import com.meldatra.tmyl.view.activity.user.UploadHeadPicActivity;
import com.meldatra.tmyl.view.widget.dialog.CommBtnLeftAndRightDialog;
import com.meldatra.tmyl.view.widget.dialog.Common2Dialog;
import com.meldatra.tmyl.view.widget.dialog.CommonDialog;

import io.rong.imkit.utils.StringUtils;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.regex.Pattern;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 加密请求体、解密响应数据，并按服务端返回的status弹出对应的提示
 */
public class ServerCodeInterceptor implements Interceptor {
    /**
     * Encryption key used both to encrypt request envelopes and to decrypt Base64 replies; fetched
     * once in the constructor and not reassigned afterwards.
     */
    private String key;
    /**
     * Channel value read once at construction and sent on every request as the "channel" header.
     */
    private String channel;

    public ServerCodeInterceptor(Context ctx) {
        key = ApiClient.getInstance().getSecureKey(ctx);
        channel = AppInfoHelper.getChannel(ctx);
    }

    /**
     * Adds the token and language headers only when a user session is logged in, so anonymous
     * calls carry neither header. It is protected, so a subclass can change which headers are
     * sent.
     */
    protected void addAuthHeaders(Request.Builder builder) {
        if (UserSession.getInstance().isLoggedIn()) {
            //header参数设置
            builder.addHeader("Authorization", UserSession.getInstance().getUserInfo().getToken())
                    .addHeader("Accept-Language", LanguageUtil.getAcceptLanguage());
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // The original body is stripped of surrounding quotes and stored as the envelope's data;
        // the envelope's toString output is what gets encrypted.
        RequestWrapper requestWrapper = new RequestWrapper();
        //请求中的data
        requestWrapper.setData(stripQuotes(requestBodyToString(chain.request())));
        //对data字段进行加密
        String cipherText = CryptoUtils.encrypt(requestWrapper.toString(), key);
        //表单提交参数序列化成json字符串，加密后为乱码字符串
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), cipherText);

        //请求接口
        String url = chain.request().url().toString();
        //构建新请求实体，设置一些公共配置参数
        Request.Builder builder = chain.request()
                .newBuilder()
                .url(url)
                .post(requestBody);
        // Fixed app identity headers are sent on every request. The app name is URL-encoded
        // because OkHttp rejects header values with non-ASCII characters.
        builder.addHeader("pkgName", "net.ls.tcyl")//包名
                .addHeader("appName", URLEncoder.encode("同城夜聊", "UTF-8"))//app名称UrlEncode
                .addHeader("platform", Platform.ANDROID.name())//平台，Android还是iOS
                .addHeader("channel", channel)//渠道
                .addHeader("pkgDate", "202207132032");//打包日期
        // Session headers are added after the fixed ones, so requests made while logged out still
        // carry the app identity headers.
        addAuthHeaders(builder);

        //获取服务器返回的数据
        Response response = chain.proceed(builder.build());
        //响应体
        ResponseBody responseBody = response.body();

        //返回的是Base64密文时，对返回数据进行解密
        String responseData = stripQuotes(responseBody.string());
        // Plain JSON begins with "{" or "[", which is outside the Base64 alphabet, so an
        // unencrypted reply fails this check and is used as is.
        if (isBase64(responseData)) {
            responseData = CryptoUtils.decrypt(responseData, key);
        }

        // Everything from parsing to status handling sits in one try. A malformed reply or a bad
        // scene name only logs the URL and falls through to return the decrypted text unchanged.
        try {
            //完整解密后的响应数据实体
            ApiResult apiResult = GsonHelper.getInstance().getGson().fromJson(responseData.trim(), ApiResult.class);

            // msg may itself be a JSON object carrying extra fields. For example,
            // {"scene":"S","pic":"P","msg":"text"} gives sceneName "S" and entry "P", and the
            // dialog text becomes "text". When "msg" is present, responseData is rebuilt from
            // apiResult so the caller sees the plain text too.
            String message = apiResult.getMsg();
            RealPersonCheckScene scene = null;
            String sceneName = null;
            String entry = null;
            if (StringUtils.isJson(message)) {
                JSONObject msg = new JSONObject(message);
                if (msg.has("scene")) {
                    sceneName = msg.getString("scene");
                }
                if (msg.has("pic")) {
                    entry = msg.getString("pic");
                }
                if (msg.has("msg")) {
                    message = msg.getString("msg");
                    apiResult.setMsg(message);
                    responseData = apiResult.toString();
                }
            }
            // needUpdate starts true, and only the statuses that set it false, plus the default
            // branch, skip the msg-clearing rewrite below.
            boolean needUpdate = true;
            switch (apiResult.getStatus()) {
                // Status 4 runs on the network thread rather than being posted: it leaves the room
                // silently and drops the socket before touching activities.
                case 4://强制用户下线
                    RoomManager.getInstance().leaveRoomWithoutNotice(null);
                    WebSocketManager.getInstance().disconnect();
                    Activity currentActivity = ActivityStack.getInstance().currentActivity();

                    // On the splash screen the session is logged out, the login screen is started
                    // and every other activity is finished. Elsewhere, only the current activity's
                    // dialogs are dismissed.
                    if (currentActivity instanceof SplashActivity) {
                        UserSession.getInstance().logout2(currentActivity);
                        ActivityStack.getInstance().currentActivity().startActivity(
                                new Intent(currentActivity, HybridNavigator.getLoginActivityClass()));
                        ActivityStack.getInstance().finishAllExcept(HybridNavigator.getLoginActivityClass());
                    } else {
                        DialogHolder.getInstance().dismissDialogs(currentActivity);
                    }
                    break;
                // Statuses 17 and 117 share one dialog, which receives the status number so it can
                // tell them apart.
                case 17:
                case 117:
                    postStatusDialog(apiResult.getStatus(), message);
                    break;
                // Status 107 starts one-key phone binding and keeps the original msg in the
                // returned body.
                case 107:
                    postPhoneBinding();
                    needUpdate = false;
                    break;
                case 104://用户未实名认证，弹出实名认证对话框
                    // A non-empty scene name must match a RealPersonCheckScene constant exactly,
                    // or valueOf throws and the catch block takes over. An empty name passes
                    // scene, which is always null here.
                    postRealNameAuth(message, !TextUtils.isEmpty(sceneName) ? RealPersonCheckScene.valueOf(sceneName) : scene);
                    break;
                case 102://弹出会员开通对话框
                    postVipDialog(message);
                    break;
                // Status 101 opens payment using the "pic" value taken from a JSON msg, or null if
                // there was none.
                case 101://跳转支付
                    HybridNavigator.handlePay(PayEntry.INTERCEPTOR, entry);
                    needUpdate = false;
                    break;
                case 123:
                    postBindPhoneDialog(message);
                    break;
                case 110:
                    WebSocketManager.getInstance().disconnect();
                    RoomManager.getInstance().leaveRoomWithoutNotice(null);
                    postMessageDialog(message);
                    break;
                case 115:
                    postReplyDialog(0, message);
                    break;
                case 116:
                    postReplyDialog(1, message);
                    break;
                case 112:
                    postUploadHeadDialog(message);
                    break;
                case 124:
                    postReplyDialog(2, message);
                    break;
                case 122://简单的提示框
                    postSimpleDialog(message);
                    break;
                case 114://未设置问候语
                    postGreetingDialog();
                    needUpdate = false;
                    break;
                case 119://等级提示框
                    postLevelDialog(message);
                    break;
                case 125:
                    handleCoinNotEnough(apiResult.getData());
                    needUpdate = false;
                    break;
                case 118:
                    // Status 118 opens the mobile login screen and leaves msg untouched.
                    MainThreadHandler.getInstance().post(() -> openWebPage());
                    needUpdate = false;
                    break;
                // Any status not listed, including success codes, is returned as decrypted text
                // without changes.
                default:
                    needUpdate = false;
                    break;
            }

            //已处理的状态清空msg后返回
            if (needUpdate) {
                // Handled statuses come back with an empty msg, serialized with Gson; the original
                // body is closed by the finally block after this return.
                apiResult.setMsg("");
                ResponseBody newBody = ResponseBody.create(responseBody.contentType(), GsonHelper.getInstance().getGson().toJson(apiResult));
                return response.newBuilder().body(newBody).build();
            }
        } catch (Exception e) {
            ErrorLogger.e("请求错误接口--->" + url);
            e.printStackTrace();
        } finally {
            // The finally block runs on every path. The original body was fully consumed by
            // string() above, so a new body must be built from the saved text.
            responseBody.close();
        }
        //返回相关数据回调
        responseBody = ResponseBody.create(responseBody.contentType(), responseData);
        response = response.newBuilder().body(responseBody).build();
        // Only this fall-through path logs non-2xx responses; the msg-clearing return above skips
        // the log.
        logErrorResponse(response);
        return response;
    }

    /**
     * Starts the mobile login screen from the current activity, with no extra argument.
     */
    private static void openWebPage() {
        HybridNavigator.startLoginMobileActivity(ActivityStack.getInstance().currentActivity(), null);
    }

    /**
     * 处理余额不足
     */
    private void handleCoinNotEnough(Object data) {
        // A null data field means there is no top-up info, so nothing is shown at all.
        if (data == null) {
            return;
        }
        String dataStr = null;
        try {
            // data is turned into a string and used only when it parses as JSON. The parsed popup
            // info is then handed to the main thread.
            dataStr = String.valueOf(data);
            if (!TextUtils.isEmpty(dataStr) && StringUtils.isJson(dataStr)) {
                CoinNotEnoughResponse response = GsonHelper.getInstance().getGson().fromJson(dataStr, CoinNotEnoughResponse.class);
                //显示充值ui补充余额
                MainThreadHandler.getInstance().post(() -> showCoinNotEnoughDialog(response));
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage());
            // If parsing fails, this fallback dialog is shown directly on the calling thread with
            // no response details.
            DialogHolder.getInstance().showInsufficientBalanceDialog(ActivityStack.getInstance().currentActivity(), null, PayEntry.INTERCEPTOR);
        }
    }

    /**
     * Opens the coin purchase screen only when the popup has a product list. Otherwise, including
     * a null response, it shows the plain insufficient-balance dialog.
     */
    private static void showCoinNotEnoughDialog(CoinNotEnoughResponse response) {
        if (response != null
                && response.getUserPaidPopup() != null
                && response.getUserPaidPopup().getProducts() != null) {
            DialogHolder.getInstance().startBuyCoinActivity((Context) ActivityStack.getInstance().currentActivity(), response, PayEntry.INTERCEPTOR);
        } else {
            DialogHolder.getInstance().showInsufficientBalanceDialog(ActivityStack.getInstance().currentActivity(), response, PayEntry.INTERCEPTOR);
        }
    }

    /**
     * Every post* method defers its dialog to the main thread through MainThreadHandler, because
     * intercept runs on OkHttp's network thread.
     */
    private void postStatusDialog(int status, String message) {
        MainThreadHandler.getInstance().post(() -> showStatusDialog(status, message));
    }


    private static void showStatusDialog(int status, String message) {
        DialogHolder.getInstance().showStatusDialog(ActivityStack.getInstance().currentActivity(), status, message);
    }

    private void postMessageDialog(String message) {
        MainThreadHandler.getInstance().post(() -> showMessageDialog(message));
    }


    private static void showMessageDialog(String message) {
        // No message dialog is shown while the splash screen is in front.
        if (!(ActivityStack.getInstance().currentActivity() instanceof SplashActivity)) {
            DialogHolder.getInstance().showCommonTxtTipDialog(ActivityStack.getInstance().currentActivity(), message);
        }
    }

    private void postRealNameAuth(String message, RealPersonCheckScene scene) {
        MainThreadHandler.getInstance().post(() -> showRealNameAuthDialog(message, scene));
    }

    /**
     * The right button opens real-name verification for the scene parsed from msg; the left button
     * only closes the dialog.
     */
    private void showRealNameAuthDialog(String message, RealPersonCheckScene scene) {
        DialogHolder.getInstance().showTwoButtonDialog(ActivityStack.getInstance().currentActivity(),
                null, message, null, "稍后再说", "立即认证",
                true, true, new CommBtnLeftAndRightDialog.ConfirmClickListener() {
                    @Override
                    public void onRightBtnClick() {
                        RealnameAuthActivity.start(ActivityStack.getInstance().currentActivity(), scene, false);
                    }

                    @Override
                    public void onLeftBtnClick() {

                    }
                });
    }

    private void postVipDialog(String message) {
        MainThreadHandler.getInstance().post(() -> showVipDialog(message));
    }

    /**
     * The right button opens the VIP purchase screen, tagged with the interceptor as its entry
     * point; the left button does nothing more.
     */
    private void showVipDialog(String message) {
        DialogHolder.getInstance().showTwoButtonDialog(ActivityStack.getInstance().currentActivity(), null, message, null, "我知道了", "开通派对会员",
                true, true, new CommBtnLeftAndRightDialog.ConfirmClickListener() {
                    @Override
                    public void onRightBtnClick() {
                        V3BuyVipActivity.start(ActivityStack.getInstance().currentActivity(), PayEntry.INTERCEPTOR);
                    }

                    @Override
                    public void onLeftBtnClick() {

                    }
                });
    }

    private void postSimpleDialog(String message) {
        MainThreadHandler.getInstance().post(() -> showSimpleDialog(message));
    }

    /**
     * A single-button notice showing the server text with an acknowledge label.
     */
    private static void showSimpleDialog(String message) {
        DialogHolder.getInstance().newCommRightBlueBuilder()
                .setMessage(message)
                .setButtonText("我知道了")
                .show(ActivityStack.getInstance().currentActivity(), null);
    }

    private void postLevelDialog(String message) {
        MainThreadHandler.getInstance().post(() -> showLevelDialog(message));
    }

    private void showLevelDialog(String message) {
        // The button label that opens the level screen depends on gender: FEMALE gets one wording
        // and any other gender gets the other. This reads the session user without a null check.
        String leftText = UserSession.getInstance().getUserInfo().getGender() == Gender.FEMALE ? "了解魅力等级" : "了解豪气等级";
        DialogHolder.getInstance().showTwoButtonDialog(ActivityStack.getInstance().currentActivity(), "提示", message, null, "取消", leftText,
                true, true, new CommBtnLeftAndRightDialog.ConfirmClickListener() {
                    @Override
                    public void onRightBtnClick() {
                        MyLevelActivity.start(ActivityStack.getInstance().currentActivity());
                    }

                    @Override
                    public void onLeftBtnClick() {

                    }
                });
    }

    private void postBindPhoneDialog(String message) {
        MainThreadHandler.getInstance().post(() -> showBindPhoneDialog(message));
    }

    /**
     * The right button opens the phone-binding screen.
     */
    private void showBindPhoneDialog(String message) {
        DialogHolder.getInstance().showTwoButtonDialog(ActivityStack.getInstance().currentActivity(),
                null, message, null, "稍后再说", "立即绑定",
                true, true, new CommBtnLeftAndRightDialog.ConfirmClickListener() {
                    @Override
                    public void onRightBtnClick() {
                        BindPhoneActivity.start(ActivityStack.getInstance().currentActivity());
                    }

                    @Override
                    public void onLeftBtnClick() {

                    }
                });
    }

    private void postPhoneBinding() {
        MainThreadHandler.getInstance().post(() -> startPhoneBinding());
    }

    private void startPhoneBinding()  {
        // onShow is used as the fallback path and shows the manual bind-phone dialog. onHide
        // delivers the one-key token that is exchanged for a bound mobile number.
        JVerifyLoginManager.getInstance().startAuth(ActivityStack.getInstance().currentActivity(), 1, new StatusListener() {
                    @Override
                    public void onShow(String extras) {
                        DialogHolder.getDialog().showMessageBindPhoneDialog(ActivityStack.getInstance().currentActivity(), 1, null);
                    }

                    //一键登录授权成功，用返回的token绑定手机号
                    @Override
                    public void onHide(String token) {
                        // If the bind call fails, onShow shows its message as a toast and falls
                        // back to the manual dialog. If it succeeds, onHide receives the mobile
                        // number.
                        ApiRepository.getInstance().bindMobileOneKey(new MobileOneKeyVerRequest(token), new StatusListener() {
                            @Override
                            public void onShow(String extras) {
                                DialogHolder.getToaster().showToast(ActivityStack.getInstance().currentActivity(), extras);
                                DialogHolder.getDialog().showMessageBindPhoneDialog(ActivityStack.getInstance().currentActivity(), 1, null);
                            }
                            @Override
                            public void onHide(String mobile) {
                                // The number is stored in the session only when a user object
                                // exists, but the success toast is shown either way.
                                UserInfoBean userInfoBean =UserSession.getInstance().getUserInfo();
                                if (userInfoBean!=null){
                                    userInfoBean.setMobile(mobile);
                                    UserSession.getInstance().setUser(userInfoBean);
                                }
                                DialogHolder.getToaster().showToast(ActivityStack.getInstance().currentActivity(), R.string.bindSuccessfully);
                            }

                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onStop() {
                            }
                        });
                    }

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onStop() {
                    }
                });
    }

    private void postGreetingDialog() {
        MainThreadHandler.getInstance().post(() -> showGreetingDialog());
    }

    /**
     * The official-notice dialog's confirm button opens greeting settings and dismisses the dialog
     * itself; cancel does nothing.
     */
    private void showGreetingDialog() {
        DialogHolder.getInstance().showCommonDialog(ActivityStack.getInstance().currentActivity(),R.drawable.chat_icon_message_official_notice,
                ActivityStack.getInstance().currentActivity().getResources().getString(R.string.you_didn_add_greeting), null, null, "立即添加", new CommonDialog.CommonDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        ActivityStack.getInstance().currentActivity().startActivity(new Intent(ActivityStack.getInstance().currentActivity(), GreetingSettingsActivity.class));
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                });
    }

    /**
     * @param type 0 去回复，1 开启一键匹配，2 直播/上麦
     */
    private void postReplyDialog(int type, String message) {
        // The arguments are swapped into (message, type) order for showReplyDialog.
        MainThreadHandler.getInstance().post(() -> showReplyDialog(message, type));
    }

    private void showReplyDialog(String message, int type) {
        Activity activity = ActivityStack.getInstance().currentActivity();
        String rightText;
        // An empty server message is replaced by a local string resource, so the dialog is never
        // blank.
        if (TextUtils.isEmpty(message)) {
            message = activity.getString(R.string.out_of_greetings);
        }
        // Type 0 leads to the message tab, 1 to the home tab and 2 to room chat. Any other type
        // shows an acknowledge label and does nothing on confirm.
        if (type == 0) {
            rightText = "立即去回复";
        } else if (type == 1) {
            rightText = "立即开启一键匹配";
        } else if (type == 2) {
            rightText ="直播/上麦";
        } else {
            rightText = "我知道了";
        }

        DialogHolder.getInstance().showCommonDialog(activity, R.drawable.chat_icon_message_official_service, null, message,
                null, rightText, new CommonDialog.CommonDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        if (type == 0) {
                            HybridNavigator.openMessageTab(ActivityStack.getInstance().currentActivity());
                        } else if (type == 1) {
                            HybridNavigator.openHomeTab(ActivityStack.getInstance().currentActivity());
                        } else if (type == 2) {
                            HybridNavigator.openRoomChat(ActivityStack.getInstance().currentActivity());
                        }
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                });
    }

    private void postUploadHeadDialog(String message) {
        MainThreadHandler.getInstance().post(() -> showUploadHeadDialog(message));
    }

    /**
     * The activity is captured once and used for strings and as the Intent context, while the new
     * screen is started from whichever activity is current at click time.
     */
    private void showUploadHeadDialog(String message) {
        Activity activity = ActivityStack.getInstance().currentActivity();
        DialogHolder.getInstance().showCommon2Dialog(activity, R.drawable.img_upload_head, activity.getString(R.string.title_of_upload_head), message,
                activity.getString(R.string.say_later), activity.getString(R.string.upload_header), new Common2Dialog.Common2DialogListener() {
                    @Override
                    public void onRightClick(View v) {
                        // The upload screen is opened with the register flag and code 1 as extras.
                        Intent intent = new Intent(activity, UploadHeadPicActivity.class);
                        intent.putExtra("isFromRegister", true);
                        intent.putExtra("code", 1);
                        ActivityStack.getInstance().currentActivity().startActivity(intent);
                    }

                    @Override
                    public void onLeftClick(View v) {

                    }
                });
    }

    /**
     * 获取当前请求体的json字符串
     */
    private String requestBodyToString(Request request) {
        // The body is written through a copy of the request into a buffer and read as UTF-8. A
        // request without a body yields "".
        try {
            final Request copy = request.newBuilder().build();
            Buffer buffer = new Buffer();
            if (copy.body() == null)
                return "";
            copy.body().writeTo(buffer);
            String string = buffer.readUtf8();
            return prettyPrintJson(string);
        } catch (IOException e) {
            // On a write failure, a small JSON error object is returned instead, and that text
            // becomes the envelope's data.
            return "{\"err\": \"" + e.getMessage() + "\"}";
        }
    }

    //字符串的格式化输出，按行输出
    private String prettyPrintJson(String string) {
        try {
            // Only text starting with "{" or "[" is re-indented with 3 spaces. Text that fails to
            // parse is returned as it was.
            if (string.startsWith("{")) {
                JSONObject jsonObject = new JSONObject(string);
                string = jsonObject.toString(3);
            } else if (string.startsWith("[")) {
                JSONArray jsonArray = new JSONArray(string);
                string = jsonArray.toString(3);
            }
        } catch (JSONException e) {
        }
        return string;
    }

    public String stripQuotes(String s) {
        String result = s;
        if (!TextUtils.isEmpty(s)) {
            // Removes one pair of enclosing double quotes, so "\"abc\"" becomes "abc". Null, empty
            // and unquoted strings are returned unchanged.
            if (s.startsWith("\"") && s.endsWith("\"")) {
                result = s.substring(1, s.length() - 1);
            }
        }
        return result;
    }

    private boolean isBase64(String str) {
        // Matches whole blocks of four alphabet characters, with the last block allowed "=" or
        // "==" padding. A 7-character string fails, "ab==" passes, and an empty string fails
        // because one final block is required.
        String base64Pattern = "^([A-Za-z0-9+/]{4})*([A-Za-z0-9+/]{4}|[A-Za-z0-9+/]{3}=|[A-Za-z0-9+/]{2}==)$";
        return Pattern.matches(base64Pattern, str);
    }

    private void logErrorResponse(Response response) {
        if (response != null && !response.isSuccessful()) {
            // For non-2xx replies, the network response description is logged when present;
            // otherwise the URL and status message are logged.
            if (response.networkResponse() != null) {
                AppLogger.logError(response.networkResponse().toString());
            } else {
                AppLogger.logError(response.request().url() + " " + response.message());
            }
        }
    }
}
