package com.meldatra.tmyl.hybrid;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.comm.lib.app.ActivityStack;
import com.comm.lib.data.PreferenceHelper;
import com.comm.lib.base.PreferenceKeys;
import com.comm.lib.util.MainThreadHandler;
import com.comm.lib.utils.NetworkUtils;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.comm.DialogHolder;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class HybridWebViewClient extends WebViewClient {

    /**
     * Cleared after the first wx.tenpay.com URL is reloaded with the Referer; nothing here sets it
     * back, so each client instance does that reload at most once.
     */
    boolean firstLoad = true;
    /**
     * Set by the first call to shouldOverrideUrlLoading or onPageStarted; while it is false,
     * onPageStarted routes the URL itself, which covers a page start with no override call before
     * it, such as a load begun directly with loadUrl.
     */
    boolean urlHandled = false;

    @Override
    public boolean shouldOverrideUrlLoading(final WebView view, String url) {
        // Marked before routing so that the onPageStarted for this navigation does not route the
        // same URL a second time.
        urlHandled = true;
        if(url.startsWith("weixin:") || url.startsWith("alipayqr")
                || url.startsWith("alipays://")){
            // Without the package com.tencent.mm installed, a weixin: link only shows a toast and
            // is still consumed by returning true, so the WebView does not try to load it.
            if (url.startsWith("weixin:") && !NetworkUtils.isAppInstalled(view.getContext(), "com.tencent.mm")) {
                DialogHolder.getToaster().showToast(view.getContext(), view.getContext().getString(R.string.wechat_not_install));
                return true;
            }
            // Starting the intent throws when no app handles the scheme; the exception is only
            // printed, and the URL is consumed either way.
            try {
                Intent intent =new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url =Uri.parse(url);
                intent.setData(content_url);
                view.getContext().startActivity(intent);
            }catch(Exception e) {
                e.printStackTrace();
            }
            return true;
        } else if (url.contains("wx.tenpay.com")) {
            //微信H5支付,加载时带上 Referer 请求头
            String refer = PreferenceHelper.getInstance().getString(PreferenceKeys.REFERER_KEY, "");
            // Matches the release string exactly, so only 4.4.3 and 4.4.4 take the script route;
            // 4.4.2 or 5.0, for example, use the extra-header load below.
            if ("4.4.3".equals(Build.VERSION.RELEASE) || "4.4.4".equals(Build.VERSION.RELEASE)) {
                //4.4.3 与 4.4.4 上以 Referer 为 baseURL,通过脚本跳转
                if (firstLoad) {
                    // The URL goes in as a quoted script string, so its quotes and slashes stay text.
                    String ua = "<script>window.location.href=" + JSONObject.quote(url) + ";</script>";
                    view.loadDataWithBaseURL(refer, ua, "text/html", "utf-8", null);
                    firstLoad = false;
                }
                // Posted on every such call, even when firstLoad is already false; it finishes
                // whichever activity is on top of the stack 2 seconds later.
                MainThreadHandler.getInstance().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ActivityStack.getInstance().currentActivity().finish();
                    }
                }, 2000);
                // Returning false lets the WebView also load the URL itself, besides any script
                // page loaded above.
                return false;
            } else {
                // Once firstLoad is false, later wx.tenpay.com navigations on this client are
                // consumed by the return true below without loading anything.
                if (firstLoad) {
                    Map<String, String> extraHeaders = new HashMap<>(1);
                    extraHeaders.put("Referer", refer);
                    view.loadUrl(url, extraHeaders);
                    MainThreadHandler.getInstance().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ActivityStack.getInstance().currentActivity().finish();
                        }
                    }, 2000);
                    firstLoad = false;
                }
            }
            return true;

        } else if (url.endsWith(".apk")) {
            // The .apk URL goes to whatever app handles ACTION_VIEW for it, and the WebView does
            // not load it.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            view.getContext().startActivity(intent);
            return true;
        }
        // Other URLs fall to the default WebViewClient behaviour, which leaves them for the
        // WebView to load.
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageStarted(final WebView view, String url, Bitmap favicon) {
        /*******在网页加载时拦截URL*********/
        if (!urlHandled) {
            urlHandled = true;
            if(url.startsWith("weixin:") || url.startsWith("alipayqr")
                    || url.startsWith("alipays://")){
                if (url.startsWith("weixin:") && !NetworkUtils.isAppInstalled(view.getContext(), "com.tencent.mm")) {
                    DialogHolder.getToaster().showToast(view.getContext(), view.getContext().getString(R.string.wechat_not_install));
                    // This return also skips super.onPageStarted, which every other path here
                    // reaches.
                    return;
                }
                try {
                    Intent intent =new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url =Uri.parse(url);
                    intent.setData(content_url);
                    view.getContext().startActivity(intent);
                }catch(Exception e) {
                    e.printStackTrace();
                }
            } else if (url.contains("wx.tenpay.com")) {
                //微信H5支付,加载时带上 Referer 请求头
                String refer = PreferenceHelper.getInstance().getString(PreferenceKeys.REFERER_KEY, "");
                if ("4.4.3".equals(Build.VERSION.RELEASE) || "4.4.4".equals(Build.VERSION.RELEASE)) {
                    //4.4.3 与 4.4.4 上以 Referer 为 baseURL,通过脚本跳转
                    if (firstLoad) {
                        // The URL goes in as a quoted script string, so its quotes and slashes stay text.
                        String ua = "<script>window.location.href=" + JSONObject.quote(url) + ";</script>";
                        view.loadDataWithBaseURL(refer, ua, "text/html", "utf-8", null);
                        firstLoad = false;
                    }
                    // As in shouldOverrideUrlLoading, the finish is posted on every routed start
                    // on these releases, whether or not the script page was loaded.
                    MainThreadHandler.getInstance().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ActivityStack.getInstance().currentActivity().finish();
                        }
                    }, 2000);
                } else {
                    if (firstLoad) {
                        Map<String, String> extraHeaders = new HashMap<>(1);
                        extraHeaders.put("Referer", refer);
                        view.loadUrl(url, extraHeaders);
                        MainThreadHandler.getInstance().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ActivityStack.getInstance().currentActivity().finish();
                            }
                        }, 2000);
                        firstLoad = false;
                    }
                }

            } else if (url.endsWith(".apk")) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                view.getContext().startActivity(intent);
            }
        }
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Every certificate error cancels the load; the error itself is never inspected.
        handler.cancel();
    }
}
