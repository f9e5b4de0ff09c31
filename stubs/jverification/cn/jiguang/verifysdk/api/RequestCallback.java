/*
 * Stand-in for JiGuang's one-key login SDK callback (cn.jiguang.verifysdk.api.RequestCallback).
 */
package cn.jiguang.verifysdk.api;

public interface RequestCallback<T> {
    void onResult(int code, T result);
}
