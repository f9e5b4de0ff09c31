// Stand-in for EasyPhotos: the album screen. It asks the system picker for images and returns them
// as Photo entries under "keyOfEasyPhotosResult". Declared in the app's manifest.
package com.huantansheng.easyphotos.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

public class EasyPhotosActivity extends Activity {
    public static final String EXTRA_SHOW_CAMERA = "keyOfEasyPhotosShowCamera";
    public static final String EXTRA_AUTHORITY = "keyOfEasyPhotosAuthority";
    public static final String EXTRA_COUNT = "keyOfEasyPhotosCount";
    public static final String EXTRA_PICTURES_ONLY = "keyOfEasyPhotosPicturesOnly";
    public static final String RESULT_PHOTOS = "keyOfEasyPhotosResult";
    private static final int PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getIntExtra(EXTRA_COUNT, 1) > 1);
            startActivityForResult(pick, PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        int count = getIntent().getIntExtra(EXTRA_COUNT, 1);
        ArrayList<Photo> photos = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            // The picker may return more than the count, so the rest are dropped; the real album
            // stops selection at the count.
            for (int i = 0; i < clip.getItemCount() && photos.size() < count; i++) {
                photos.add(toPhoto(clip.getItemAt(i).getUri()));
            }
        } else if (data.getData() != null) {
            photos.add(toPhoto(data.getData()));
        }
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(RESULT_PHOTOS, photos));
        finish();
    }

    private Photo toPhoto(Uri uri) {
        // path stays null if the provider gives no DATA column, unlike the real album, which lists
        // photos from that column.
        String path = "file".equals(uri.getScheme()) ? uri.getPath() : null;
        if (path == null) {
            try (Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    path = cursor.getString(0);
                }
            } catch (RuntimeException e) {
                path = null;
            }
        }
        return new Photo(uri, path, getContentResolver().getType(uri));
    }
}
