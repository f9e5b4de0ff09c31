// Stand-in for EasyPhotos: AlbumBuilder. start() opens the album screen, whose result holds the
// chosen photos under "keyOfEasyPhotosResult".
package com.huantansheng.easyphotos.Builder;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

public class AlbumBuilder {
    private final Activity activity;
    private final Fragment fragment;
    private final Intent intent;

    public AlbumBuilder(Activity activity, Fragment fragment, boolean isShowCamera) {
        this.activity = activity;
        this.fragment = fragment;
        this.intent = new Intent(activity != null ? activity : fragment.getActivity(), EasyPhotosActivity.class);
        // The album screen never reads this flag or the authority, so no camera entry is offered,
        // unlike the real EasyPhotos, which adds one when asked.
        intent.putExtra(EasyPhotosActivity.EXTRA_SHOW_CAMERA, isShowCamera);
    }

    public AlbumBuilder setFileProviderAuthority(String authority) {
        intent.putExtra(EasyPhotosActivity.EXTRA_AUTHORITY, authority);
        return this;
    }

    /** How many photos may be chosen. */
    public AlbumBuilder setCount(int count) {
        intent.putExtra(EasyPhotosActivity.EXTRA_COUNT, count);
        return this;
    }

    /** Pictures only: no videos are offered. */
    public AlbumBuilder amM() {
        intent.putExtra(EasyPhotosActivity.EXTRA_PICTURES_ONLY, true);
        return this;
    }

    /** How many pictures may be chosen. */
    public AlbumBuilder setPictureCount(int count) {
        return setCount(count);
    }

    public void start(int requestCode) {
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
