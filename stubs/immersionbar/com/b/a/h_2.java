// Stand-in for ImmersionBar under its shrunk name com.b.a.h_2: lays the activity's content under a
// transparent status bar, with dark or light status bar icons.
package com.b.a;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class h_2 {
    private final Activity activity;
    private boolean darkFont;

    private h_2(Activity activity) {
        this.activity = activity;
    }

    /** with */
    public static h_2 F(Activity activity) {
        return new h_2(activity);
    }

    /** statusBarDarkFont */
    public h_2 eh(boolean darkFont) {
        this.darkFont = darkFont;
        return this;
    }

    public void init() {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (darkFont) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }
}
