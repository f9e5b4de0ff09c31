/*
 * Holds only the Callback contract: SplashActivity passes one to the privacy-agree dialog,
 * finishing on onDisagree and initialising the SDK before entering the app on onAgree.
 */
package com.meldatra.tmyl.view.activity.other;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The privacy/permission screen. Callback is what the privacy-agree dialogs report back to it.
 */
public class PermissionActivity extends AppCompatActivity {

    public interface Callback {
        void onAgree();

        void onDisagree();
    }
}
