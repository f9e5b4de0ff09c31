/*
 * Keeps one OkHttp WebSocket per logged-in session: connect opens it, the listener's open callback
 * starts an RxJava heartbeat, and the close or failure callbacks clear it and schedule connect
 * again. Every state change runs under the instance lock. Each callback first checks that its
 * socket is still the current one, so events from a socket that disconnect or a newer connect
 * replaced are ignored.
 */
package com.meldatra.tmyl.comm;

import android.net.Uri;

import com.meldatra.tmyl.api.HttpDnsResolver;
import com.meldatra.tmyl.comm.helper.AppInfoHelper;
import com.meldatra.tmyl.message.content.HeartBeatMsg;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * The long connection to the app's server while a user is logged in: a WebSocket on the server's
 * host and port at path "ws" (wss for an https server), kept alive by a HeartBeatMsg every 30 s
 * and opened again 5 s after it fails or the server closes it, until disconnect.
 */
public class WebSocketManager {
    private static final long HEARTBEAT_SECONDS = 30;
    private static final long RECONNECT_SECONDS = 5;
    private static final WebSocketManager INSTANCE = new WebSocketManager();

    private OkHttpClient client;
    /**
     * The current socket, or null when none is open or pending; the callbacks compare their socket
     * against it by identity.
     */
    private WebSocket webSocket;
    private Disposable heartbeat;
    private Disposable reconnect;
    /** True from connect until disconnect: a lost connection is opened again only then. */
    private boolean wanted;

    public static WebSocketManager getInstance() {
        return INSTANCE;
    }

    /**
     * Called once the SDKs start: connects when a user is already logged in.
     */
    public void start() {
        if (UserSession.getInstance().isLoggedIn()) {
            connect();
        }
    }

    public synchronized void connect() {
        if (!UserSession.getInstance().isLoggedIn()) {
            return;
        }
        // Set before the null check, so a call made while a socket is already pending still marks
        // the connection as wanted.
        wanted = true;
        if (webSocket != null) {
            return;
        }
        // The client is built once and reused, with the app's HttpDnsResolver for host lookup.
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .dns(HttpDnsResolver.getInstance(DialogHolder.getAppContext()))
                    .build();
        }
        // The user's token goes in the Authorization header of the upgrade request, which relies
        // on getUserInfo returning a user while isLoggedIn is true.
        Request request = new Request.Builder()
                .url(getSocketUrl())
                .addHeader("Authorization", UserSession.getInstance().getUserInfo().getToken())
                .build();
        webSocket = client.newWebSocket(request, new SocketListener());
    }

    public synchronized void disconnect() {
        wanted = false;
        stopHeartbeat();
        if (reconnect != null) {
            reconnect.dispose();
            reconnect = null;
        }
        // The field is cleared before the close completes, so the later onClosed for this socket
        // fails the identity check and no reconnect is scheduled.
        if (webSocket != null) {
            webSocket.close(1000, "disconnect");
            webSocket = null;
        }
    }

    /**
     * ws(s)://<server host>:<port>/ws, from the server address of AppInfoHelper.
     */
    static String getSocketUrl() {
        // For example, an https server at host:8443 with any path gives wss, the same host:8443
        // authority and the path /ws. The server's own path is dropped, and any scheme other than
        // https gives ws.
        Uri server = Uri.parse(AppInfoHelper.getServerUrl());
        String scheme = "https".equals(server.getScheme()) ? "wss" : "ws";
        return scheme + "://" + server.getEncodedAuthority() + "/ws";
    }

    private synchronized void onOpened(WebSocket socket) {
        if (socket != webSocket) {
            return;
        }
        AppLogger.logInfo("[ws]connected");
        stopHeartbeat();
        // An initial delay of 0 sends the first heartbeat as soon as the socket opens, then one
        // every 30 s on the io scheduler.
        heartbeat = Observable.interval(0, HEARTBEAT_SECONDS, TimeUnit.SECONDS, Schedulers.io())
                .subscribe(tick -> sendHeartbeat(socket));
    }

    private void sendHeartbeat(WebSocket socket) {
        String rid = UserSession.getInstance().getUserInfo().getId();
        socket.send(new HeartBeatMsg(rid).toString());
    }

    private synchronized void onLost(WebSocket socket, String reason) {
        if (socket != webSocket) {
            return;
        }
        AppLogger.logInfo("[ws]connection lost," + reason);
        stopHeartbeat();
        webSocket = null;
        // After 5 s connect runs again, and it returns early if the user has logged out in the
        // meantime.
        if (wanted) {
            reconnect = Observable.timer(RECONNECT_SECONDS, TimeUnit.SECONDS, Schedulers.io())
                    .subscribe(tick -> connect());
        }
    }

    private void stopHeartbeat() {
        if (heartbeat != null) {
            heartbeat.dispose();
            heartbeat = null;
        }
    }

    private class SocketListener extends WebSocketListener {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            onOpened(webSocket);
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            AppLogger.logInfo("[ws]message," + text);
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            // Answering the server's close with code 1000 completes the closing handshake. OkHttp
            // then calls onClosed, which leads to onLost and the reconnect.
            webSocket.close(1000, null);
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            onLost(webSocket, code + " " + reason);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            onLost(webSocket, t.getMessage());
        }
    }
}
