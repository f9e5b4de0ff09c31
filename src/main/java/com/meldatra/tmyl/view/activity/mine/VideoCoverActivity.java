/*
 * Lists the keys of the user's video covers and replaces the cover with a picked video through a
 * chain of callbacks. The upload button starts a content picker. onActivityResult copies the pick
 * into the cache and asks the presenter to compress it. The presenter reports the compressed file
 * through showWarning, which uploads it. showUpdateResult then calls initData to query again. The
 * keys list backs the ArrayAdapter, so it is edited in place and followed by notifyDataSetChanged.
 * The error and message callbacks hide the loading dialog and show a toast.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.comm.lib.utils.FileUtils;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.request.FindVideoCoverRequest;
import com.meldatra.tmyl.bean.request.UpdateVideoCoverRequest;
import com.meldatra.tmyl.bean.response.FindVideoCoversResponse;
import com.meldatra.tmyl.bean.response.Media;
import com.meldatra.tmyl.bean.response.UpdateVideoCoverResponse;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.contract.VideoCoverContract;
import com.meldatra.tmyl.presenter.VideoCoverPresenter;
import com.meldatra.tmyl.view.activity.other.VideoPlayActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The user's video covers, queried through VideoCoverPresenter and listed (a tap plays one); a
 * picked video is compressed, uploaded and set as a cover, then the covers are queried again.
 */
public class VideoCoverActivity extends BaseActivity<VideoCoverPresenter> implements VideoCoverContract.VideoCoverView {
    TextView screenStatus;
    ListView coverList;

    /**
     * Cover keys in list order, used as the ArrayAdapter's backing list; a row's key is also the
     * url handed to VideoPlayActivity.
     */
    private final List<String> keys = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, VideoCoverActivity.class));
    }

    @Override
    protected VideoCoverPresenter createPresenter() {
        return new VideoCoverPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_moment_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_video_cover);
        screenStatus = findViewById(R.id.screen_status);
        coverList = findViewById(R.id.moment_list);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, keys);
        coverList.setAdapter(adapter);
        // The tapped row's key is passed as the "url" extra as it stands.
        coverList.setOnItemClickListener((parent, view, position, id) ->
                startActivity(new Intent(this, VideoPlayActivity.class).putExtra("url", keys.get(position))));
        // Request code 2 ties the picker's answer to onActivityResult, which ignores any other
        // code.
        setRightButton(getString(R.string.video_cover_upload), v ->
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("video/*"), 2));
    }

    @Override
    public void initData() {
        presenter.queryVideoCover2(new FindVideoCoverRequest());
    }

    /** A picked video is copied to a file of the app's, which is compressed. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request code or an answer without a content Uri is ignored.
        if (requestCode != 2 || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // A millisecond timestamp gives each pick its own cache file, so a new pick does not
        // overwrite an earlier copy.
        File file = new File(getCacheDir(), "cover_" + System.currentTimeMillis() + ".mp4");
        try {
            FileUtils.copy(this, data.getData(), file);
        } catch (Exception e) {
            // A failed copy goes through showError, which hides the loading dialog and shows a
            // toast, and compression is never started.
            showError(e.getMessage());
            return;
        }
        // Compression is handed a file path, which is why the picked Uri is first copied into a
        // real file.
        presenter.compressVideo(file.getAbsolutePath());
    }

    /**
     * Called as the query starts.
     */
    @Override
    public void onCoverCleared() {
        screenStatus.setText(R.string.screen_status_loading);
    }

    @Override
    public void showVideoCovers(FindVideoCoversResponse response) {
        // The list is rebuilt from scratch on each answer; a null cover list leaves it empty.
        keys.clear();
        if (response.getVideoCovers() != null) {
            for (Media cover : response.getVideoCovers()) {
                keys.add(cover.getKey());
            }
        }
        adapter.notifyDataSetChanged();
        // With no covers the status line shows the empty text; otherwise it is cleared.
        screenStatus.setText(keys.isEmpty() ? getString(R.string.screen_status_empty) : null);
    }

    @Override
    public void showTip(String message) {
        screenStatus.setText(message);
    }

    @Override
    public void showLoading() {
        // Maps the contract's no-argument call onto the base class's loading dialog with the
        // loading text.
        showLoading(R.string.screen_status_loading);
    }

    @Override
    public void showUpdateResult(UpdateVideoCoverResponse response) {
        // The dialog is hidden, then the covers are queried again so the list shows the new cover.
        hideLoading();
        initData();
    }

    /**
     * Nothing happens on selection; this screen marks no chosen cover.
     */
    @Override
    public void onCoverSelected() {
    }

    /**
     * Compression progress is not shown on this screen.
     */
    @Override
    public void showProgress(float percent) {
    }

    /** The compression failed for that path. */
    @Override
    public void showError(String message) {
        hideLoading();
        DialogHolder.getToaster().showToast(this, message);
    }

    /** The compression wrote that file: it is uploaded as the new cover. */
    @Override
    public void showWarning(String message) {
        UpdateVideoCoverRequest request = new UpdateVideoCoverRequest();
        // hideLoading is left to the callbacks that end the upload: showUpdateResult, showError or
        // showMessage.
        request.setFile(new File(message));
        presenter.uploadVideoCover(request);
    }

    @Override
    public void showMessage(String message) {
        hideLoading();
        DialogHolder.getToaster().showToast(this, message);
    }
}
