/*
 * Stand-in for JiGuang's one-key login SDK: VerifyListener, the result of loginAuth (code 6000 with
 * the login token on success; other codes carry the reason).
 */
package cn.jiguang.verifysdk.api;

public interface VerifyListener {
    void onResult(int code, String content, String operator);
}
