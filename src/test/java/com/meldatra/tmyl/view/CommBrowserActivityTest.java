/*
 * Opens the in-app browser activity with a page url, a title and the action bar on, against a
 * fresh chat server for each test. Each test checks what the activity shows and does. The JS
 * bridge is reached through the shadow WebView by its registered interface name, and its methods
 * are called directly. tearDown logs out and shuts down the server, so a login in one test does
 * not carry into the next.
 */
package com.meldatra.tmyl.view;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.hybrid.CommBrowserActivity;
import com.meldatra.tmyl.hybrid.HybridJsBridge;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import chatserver.ChatServer;

import static com.meldatra.tmyl.view.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The in-app browser: the page and title it is given, and its JS bridge (the WebView runs no JS
 * here, so the test calls the bridge method the page would).
 */
@RunWith(RobolectricTestRunner.class)
public class CommBrowserActivityTest {
    private ChatServer server;
    private CommBrowserActivity screen;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own server, started before the activity, so any request made at start
        // reaches it.
        server = new ChatServer().start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommBrowserActivity.class)
                .putExtra("url", "https://127.0.0.1/activity.html").putExtra("title", "活动中心").putExtra("isActionbarEnable", true);
        // setup runs create, start and resume, so the page load has been asked for before any test
        // runs.
        screen = Robolectric.buildActivity(CommBrowserActivity.class, intent).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        Screens.logout();
        server.shutdown();
    }

    @Test
    public void showsTheTitleAndLoadsThePageGiven() {
        ArrayList<View> titles = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(titles, "活动中心", View.FIND_VIEWS_WITH_TEXT);
        // Exactly one view shows the title, so it is not shown twice.
        assertEquals(1, titles.size());
        // The url extra is loaded unchanged.
        assertEquals("https://127.0.0.1/activity.html", shadowOf(screen.commbrowserWebview.getmWebView()).getLastLoadedUrl());
    }

    @Test
    public void onAndroid444AWeChatPayLinkIsOpenedByAScriptThatKeepsItAsText() {
        // Only the reported release is changed, so the WebView client takes its branch for that
        // release.
        org.robolectric.shadows.ShadowBuild.setVersionRelease("4.4.4");
        android.webkit.WebView web = screen.commbrowserWebview.getmWebView();
        // The link carries a double quote in its query, which tests the escaping.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://wx.tenpay.com/pay?a=\"b");
        // Instead of loading the link, the client loads a script whose string literal escapes each
        // slash and the quote, so the link stays text inside the script.
        assertEquals("<script>window.location.href=\"https:\\/\\/wx.tenpay.com\\/pay?a=\\\"b\";</script>",
                shadowOf(web).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void thePagesUpdateCallShowsTheServersUpdate() throws Exception {
        // updateApp needs a login; the last test shows what happens without one.
        Screens.login();
        server.answer("update/v1/inviteUpdate", "{\"status\":0,\"msg\":\"\",\"data\":{\"hasNewVersion\":true,\"forceUpdate\":true}}");
        bridge().updateApp();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog update = ShadowDialog.getLatestDialog();
        // A forced update hides the cancel button.
        assertEquals(View.GONE, update.findViewById(R.id.plain_cancel).getVisibility());
    }

    @Test
    public void aBridgeCallThatNeedsLoginOnlyTellsWhenLoggedOut() {
        bridge().updateApp();
        // When logged out, the bridge only toasts and makes no request.
        assertEquals(screen.getString(R.string.error_user_not_login), ShadowToast.getTextOfLatestToast());
        assertNull(server.last("update/v1/inviteUpdate"));
    }

    private HybridJsBridge bridge() {
        // JSInterfaceSO is the name the page calls the bridge under.
        return (HybridJsBridge) shadowOf(screen.commbrowserWebview.getmWebView()).getJavascriptInterface("JSInterfaceSO");
    }
}
