package com.meldatra.tmyl.view.activity.props;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.PropType;

/**
 * Props mall, opened on the tab of "propType".
 */
public class PropsMallActivity extends BaseActivity {

    public static void start(Context context, PropType propType) {
        Intent intent = new Intent(context, PropsMallActivity.class);
        intent.putExtra("propType", propType);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_plain_screen;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_props_mall);
    }
}
