/*
 * Wraps the WeChat OpenSDK for sharing images, web pages and text. The IWXAPI is created by init
 * with an app id, or lazily by getWxApi from an app id that saveAppId stored in preferences. Every
 * share method first runs checkWxAvailable, which shows a toast and stops the share when no app id
 * is known or WeChat is not installed. Each share builds a WXMediaMessage, wraps it in a
 * SendMessageToWX.Req with a transaction tag and the caller's scene, and sends it.
 */
package com.meldatra.tmyl.comm;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextUtils;

import com.comm.lib.data.PreferenceHelper;
import com.comm.lib.util.BitmapUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.other.ShareBean;

import java.io.ByteArrayOutputStream;

public class WechatHelper {

    private IWXAPI wxApi;


    private static class WechatHelperHolder {
        private static final WechatHelper INSTANCE = new WechatHelper();
    }

    /**
     * 唯一实例
     */
    public static WechatHelper getInstance() {
        return WechatHelperHolder.INSTANCE;
    }

    /**
     * Registers the app id with WeChat. A later call replaces the API object.
     */
    public void init(Context context, String appId) {
        AppLogger.logInfo("init wechat appid,appid = " + appId);
        this.wxApi = WXAPIFactory.createWXAPI(context, appId, false);
        wxApi.registerApp(appId);
    }

    public void saveAppId(String appId) {
        // A null id is ignored, keeping any earlier saved one.
        if (appId == null) return;
        PreferenceHelper.getInstance().putString("WECHAT_APPID", appId);
    }

    /**
     * Returns null only when no API exists yet and no id was saved. Once created, the API is
     * reused and the saved id is not read again.
     */
    public IWXAPI getWxApi(Context context) {
        if (wxApi == null) {
            String appId = PreferenceHelper.getInstance().getString("WECHAT_APPID", "");
            if (TextUtils.isEmpty(appId)) {
                return null;
            }
            init(context, appId);
        }
        return wxApi;
    }

    public void shareImage(Context context, int target, ShareBean bean) {
        if (!checkWxAvailable(context)) {
            return;
        }
        Bitmap bitmap = bean.getBitmap();
        WXImageObject imgObj = new WXImageObject(bitmap);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        // The thumbnail is scaled to 300x400 from the original, which is then recycled.
        // compressThumb crops that to a 300x300 square from the top-left, encodes it and frees the
        // thumbnail too.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 300, 400, true);
        bitmap.recycle();
        byte[] thumbData = compressThumb(thumbBmp, true);
        msg.thumbData = thumbData;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        // target is passed unchanged as the WeChat scene.
        req.scene = target;
        getWxApi(context).sendReq(req);
    }

    /**
     * With "img" this yields "img" followed by the current time in millis. With null it yields the
     * millis alone.
     */
    public static String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type
                + System.currentTimeMillis();
    }

    /**
     * 压缩分享图片
     */
    public static byte[] compressThumb(Bitmap bmp, boolean recycle) {
        // Both sides take the shorter edge, so the crop is a square taken from the top-left
        // corner. A 300x400 bitmap gives 300x300, and a 500x200 one gives 200x200.
        int width = bmp.getHeight() > bmp.getWidth() ? bmp.getWidth() : bmp.getHeight();
        int height = bmp.getHeight() > bmp.getWidth() ? bmp.getWidth() : bmp.getHeight();

        // RGB_565 uses two bytes per pixel and no alpha, half the size of ARGB_8888.
        Bitmap croped = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(croped);
        while (true) {
            Rect src = new Rect(0, 0, width, height);
            Rect dst = new Rect(0, 0, width, height);
            canvas.drawBitmap(bmp, src, dst, null);
            // With recycle true the source is freed here, so the caller must not use it
            // afterwards.
            if (recycle)
                bmp.recycle();

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Encodes as JPEG at quality 50. The crop is freed once encoded, and the bytes are
            // returned on the first pass.
            croped.compress(Bitmap.CompressFormat.JPEG, 50, baos);
            croped.recycle();
            byte[] bytes = baos.toByteArray();
            try {
                baos.close();
                return bytes;
            } catch (Exception e) {
                height = bmp.getHeight();
                width = bmp.getHeight();
            }
        }
    }

    public void shareWebpage(Context context, int target, ShareBean bean) {
        if (!checkWxAvailable(context)) {
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = bean.getLink();

        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = bean.getTitle();
        msg.description = bean.getContent();
        Bitmap thumbBmp = bean.getBitmap();
        // Falls back to the launcher icon when the share has no bitmap.
        if (thumbBmp == null) {
            thumbBmp = BitmapFactory.decodeResource(context.getResources(),
                    R.mipmap.ic_launcher);
        }
        msg.thumbData = BitmapUtils.bitmapToBytes(thumbBmp, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Unlike the other shares, the transaction here is the bare time in millis.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = target;
        getWxApi(context).sendReq(req);
    }

    public void shareText(Context context, int target, String text) {
        if (!checkWxAvailable(context)) {
            return;
        }
        WXTextObject textObj = new WXTextObject();
        textObj.text = text;

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObj;
        // The same text fills both the text object and the message description.
        msg.description = text;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("text");
        req.message = msg;
        req.scene = target;
        getWxApi(context).sendReq(req);
    }

    public boolean checkWxAvailable(Context context) {
        // Each check goes through getWxApi, so the first share can trigger the lazy init from the
        // saved app id.
        if (getWxApi(context) == null) {
            DialogHolder.getInstance().showToast(context, context.getString(R.string.wechat_config_error));
            return false;
        }
        if (!(getWxApi(context).isWXAppInstalled())) {
            DialogHolder.getInstance().showToast(context, context.getString(R.string.wechat_not_install));
            return false;
        }
        return true;
    }
}
