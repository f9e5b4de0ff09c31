/*
 * Collects app-wide constant tables in one interface: class lists for room, login and other
 * screens, stub activity classes, a list of string codes, simple class names to exclude,
 * permission sets for camera and audio capture, and an ordered list of video encoder sizes. It
 * holds no logic. Every value is fixed when the interface is initialised, and callers read the
 * fields directly.
 */
package com.meldatra.tmyl.comm;

import android.Manifest;

import com.alipay.sdk.app.H5PayActivity;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Activity;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Activity_T;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity;
import com.meldatra.tmyl.hybrid.CommBrowserActivity;
import com.meldatra.tmyl.view.activity.dating.LiveRoomActivity;
import com.meldatra.tmyl.view.activity.dating.MatchGameActivity;
import com.meldatra.tmyl.view.activity.family.FamilyDetailActivity;
import com.meldatra.tmyl.view.activity.family.FamilyRankingActivity;
import com.meldatra.tmyl.view.activity.family.OfferUpAndIntimacyActivity;
import com.meldatra.tmyl.view.activity.mine.MyVisitorsInterceptActivity;
import com.meldatra.tmyl.view.activity.other.AppraiseActivity;
import com.meldatra.tmyl.view.activity.wallet.BuyCoinActivity;
import com.meldatra.tmyl.view.activity.wallet.BuySVIPActivity;
import com.meldatra.tmyl.view.fragment.dating.AudioP9RoomFragment;
import com.meldatra.tmyl.view.fragment.dating.VideoP1RoomFragment;
import com.meldatra.tmyl.view.fragment.dating.VideoP3RoomFragment;
import com.meldatra.tmyl.view.fragment.dating.VideoP7RoomFragment;
import com.meldatra.tmyl.view4.activity.V4LoginActivity;
import com.meldatra.tmyl.view5.activity.V5LoginActivity;
import com.meldatra.tmyl.view5.activity.V5LoginMobileActivity;
import com.meldatra.tmyl.view5.activity.V5LoginMobileCodeActivity;
import com.meldatra.tmyl.view5.activity.V5RegisterOnekeyActivity;
import com.meldatra.tmyl.view6.activity.V6LoginActivity;
import com.meldatra.tmyl.view6.activity.V6LoginMobileActivity;
import com.meldatra.tmyl.view6.activity.V6LoginMobileCodeActivity;
import com.meldatra.tmyl.view6.activity.V6RegisterOnekeyActivity;
import com.meldatra.tmyl.view7.activity.V7LoginActivity;
import com.meldatra.tmyl.view7.activity.V7LoginMobileCodeActivity;
import com.meldatra.tmyl.view7.activity.V7RegisterOnekeyActivity;
import com.meldatra.tmyl.view8.activity.V8LoginActivity;
import com.meldatra.tmyl.view8.activity.V8LoginMobileActivity;
import com.meldatra.tmyl.view8.activity.V8LoginMobileCodeActivity;
import com.meldatra.tmyl.view8.activity.V8RegisterOnekeyActivity;
import com.meldatra.tmyl.view9.activity.V9LoginActivity;
import com.meldatra.tmyl.view9.activity.V9LoginMobileActivity;
import com.meldatra.tmyl.view9.activity.V9LoginMobileCodeActivity;
import com.meldatra.tmyl.view9.activity.V9RegisterOnekeyActivity;

import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * Every field is implicitly public, static and final, so no reference can be reassigned. The two
 * ArrayList fields can still have items added or removed by any caller.
 */
public interface ActivityRegistry {


    /**
     * A raw Class array that holds both fragment and activity classes. The groups are room
     * screens, other screens, and the V4 to V9 login and registration screens.
     */
    Class[] loginAndRoomActivities = {
            VideoP1RoomFragment.class,
            VideoP3RoomFragment.class,
            VideoP7RoomFragment.class,
            AudioP9RoomFragment.class,
            LiveRoomActivity.class,
            //其他activity
            MatchGameActivity.class,
            AppraiseActivity.class,
            FamilyRankingActivity.class,
            FamilyDetailActivity.class,
            OfferUpAndIntimacyActivity.class,
            MyVisitorsInterceptActivity.class,
            BuySVIPActivity.class,
            //登录模块
            V4LoginActivity.class,
            V5LoginActivity.class,
            V6LoginActivity.class,
            V7LoginActivity.class,
            V5LoginMobileActivity.class,
            V6LoginMobileActivity.class,
            V5LoginMobileCodeActivity.class,
            V6LoginMobileCodeActivity.class,
            V7LoginMobileCodeActivity.class,
            V5RegisterOnekeyActivity.class,
            V6RegisterOnekeyActivity.class,
            V7RegisterOnekeyActivity.class,
            V8LoginActivity.class,
            V8LoginMobileActivity.class,
            V8LoginMobileCodeActivity.class,
            V8RegisterOnekeyActivity.class,
            V9LoginActivity.class,
            V9RegisterOnekeyActivity.class,
            V9LoginMobileActivity.class,
            V9LoginMobileCodeActivity.class,
    };

    /**
     * Built as an anonymous ArrayList subclass whose instance initializer adds the three stub
     * classes. The list is therefore a subclass of ArrayList rather than ArrayList itself, and it
     * stays mutable.
     */
    List<Class> stubActivities = new ArrayList<Class>() {
        {
            add(Stub_Standard_Portrait_Activity.class);
            add(Stub_Standard_Activity_T.class);
            add(Stub_Standard_Activity.class);
        }
    };

    /**
     * Holds seven codes as strings. contains and equals checks must pass string values: an Integer
     * 10000 never equals "10000".
     */
    List<String> codes = new ArrayList<String>() {
        {
            add("10000");
            add("30000");
            add("20001");
            add("40000");
            add("20000");
            add("50000");
            add("60000");
        }
    };

    /**
     * Stores simple names, not fully qualified ones. A check that compares a class's getSimpleName
     * against these entries also matches any class with the same simple name in another package.
     */
    String[] excludedActivityNames = {
            BuyCoinActivity.class.getSimpleName(),
            H5PayActivity.class.getSimpleName(),
            CommBrowserActivity.class.getSimpleName()
    };

    /**
     * Requests both microphone and camera for capture that sends audio and video.
     */
    String[] cameraPermissions = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA
    };

    /**
     * Microphone only. It is a subset of cameraPermissions, so granting the camera set also covers
     * this one.
     */
    String[] audioPermissions = {
            Manifest.permission.RECORD_AUDIO
    };


    /**
     * Sorted by pixel count from smallest to largest: 76,800, 172,800, 230,400, 307,200, 518,400
     * and 921,600. A higher index always means more pixels. The 960x540 entry is built with the
     * VideoDimensions constructor instead of a predefined constant.
     */
    VideoEncoderConfiguration.VideoDimensions[] videoDimensions = {
            VideoEncoderConfiguration.VD_320x240,
            VideoEncoderConfiguration.VD_480x360,
            VideoEncoderConfiguration.VD_640x360,
            VideoEncoderConfiguration.VD_640x480,
            new VideoEncoderConfiguration.VideoDimensions(960, 540),
            VideoEncoderConfiguration.VD_1280x720,
    };
}
