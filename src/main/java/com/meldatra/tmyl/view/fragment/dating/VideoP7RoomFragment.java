package com.meldatra.tmyl.view.fragment.dating;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.comm.lib.view.base.BaseFragment;
import com.meldatra.tmyl.R;

/**
 * Room body for the seven-person video mode.
 */
public class VideoP7RoomFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_plain_screen;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.plain_screen_title)).setText(R.string.screen_video_p7_room);
    }
}
