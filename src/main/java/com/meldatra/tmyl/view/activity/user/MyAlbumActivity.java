/*
 * Shows the session user's albums in a three-column grid of MediaChoseBean items built by the
 * presenter, one of them the add tile. Tapping the add tile opens the picker under request code 1,
 * and tapping a photo opens the viewer with deletion enabled under code 3. The results of those
 * screens become upload or delete calls. The presenter then answers with a new list that replaces
 * the adapter's contents.
 */
package com.meldatra.tmyl.view.activity.user;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.comm.lib.view.base.BaseActivity;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.request.MediaChoseBean;
import com.meldatra.tmyl.bean.request.MediaKeyRequest;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.comm.UserSession;
import com.meldatra.tmyl.contract.MediaChoseContract;
import com.meldatra.tmyl.presenter.PhotoPresenter;
import com.meldatra.tmyl.comm.helper.PhotoPickerHelper;
import com.meldatra.tmyl.view.activity.other.PhotoViewActivity;
import com.meldatra.tmyl.view.adapter.MyAlbumAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's photo album screen: the album's photos and an add tile; a picked photo is uploaded and
 * a photo deleted in the viewer is removed, both through PhotoPresenter.
 */
public class MyAlbumActivity extends BaseActivity<PhotoPresenter> implements MediaChoseContract.View2 {
    private MyAlbumAdapter adapter;

    @Override
    protected PhotoPresenter createPresenter() {
        return new PhotoPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_album;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_my_album);
        RecyclerView list = findViewById(R.id.album_list);
        list.setLayoutManager(new GridLayoutManager(this, 3));
        // The starting list is built from the albums held in UserSession, so a session with user
        // info must exist before this screen opens.
        adapter = new MyAlbumAdapter(R.layout.item_reportpic, presenter.buildMediaList(UserSession.getInstance().getUserInfo().getAlbums()));
        adapter.setOnItemClickListener((a, view, position) -> {
            MediaChoseBean item = adapter.getItem(position);
            if (item.isAddTag()) {
                PhotoPickerHelper.pickPhotos(this, 1);
            } else {
                // The adapter position is sent as picIndex and read back from the result, so the
                // viewer must return the position it was given.
                launchForResult(PhotoViewActivity.class, photoViewer(item.getImagePath(), position), 3);
            }
        });
        list.setAdapter(adapter);
    }

    private static Bundle photoViewer(String url, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putInt("picIndex", position);
        bundle.putBoolean("isDelEnable", true);
        return bundle;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or viewer returns nothing, and both request codes share this early
        // exit.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == 1) {
            ArrayList<Photo> photos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            if (photos != null && !photos.isEmpty()) {
                // Only the first photo is uploaded, matching the single photo requested from
                // pickPhotos.
                presenter.uploadPhoto(photos.get(0).path);
            }
        } else if (requestCode == 3) {
            // The path is looked up by the returned index in the current list. A missing picIndex
            // falls back to 0, the first item.
            presenter.deletePhoto(new MediaKeyRequest(adapter.getItem(data.getIntExtra("picIndex", 0)).getImagePath()));
        }
    }

    @Override
    public void showMediaEmpty() {
        showLoading(R.string.screen_status_loading);
    }

    @Override
    public void hideMediaEmpty() {
        showLoading(R.string.screen_status_loading);
    }

    @Override
    public void showChosenMedia(List<MediaChoseBean> list) {
        // The presenter's list replaces the grid entirely; the adapter keeps nothing from before.
        hideLoading();
        adapter.setList(list);
    }

    @Override
    public void showSelectedMedia(List<MediaChoseBean> list) {
        hideLoading();
        adapter.setList(list);
    }

    @Override
    public void onMediaError(String errMsg) {
        hideLoading();
        DialogHolder.getToaster().showToast(this, errMsg);
    }

    @Override
    public void onMediaFailure(String msg) {
        hideLoading();
        DialogHolder.getToaster().showToast(this, msg);
    }
}
