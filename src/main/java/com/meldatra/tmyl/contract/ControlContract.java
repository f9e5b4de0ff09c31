/*
 * Contract for a camera preview, recording and playback screen. Presenter declares the operations
 * from startPreview through recording and playback to release and submitVideo. View2 receives
 * playback-state callbacks, sizes, an index, errors and a verify-success signal. Model declares no
 * methods of its own.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BaseView;
import android.view.SurfaceHolder;

public interface ControlContract {
    interface Model extends BaseModel {
    }

    interface View2 extends BaseView {
        void onControlStart();

        void onControlPause();

        void onControlSeek();

        void onControlResume();

        void onControlMute();

        void onControlUnmute();

        void onControlRepeat();

        void onControlShuffle();

        /**
         * Reports a width and height in the same order that startPreview takes them.
         */
        void setControlSize(int width, int height);

        void onControlError(String errMsg);

        void setControlIndex(int position);

        void onVerifySuccess();
    }

    interface Presenter extends BasePresenter {
        void startPreview(int width, int height);

        /**
         * Returns whether a switch is possible, so a caller can test this before calling
         * switchCamera.
         */
        boolean canSwitchCamera();

        void switchCamera();

        void startRecord();

        void stopRecord();

        void playVideo();

        void stopPlaying();

        void release();

        /**
         * Hands the presenter the Android SurfaceHolder of the surface in use.
         */
        void setSurfaceHolder(SurfaceHolder surfaceHolder);

        void submitVideo();
    }
}
