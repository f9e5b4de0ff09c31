// Stand-in for ImmersionBar under the name ImmersionBarHelper: the same bar as com.b.a.h_2.
package com.immersionbar.helper;

import android.app.Activity;

import com.b.a.h_2;

public class ImmersionBarHelper {
    public static h_2 with(Activity activity) {
        return h_2.F(activity);
    }
}
