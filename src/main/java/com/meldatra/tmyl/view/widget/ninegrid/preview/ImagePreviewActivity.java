/*
 * Shows a full-screen, swipeable preview of a list of images, starting at a chosen index, with a
 * "current / total" counter. The static start and startSingle helpers put the list under
 * "IMAGE_INFO" and the index under "CURRENT_ITEM". onCreate reads those same keys and hands the
 * list to PreviewPagerAdapter. It then keeps currentItem and the counter text in step with each
 * page change.
 */
package com.meldatra.tmyl.view.widget.ninegrid.preview;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.gyf.immersionbar.ImmersionBar;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.ninegrid.ImageInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ImagePreviewActivity extends Activity {

    private List<ImageInfo> imageInfos;

    private RelativeLayout rootView;

    private PreviewPagerAdapter adapter;

    private int currentItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is locked on every API level except 26 (Build.VERSION_CODES.O), where the
        // manifest or system orientation applies.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_preview);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager);
        final TextView tvPager = (TextView) findViewById(R.id.tv_pager);
        rootView = (RelativeLayout) findViewById(R.id.rootView);
        Intent intent = getIntent();
        // Unchecked cast: the extra must hold a List<ImageInfo>, since start accepts any
        // Serializable. It must also be present, because imageInfos.size() is called for the
        // counter below.
        imageInfos = (List<ImageInfo>) intent.getSerializableExtra("IMAGE_INFO");
        // Opens on the first page when no index was passed.
        currentItem = intent.getIntExtra("CURRENT_ITEM", 0);
        adapter = new PreviewPagerAdapter(this, imageInfos);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(currentItem);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                currentItem = position;
                tvPager.setText(String.format(getString(R.string.pic_pre_select), String.valueOf(currentItem + 1), String.valueOf(imageInfos.size())));
            }

        });
        // Sets the counter once for the starting page, because the listener is added after
        // setCurrentItem and only reports later changes. For example, CURRENT_ITEM 2 with 5 images
        // passes "3" and "5" to the format string.
        tvPager.setText(String.format(getString(R.string.pic_pre_select), String.valueOf(currentItem + 1), String.valueOf(imageInfos.size())));
    }

    /**
     * imageInfo must be a List<ImageInfo> at runtime for the cast in onCreate. currentItem is a
     * zero-based index into that list.
     */
    public static void start(Activity activity, int currentItem, Serializable imageInfo) {
        Intent intent = new Intent(activity, ImagePreviewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("IMAGE_INFO", imageInfo);
        bundle.putInt("CURRENT_ITEM", currentItem);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * Wraps one URL in a one-element list so the same screen can preview a single image, opened at
     * index 0. Only url is set on that ImageInfo.
     */
    public static void startSingle(Activity activity, String url) {
        Intent intent = new Intent(activity, ImagePreviewActivity.class);
        Bundle bundle = new Bundle();
        List<ImageInfo> imageInfos = new ArrayList<>();
        ImageInfo imageInfo = new ImageInfo();
        imageInfo.url = url;
        imageInfos.add(imageInfo);
        bundle.putSerializable("IMAGE_INFO", (Serializable) imageInfos);
        bundle.putInt("CURRENT_ITEM", 0);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
