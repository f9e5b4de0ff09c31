/*
 * Serves as a presenter's view in tests. view builds a dynamic proxy of the view interface plus
 * LifecycleProvider. invoke records every other call into calls, and answers the lifecycle methods
 * with observables that never emit, so bound requests are never cut off. Tests wait for a call by
 * name with await, read what the server received with sent, or let the main looper run with
 * idleFor.
 */
package com.meldatra.tmyl;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.RxLifecycle;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import chatserver.ChatServer;
import io.reactivex.Observable;

import static org.robolectric.Shadows.shadowOf;

/**
 * A presenter's view for tests: records each call (method name and arguments) and is a lifecycle
 * provider that never ends, as the screens are.
 */
public class ViewCalls implements InvocationHandler {
    /**
     * One recorded call; args is never null, because a call with no arguments gets an empty array.
     */
    public static class Call {
        public final String name;
        public final Object[] args;

        Call(String name, Object[] args) {
            this.name = name;
            this.args = args == null ? new Object[0] : args;
        }
    }

    /**
     * Copy-on-write, so a test can iterate it while calls are still being added without a
     * ConcurrentModificationException.
     */
    public final List<Call> calls = new CopyOnWriteArrayList<>();

    @SuppressWarnings("unchecked")
    public <V> V view(Class<V> type) {
        // The proxy also implements LifecycleProvider, so code binding requests to the view's
        // lifecycle finds one. Every proxy made from this instance shares one calls list.
        return (V) Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type, LifecycleProvider.class}, this);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        switch (method.getName()) {
            case "lifecycle":
                // Observable.never emits no event, so a transformer bound to it never ends the
                // stream it wraps.
                return Observable.never();
            case "bindToLifecycle":
            case "bindUntilEvent":
                return RxLifecycle.bind(Observable.never());
            case "hashCode":
                // Identity hash and identity equality keep the proxy usable in sets and maps
                // without recording these calls.
                return System.identityHashCode(proxy);
            case "equals":
                return proxy == args[0];
            case "toString":
                return "view";
            default:
                calls.add(new Call(method.getName(), args));
                // Methods returning primitive boolean get false, because a null result cannot be
                // unboxed to boolean; every other method gets null.
                return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
        }
    }

    public List<String> names() {
        // A fresh list of just the names, used in the failure message of await.
        List<String> names = new CopyOnWriteArrayList<>();
        for (Call call : calls) {
            names.add(call.name);
        }
        return names;
    }

    /** The last call of that name, waiting for it (answers come back off the main thread). */
    public Call await(String name) throws Exception {
        try {
            // A timeout from Await is replaced by an error that lists the names of the calls made
            // so far.
            return await(() -> last(name));
        } catch (AssertionError e) {
            throw new AssertionError("no " + name + " among " + names());
        }
    }

    private Call last(String name) {
        // Searches from the end, so the latest call of that name is returned; null tells Await to
        // keep polling.
        for (int i = calls.size() - 1; i >= 0; i--) {
            if (calls.get(i).name.equals(name)) {
                return calls.get(i);
            }
        }
        return null;
    }

    /** The data of the last request the server got on that path, as JSON. */
    public static JsonObject sent(ChatServer server, String path) {
        // The request body is JSON whose data field is a string holding more JSON, so it is parsed
        // twice: a body {"data":"{\"a\":1}"} gives {"a":1}.
        String data = JsonParser.parseString(server.last(path).body).getAsJsonObject().get("data").getAsString();
        return JsonParser.parseString(data).getAsJsonObject();
    }

    /** Runs the main looper for a while, for answers that should show nothing. */
    public static void idleFor(long millis) throws Exception {
        // Runs for at least millis, idling about every 25 ms; unlike await, it has no value to
        // stop at.
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    /** Runs the main looper until the value comes, for up to five seconds. */
    public static <T> T await(Callable<T> value) throws Exception {
        return Await.until(value);
    }
}
