/*
 * Floating version of FriendActivity: it calls applyFloatStyle before onCreate and rounds the top
 * two corners of friendContentview with a radius of 20 before the parent setup runs.
 */
package com.meldatra.tmyl.view.activity.message;

import android.os.Bundle;

import com.jcminarro.roundkornerlayout.CornerType;

public class FloatFriendActivity extends FriendActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        applyFloatStyle();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The value 20 is passed as-is, and the rounding is set before super.initView runs.
        friendContentview.setCornerRadius(20, CornerType.TOP_LEFT);
        friendContentview.setCornerRadius(20, CornerType.TOP_RIGHT);
        super.initView(savedInstanceState);
    }

}
