/*
 * Drives LoginPresenter.loginMobile2 and OneKeyLoginPresenter.oneKeyLogin against canned login
 * answers. Each test records which view method the answer reaches, whether UserSession holds a
 * login afterwards, and whether the button is clickable again. The login helper sets the answer,
 * attaches a recording view and starts the login, so a test only picks the flags merged into the
 * user data. Tests that set two flags show which one the presenter checks first.
 */
package com.meldatra.tmyl.presenter;

import android.view.View;

import com.meldatra.tmyl.ServerTest;
import com.meldatra.tmyl.ViewCalls;
import com.meldatra.tmyl.bean.request.BaseRequest;
import com.meldatra.tmyl.bean.request.LoginMobileRequest;
import com.meldatra.tmyl.bean.response.FaceVerifyResponse;
import com.meldatra.tmyl.comm.UserSession;
import com.meldatra.tmyl.contract.FaceVerifyContract;
import com.meldatra.tmyl.contract.FaceVerifyFlowContract;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The branches on the login answer: registration first, then the forced face-verify jump, then a
 * pending face verification; only the others log in (the phone-and-code login in StartTest).
 */
public class LoginBranchesTest extends ServerTest {
    /**
     * Holds the user members every login answer carries. It has no braces because tests append
     * branch flags after it inside one data object.
     */
    private static final String USER = "\"id\":\"10086\",\"nickname\":\"阿明\",\"avatar\":\"https://chat-server.example:8443/avatar/10086.png\",\"token\":\"t-10086\",\"rcToken\":\"rc-10086\",\"gender\":\"MALE\",\"mobile\":\"13800000000\"";
    private final ViewCalls view = new ViewCalls();
    /**
     * A real View is used so the test can check that the presenter makes the pressed button
     * clickable again once the answer is handled.
     */
    private final View button = new View(RuntimeEnvironment.getApplication());

    private void login(String data) {
        // The data argument is spliced in after USER and a comma, so it must be JSON members
        // without braces, such as "needReg":true.
        server.answer("user/v1/login/mobile", "{\"status\":0,\"msg\":\"\",\"data\":{" + USER + "," + data + "}}");
        LoginPresenter presenter = new LoginPresenter();
        presenter.attachView(view.view(FaceVerifyFlowContract.View2.class));
        presenter.loginMobile2(new LoginMobileRequest("13800000000", "1234"), button);
    }

    @Test
    public void aNewNumberGoesToRegisterWithTheNumberAndTheTypedCode() throws Exception {
        // Both needReg and jumpFaceVerify are set. Registration must win: toRegister gets the
        // typed number and code, no session is stored and the button is freed.
        login("\"needReg\":true,\"jumpFaceVerify\":true");
        assertArrayEquals(new Object[]{"13800000000", "1234"}, view.await("toRegister").args);
        assertFalse(UserSession.getInstance().isLoggedIn());
        assertTrue(button.isClickable());
    }

    @Test
    public void aForcedFaceVerifyJumpKeepsTheSessionFirst() throws Exception {
        // The session is stored before the face-verify jump, and showFaceVerify is never called
        // even though faceVerifyResponse also asks for verification.
        login("\"jumpFaceVerify\":true,\"faceVerifyResponse\":{\"needFaceVer\":true}");
        view.await("jumpFaceVerify");
        assertTrue(UserSession.getInstance().isLoggedIn());
        assertFalse(view.names().contains("showFaceVerify"));
    }

    @Test
    public void aPendingFaceVerificationIsShownWithoutASession() throws Exception {
        // Without jumpFaceVerify, a pending verification goes to showFaceVerify with the response
        // object. Neither a session nor onLoginSuccess follows.
        login("\"faceVerifyResponse\":{\"needFaceVer\":true}");
        assertTrue(((FaceVerifyResponse) view.await("showFaceVerify").args[0]).isNeedFaceVer());
        assertFalse(UserSession.getInstance().isLoggedIn());
        assertFalse(view.names().contains("onLoginSuccess"));
    }

    @Test
    public void aRefusedLoginShowsTheMessageAndFreesTheButton() throws Exception {
        // A non-zero status is a refusal, and its msg must reach onLoginFailed unchanged.
        server.answer("user/v1/login/mobile", "{\"status\":1,\"msg\":\"验证码错误\",\"data\":null}");
        LoginPresenter presenter = new LoginPresenter();
        presenter.attachView(view.view(FaceVerifyFlowContract.View2.class));
        presenter.loginMobile2(new LoginMobileRequest("13800000000", "0000"), button);
        assertEquals("验证码错误", view.await("onLoginFailed").args[0]);
        assertTrue(button.isClickable());
        assertFalse(UserSession.getInstance().isLoggedIn());
    }

    @Test
    public void oneKeyLoginLogsInTheCarriersUser() throws Exception {
        server.answer("user/v3/login/mobileOneKey", "{\"status\":0,\"msg\":\"\",\"data\":{" + USER + "}}");
        OneKeyLoginPresenter presenter = new OneKeyLoginPresenter();
        presenter.attachView(view.view(FaceVerifyContract.View2.class));
        // The request carries no phone or code, so the answer alone decides which user is logged
        // in.
        presenter.oneKeyLogin(new BaseRequest());
        view.await("hideFaceVerifyLoading");
        assertTrue(UserSession.getInstance().isLoggedIn());
        assertEquals("10086", UserSession.getInstance().getUserInfo().getId());
    }

    @Test
    public void oneKeyLoginOfANewNumberGoesToRegisterWithoutACode() throws Exception {
        // With needReg, a one-key login reports onFaceVerifyFailed with the answer's mobile and an
        // empty code.
        server.answer("user/v3/login/mobileOneKey", "{\"status\":0,\"msg\":\"\",\"data\":{" + USER + ",\"needReg\":true}}");
        OneKeyLoginPresenter presenter = new OneKeyLoginPresenter();
        presenter.attachView(view.view(FaceVerifyContract.View2.class));
        presenter.oneKeyLogin(new BaseRequest());
        assertArrayEquals(new Object[]{"13800000000", ""}, view.await("onFaceVerifyFailed").args);
        assertFalse(UserSession.getInstance().isLoggedIn());
    }
}
