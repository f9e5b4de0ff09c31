/*
 * Hosts a single web page inside a ProgressWebView and connects it to the native app. initView
 * reads the url, title and action-bar flag from the launch Intent, then configures the WebView
 * with a HybridJsBridge, a HybridWebViewClient and the inner BrowserChromeClient, syncs cookies
 * and loads the url. The chrome client starts image pickers with request codes 1 and 2 and keeps
 * the WebView's callback in a field, and onActivityResult later answers and clears that field.
 * Back presses walk the WebView history before finishing, and a posted CloseWebEvent finishes the
 * activity.
 */
package com.meldatra.tmyl.hybrid;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.comm.lib.bus.EventBus;
import com.comm.lib.utils.FileUtils;
import com.comm.lib.utils.NetworkUtils;
import com.comm.lib.view.base.BaseActivity;
import com.comm.lib.view.widgets.ProgressWebView;
import com.comm.lib.view.widgets.TermsWebView;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.rxbus.CloseWebEvent;
import com.meldatra.tmyl.comm.CookieHelper;
import com.meldatra.tmyl.service.AppInitializer;

import java.io.File;

public class CommBrowserActivity extends BaseActivity {
    /**
     * Read from the "isActionbarEnable" extra; when false the bar is hidden and onReceivedTitle
     * ignores page titles.
     */
    protected boolean actionbarEnabled;
    /**
     * Absolute path of the file handed to the camera in onShowFileChooser; onActivityResult uses
     * it when the result arrives without an Intent.
     */
    protected String cameraImagePath;
    protected final int fileChooserRequestCode = 1;
    /**
     * Pending callback for request code 1; it is non-null only between onShowFileChooser and the
     * matching onActivityResult.
     */
    protected ValueCallback<Uri[]> filePathCallback;
    protected Intent intent;

    @BindView(R.id.commbrowser_content)
    public LinearLayout commbrowserContent;

    @BindView(R.id.commbrowser_webview)
    public ProgressWebView commbrowserWebview;
    protected final int legacyFileChooserRequestCode = 2;
    protected String title;
    /**
     * Pending single-Uri callback for request code 2, set by the openFileChooser overloads.
     */
    protected ValueCallback<Uri> uriFileCallback;
    protected String url;
    protected WebSettings webSettings;

    /**
     * Passes WebView file-input and title events to the activity's fields; each chooser method
     * stores the WebView callback before starting the picker, so that onActivityResult can answer
     * it.
     */
    public class BrowserChromeClient extends WebChromeClient {
        public BrowserChromeClient() {
        }

        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
        }

        @Override
        public void onReceivedTitle(WebView view, String webTitle) {
            // A title passed in the launch Intent wins; the page's own title only fills an empty
            // one, and nothing happens at all without an action bar.
            if (!CommBrowserActivity.this.actionbarEnabled) {
                return;
            }
            if (TextUtils.isEmpty(CommBrowserActivity.this.title)) {
                CommBrowserActivity.this.setTitleText(webTitle);
            }
            CommBrowserActivity.this.onPageUrlChanged(view.getUrl());
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // The WebView expects every callback to be answered once, so a still-pending one is
            // cancelled with null before it is replaced.
            if (CommBrowserActivity.this.filePathCallback != null) {
                CommBrowserActivity.this.filePathCallback.onReceiveValue(null);
            }
            CommBrowserActivity.this.filePathCallback = filePathCallback;
            // offer the camera next to the content picker when a camera app is available
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            // If the image file can't be created, the camera option is dropped by setting intent
            // to null rather than starting a capture with nowhere to write.
            if (intent.resolveActivity(CommBrowserActivity.this.getPackageManager()) != null) {
                File photoFile = null;
                try {
                    photoFile = FileUtils.createImageFile(webView.getContext());
                    CommBrowserActivity.this.cameraImagePath = photoFile.getAbsolutePath();
                    intent.putExtra("PhotoPath", CommBrowserActivity.this.cameraImagePath);
                } catch (Exception ex) {
                    Log.e("WebViewSetting", "Unable to create Image File", ex);
                }
                if (photoFile != null) {
                    // The "output" extra tells the camera app to write the image to this file;
                    // onActivityResult falls back to cameraImagePath when the result has no data
                    // Intent.
                    intent.putExtra("output", Uri.fromFile(photoFile));
                } else {
                    intent = null;
                }
            }
            Intent contentSelectionIntent = new Intent("android.intent.action.GET_CONTENT");
            contentSelectionIntent.addCategory("android.intent.category.OPENABLE");
            contentSelectionIntent.setType("image/*");
            Intent[] intentArray;
            if (intent != null) {
                intentArray = new Intent[]{intent};
                System.out.println(intent);
            } else {
                intentArray = new Intent[0];
            }
            // The chooser shows the GET_CONTENT image picker as its main target and the camera
            // Intent, if any, as an extra initial option; request code 1 is the one
            // onActivityResult routes to filePathCallback.
            Intent chooserIntent = new Intent("android.intent.action.CHOOSER");
            chooserIntent.putExtra("android.intent.extra.INTENT", contentSelectionIntent);
            chooserIntent.putExtra("android.intent.extra.TITLE", "图片选择");
            chooserIntent.putExtra("android.intent.extra.INITIAL_INTENTS", intentArray);
            CommBrowserActivity.this.startActivityForResult(chooserIntent, 1);
            // Returning true tells the WebView that the callback has been taken and will be
            // answered.
            return true;
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            CommBrowserActivity.this.uriFileCallback = uploadMsg;
            Intent i = new Intent("android.intent.action.GET_CONTENT");
            i.addCategory("android.intent.category.OPENABLE");
            i.setType("image/*");
            CommBrowserActivity.this.startActivityForResult(Intent.createChooser(i, "图片选择"), 2);
        }

        public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
            CommBrowserActivity.this.uriFileCallback = uploadMsg;
            Intent i = new Intent("android.intent.action.GET_CONTENT");
            i.addCategory("android.intent.category.OPENABLE");
            i.setType("image/*");
            CommBrowserActivity.this.startActivityForResult(Intent.createChooser(i, "图片选择"), 2);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            CommBrowserActivity.this.uriFileCallback = uploadMsg;
            Intent i = new Intent("android.intent.action.GET_CONTENT");
            i.addCategory("android.intent.category.OPENABLE");
            i.setType("image/*");
            CommBrowserActivity.this.startActivityForResult(Intent.createChooser(i, "图片选择"), 2);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_basebrowser;
    }

    @Override
    protected void registerEvents() {
        // Any CloseWebEvent posted on the bus finishes this activity, whatever page it shows.
        EventBus.subscribe(this, CloseWebEvent.class, event -> onCloseEvent(event));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initParams();
    }

    /**
     * Order matters here: the WebView is configured before the cookies are synced and the url is
     * loaded. The first page therefore loads with the bridge and clients already attached, after
     * CookieHelper.syncCookie has run for that url.
     */
    protected void initParams() {
        this.intent = getIntent();
        this.url = this.intent.getStringExtra("url");
        this.actionbarEnabled = this.intent.getBooleanExtra("isActionbarEnable", false);
        this.title = this.intent.getStringExtra("title");
        if (this.actionbarEnabled) {
            initActionBar();
        } else {
            hideActionBar();
        }
        initWebView();
        CookieHelper.syncCookie(this, this.url);
        this.commbrowserWebview.loadUrl(this.url);
    }

    protected void initActionBar() {
        // Falls back to the browser_title_default string when no title extra was given.
        setTitleText(TextUtils.isEmpty(this.title) ? getString(R.string.browser_title_default) : this.title);
        setNavigationButton(R.drawable.icon_navi_back, new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CommBrowserActivity.this.onBackClick(view);
            }
        });
        setCloseButton(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CommBrowserActivity.this.onCloseClick(view);
            }
        });
    }

    private void onBackClick(View view) {
        goBackOrFinish();
    }

    private void onCloseClick(View view) {
        finish();
    }

    private void onCloseEvent(CloseWebEvent closeWebEvent) throws Exception {
        finish();
    }

    @SuppressLint({"JavascriptInterface"})
    protected void initWebView() {
        this.webSettings = this.commbrowserWebview.getSetting();
        // Page scripts reach the @JavascriptInterface methods of HybridJsBridge through the global
        // name JSInterfaceSO.
        this.commbrowserWebview.getmWebView().addJavascriptInterface(new HybridJsBridge(this), "JSInterfaceSO");
        HybridWebViewClient bridge = new HybridWebViewClient();
        this.commbrowserWebview.getmWebView().setWebViewClient(bridge);
        BrowserChromeClient webChromeClient = new BrowserChromeClient();
        this.commbrowserWebview.getmWebView().setWebChromeClient(webChromeClient);
        this.webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        this.webSettings.setJavaScriptEnabled(true);
        this.webSettings.setDomStorageEnabled(true);
        // Cache mode 2 is WebSettings.LOAD_NO_CACHE and 1 is LOAD_CACHE_ELSE_NETWORK. Before
        // AppInitializer has run, the page is always fetched fresh; afterwards, cached content is
        // used only while the device is offline.
        if (!AppInitializer.isInitialized()) {
            this.webSettings.setCacheMode(2);
        } else {
            this.webSettings.setCacheMode(NetworkUtils.isNetworkConnected(this) ? 2 : 1);
        }
        this.webSettings.setAppCacheEnabled(true);
        this.webSettings.setDatabaseEnabled(true);
        this.webSettings.setSupportZoom(false);
        this.webSettings.setAllowFileAccessFromFileURLs(false);
        this.webSettings.setAllowUniversalAccessFromFileURLs(false);
        this.webSettings.setAllowFileAccess(false);
        this.webSettings.setAllowContentAccess(true);
        this.webSettings.setSavePassword(false);
        // Layer type 2 is hardware and 1 is software; on API 19 and up, remote debugging is
        // enabled only when the app is built debuggable.
        if (Build.VERSION.SDK_INT >= 19) {
            this.commbrowserWebview.getmWebView().setLayerType(2, null);
            TermsWebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        } else {
            this.commbrowserWebview.getmWebView().setLayerType(1, null);
        }
    }

    private void onPageUrlChanged(String url) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ProgressWebView progressWebView = this.commbrowserWebview;
        if (progressWebView != null) {
            progressWebView.destroy();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Both branches answer the stored callback and then null it, so a second result for the
        // same request stops at the null checks.
        Uri result = null;
        switch (requestCode) {
            case 1:
                if (this.filePathCallback == null) {
                    return;
                }
                Uri[] results = null;
                // -1 is Activity.RESULT_OK; on cancel, results stays null, which tells the WebView
                // that no file was picked.
                if (resultCode == -1) {
                    // A null Intent means the camera wrote to cameraImagePath; otherwise the
                    // picked content Uri comes from the data string.
                    if (intent == null) {
                        if (this.cameraImagePath != null) {
                            results = new Uri[]{Uri.fromFile(new File(this.cameraImagePath))};
                        }
                    } else {
                        String dataString = intent.getDataString();
                        if (dataString != null) {
                            results = new Uri[]{Uri.parse(dataString)};
                        }
                    }
                }
                this.filePathCallback.onReceiveValue(results);
                this.filePathCallback = null;
                return;
            case 2:
                if (this.uriFileCallback == null) {
                    return;
                }
                if (intent != null && resultCode == -1) {
                    result = intent.getData();
                }
                if (result != null) {
                    String path = FilePathUtils.getPath(this, result);
                    if (!TextUtils.isEmpty(path)) {
                        result = Uri.parse("file:///" + path);
                    }
                }
                this.uriFileCallback.onReceiveValue(result);
                this.uriFileCallback = null;
                return;
            // Other request codes go to the base class.
            default:
                super.onActivityResult(requestCode, resultCode, intent);
                return;
        }
    }

    @Override
    public void handleBack() {
        goBackOrFinish();
    }

    /**
     * Used by both the navigation button and the hardware back key: it steps back in the page
     * history and finishes only when there is no history or the view is already unbound.
     */
    protected void goBackOrFinish() {
        ProgressWebView progressWebView = this.commbrowserWebview;
        if (progressWebView != null && progressWebView.canGoBack()) {
            this.commbrowserWebview.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        onPauseCleanup();
    }

    protected void reload() {
        this.commbrowserWebview.reload();
    }
}
