/*
 * Floating version of ConversationActivity: it applies the float theme before onCreate and rounds
 * the top two corners of conversation_Rl by 20 dp before the parent setup runs.
 */
package com.meldatra.tmyl.view.activity.message;

import android.os.Bundle;

import com.comm.lib.util.DisplayUtils;
import com.jcminarro.roundkornerlayout.CornerType;

public class FloatConversationActivity extends ConversationActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        applyFloatStyle();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Relies on conversation_Rl already being bound when initView is called; the radius is 20
        // dp converted to pixels.
        conversation_Rl.setCornerRadius(DisplayUtils.dp2px(this,20), CornerType.TOP_LEFT);
        conversation_Rl.setCornerRadius(DisplayUtils.dp2px(this,20), CornerType.TOP_RIGHT);
        super.initView(savedInstanceState);
    }

}
