/*
 * Opens the EasyPhotos album picker from an Activity or Fragment behind a permission gate, and
 * compresses picked photos with Luban. Each public pick method wraps a private opener in a
 * TimerHelper.TickListener and hands it to checkPermissionsThen. That method runs the listener at
 * once when every permission is held, or after the user confirms a dialog. The opener starts the
 * album with the caller's request code, and the picked result returns to the caller under that
 * code.
 */
package com.meldatra.tmyl.comm.helper;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.glide.GlideEngine;
import com.meldatra.tmyl.utils.FileProviderConfig;
import com.meldatra.tmyl.view.widget.dialog.CommBtnLeftAndRightDialog;

import java.util.ArrayList;
import java.util.List;

public class PhotoPickerHelper {
    /**
     * Storage read, storage write and camera must all be granted to skip the dialog.
     */
    private static final String[] REQUIRED_PERMISSIONS = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    /**
     * Makes no permission request itself. The right button runs the listener with 0L, the left
     * button only dismisses, and a null listener makes both paths do nothing.
     */
    private static void checkPermissionsThen(final Activity activity, final TimerHelper.TickListener listener) {
        if (!permissions.dispatcher.PermissionUtils.hasSelfPermissions(activity, REQUIRED_PERMISSIONS)) {
            DialogHolder.getDialog().showCommBtnLeftAndRightDialog(activity, activity.getString(R.string.hint_permission), "该功能需要部分权限才能继续操作", activity.getString(R.string.des_permission_store),
                    "取消", "确定", true, true, new CommBtnLeftAndRightDialog.ConfirmClickListener() {
                        @Override
                        public void onRightBtnClick() {
                            if (listener != null) {
                                listener.doNext(0L);
                            }
                        }

                        @Override
                        public void onLeftBtnClick() {
                        }
                    });
        } else {
            if (listener != null) {
                listener.doNext(0L);
            }
        }
    }

    private static void pickPhotosFromActivity(Activity activity, int requestCode, long time) {
        // Identical to pickPhotosFromFragment except that it takes an Activity host. The authority
        // lets the library share files through a FileProvider.
        com.huantansheng.easyphotos.EasyPhotos.createAlbum(activity, true, false, GlideEngine.getInstance())
                .setFileProviderAuthority(FileProviderConfig.getFileProviderAuthority())
                .start(requestCode);
    }

    public static void pickPhotos(final Activity activity, final int requestCode) {
        // The lambda defers opening the album until the permission gate lets it run.
        TimerHelper.TickListener listener = time -> pickPhotosFromActivity(activity, requestCode, time);
        checkPermissionsThen(activity, listener);
    }

    private static void pickPhotosFromFragment(Fragment fragment, int requestCode, long time) {
        com.huantansheng.easyphotos.EasyPhotos.createAlbum(fragment, true, false, GlideEngine.getInstance())
                .setFileProviderAuthority(FileProviderConfig.getFileProviderAuthority())
                .start(requestCode);
    }

    public static void openPicker(final Fragment fragment, final int requestCode) {
        TimerHelper.TickListener listener = time -> pickPhotosFromFragment(fragment, requestCode, time);
        // The fragment must be attached, because its activity is what hosts the dialog and the
        // permission check.
        checkPermissionsThen(fragment.getActivity(), listener);
    }

    private static void pickSinglePhotoFromFragment(Fragment fragment, int requestCode, long time) {
        // Differs from pickPhotosFromFragment only in passing false as the first createAlbum flag.
        com.huantansheng.easyphotos.EasyPhotos.createAlbum(fragment, false, false, GlideEngine.getInstance())
                .setFileProviderAuthority(FileProviderConfig.getFileProviderAuthority())
                .start(requestCode);
    }

    public static void openPickerNoCamera(final Fragment fragment, final int requestCode) {
        TimerHelper.TickListener listener = time ->
                pickSinglePhotoFromFragment(fragment, requestCode, time);
        checkPermissionsThen(fragment.getActivity(), listener);
    }

    public static void pickPhotosWithLimit(Activity activity, int limit, final int requestCode) {
        // Same gate as the others. The limit goes to setCount on the album builder.
        checkPermissionsThen(activity, time ->
                pickPhotosWithLimitFromActivity(activity, limit, requestCode, time));
    }

    private static void pickPhotosWithLimitFromActivity(Activity activity, int limit, int requestCode, long time) {
        com.huantansheng.easyphotos.EasyPhotos.createAlbum(activity, true, false, GlideEngine.getInstance())
                .setFileProviderAuthority(FileProviderConfig.getFileProviderAuthority())
                    .setCount(limit)
                .start(requestCode);
    }

    private static void pickSinglePhotoFromActivity(Activity activity, int limit, int requestCode, long time) {
        // Uses false as the first flag, then amM(), then setPictureCount(limit), unlike the
        // setCount path above.
        com.huantansheng.easyphotos.EasyPhotos.createAlbum(activity, false, false, GlideEngine.getInstance())
                .setFileProviderAuthority(FileProviderConfig.getFileProviderAuthority())
                .amM()
                .setPictureCount(limit)
                .start(requestCode);
    }

    public static void pickPhotosWithRequestCode(Activity activity, int limit, int requestCode) {
        // Despite its name, this opens the false-flag album with amM() and the picture count
        // limit.
        checkPermissionsThen(activity, time -> pickSinglePhotoFromActivity(activity, limit, requestCode, time));
    }

    public static void pickSinglePhotoWithRequestCode(Fragment fragment, int limit, int requestCode) {
        // The fragment counterpart of pickPhotosWithRequestCode, and it likewise needs an attached
        // fragment.
        checkPermissionsThen(fragment.getActivity(), time -> pickSinglePhotoFromFragmentWithCode(fragment, limit, requestCode, time));
    }

    private static void pickSinglePhotoFromFragmentWithCode(Fragment fragment, int limit, int requestCode, long time) {
        com.huantansheng.easyphotos.EasyPhotos.createAlbum(fragment, false, false, GlideEngine.getInstance())
                .setFileProviderAuthority(FileProviderConfig.getFileProviderAuthority())
                .amM()
                .setPictureCount(limit)
                .start(requestCode);
    }

    /**
     * Collects each photo's path and compresses them asynchronously, with results delivered
     * through compressListener. Alpha channels are kept, and files under 100 KB are left
     * uncompressed. photos must not be null.
     */
    public static void compressPhotos(Context mContext, List<Photo> photos, top.zibin.luban.OnCompressListener compressListener) {
        List<String> paths = new ArrayList<>();
        for (Photo photo : photos) {
            paths.add(photo.path);
        }
        top.zibin.luban.Luban.with(mContext)
                .load(paths)
                .setFocusAlpha(true)
                .setCompressListener(compressListener)
                .ignoreBy(100L)
                .build()
                .launch();
    }
}
