/*
 * Runs one numbered step of a verification flow: the step number from the arguments picks both the
 * presenter and which views show. The submit button dispatches to that presenter, and the
 * presenter answers through one of the several view contracts implemented here. onChatRoomEnd,
 * onVerifySuccess, onReportSuccess, onFeedbackSuccess, and hideLoading after showLoading all move
 * the host activity to the next step. Step 3 keeps recording state from the presenter's callbacks
 * so a single button toggles start and stop, and photo or video picks return through
 * onActivityResult under one request code.
 */
package com.meldatra.tmyl.view.fragment.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.utils.FileUtils;
import com.comm.lib.view.base.BaseMvpFragment;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.request.AnchorVerifyRequest;
import com.meldatra.tmyl.bean.request.MediaChoseBean;
import com.meldatra.tmyl.comm.helper.PhotoPickerHelper;
import com.meldatra.tmyl.contract.ChatRoomContract;
import com.meldatra.tmyl.contract.ControlContract;
import com.meldatra.tmyl.contract.FeedbackContract;
import com.meldatra.tmyl.contract.ReportContract;
import com.meldatra.tmyl.contract.ServiceRecordContract;
import com.meldatra.tmyl.presenter.AnchorVerifyPresenter;
import com.meldatra.tmyl.presenter.AnchorVerifyStep4Presenter;
import com.meldatra.tmyl.presenter.AnchorVerifyStep5Presenter;
import com.meldatra.tmyl.presenter.AnchorVerifyStep6Presenter;
import com.meldatra.tmyl.presenter.VideoRecordPresenter;
import com.meldatra.tmyl.view.activity.mine.TalentAuthActivity;
import com.meldatra.tmyl.view.adapter.MyAlbumAdapter;

import java.io.File;
import java.util.ArrayList;

/**
 * One step of the talent verification, as TalentAuthActivity hosts it: step 2 sends picked photos
 * (AnchorVerifyPresenter), step 3 a recorded video, or a picked one where there is no camera
 * (VideoRecordPresenter), steps 4 to 6 send their request (AnchorVerifyStep4/5/6Presenter). A step
 * that succeeds hands on to the next. Upload results come from the storage SDK's thread, so the
 * views are set through a post.
 */
public class TalentAuthStepFragment extends BaseMvpFragment<BasePresenter> implements ChatRoomContract.View2,
        ControlContract.View2, ServiceRecordContract.ServiceRecordView, ReportContract.ReportView, FeedbackContract.FeedbackView {
    /**
     * Shared by the photo picker and the video picker; the current step decides which kind of
     * result is expected.
     */
    private static final int PICK = 1;

    private TextView status;
    private Button pick;
    private int step;
    /**
     * Set only by onControlResume and cleared only by onControlPause, so the button follows what
     * the presenter reported, not what was tapped.
     */
    private boolean recording;
    /**
     * Set by showLoading and consumed by hideLoading, so hideLoading advances only when it ends a
     * load it saw start; showError clears it so an error never advances.
     */
    private boolean loading;
    /** Step 2's picked photos, then the add tile. */
    private MyAlbumAdapter photos;

    public static TalentAuthStepFragment newInstance(int step) {
        TalentAuthStepFragment fragment = new TalentAuthStepFragment();
        Bundle args = new Bundle();
        args.putInt("step", step);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_talent_auth_step;
    }

    @Override
    protected BasePresenter createPresenter() {
        // step is assigned here, and every later cast of presenter relies on it matching this
        // switch; any value other than 2 to 5, including the 0 getInt gives for a missing key,
        // gets step 6's presenter.
        step = requireArguments().getInt("step");
        switch (step) {
            case 2:
                return new AnchorVerifyPresenter();
            case 3:
                return new VideoRecordPresenter();
            case 4:
                return new AnchorVerifyStep4Presenter();
            case 5:
                return new AnchorVerifyStep5Presenter();
            default:
                return new AnchorVerifyStep6Presenter();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        status = view.findViewById(R.id.talent_step_status);
        pick = view.findViewById(R.id.talent_step_pick);
        status.setText(getString(R.string.talent_step_title, step));
        if (step == 2) {
            RecyclerView list = view.findViewById(R.id.talent_step_photos);
            list.setVisibility(View.VISIBLE);
            list.setLayoutManager(new GridLayoutManager(getContext(), 3));
            // The presenter's starting list holds the add tile; picked photos are later inserted
            // before it so the tile stays last.
            photos = new MyAlbumAdapter(R.layout.item_reportpic, ((AnchorVerifyPresenter) presenter).createAddTagList());
            photos.setOnItemClickListener((a, v, position) -> {
                // Only the add tile opens the picker; taps on photos already picked do nothing.
                if (photos.getItem(position).isAddTag()) {
                    PhotoPickerHelper.openPicker(this, PICK);
                }
            });
            list.setAdapter(photos);
        } else if (step == 3) {
            SurfaceView surface = view.findViewById(R.id.talent_step_surface);
            surface.setVisibility(View.VISIBLE);
            ((VideoRecordPresenter) presenter).setSurfaceHolder(surface.getHolder());
            pick.setVisibility(View.VISIBLE);
            pick.setText(R.string.talent_step_record);
            pick.setOnClickListener(v -> {
                if (recording) {
                    ((VideoRecordPresenter) presenter).stopRecord();
                } else {
                    ((VideoRecordPresenter) presenter).startRecord();
                }
            });
            View play = view.findViewById(R.id.talent_step_play);
            play.setVisibility(View.VISIBLE);
            play.setOnClickListener(v -> ((VideoRecordPresenter) presenter).playVideo());
        }
        // One submit button serves every step; submit picks the action by step.
        view.findViewById(R.id.talent_step_submit).setOnClickListener(v -> submit());
    }

    private void submit() {
        // Each branch casts presenter to the type createPresenter chose for the same step, so the
        // two switches must agree.
        if (step == 2) {
            ((AnchorVerifyPresenter) presenter).uploadPhotos(photos.getData());
        } else if (step == 3) {
            ((VideoRecordPresenter) presenter).submitVideo();
        } else if (step == 4) {
            ((AnchorVerifyStep4Presenter) presenter).anchorVerifyStep4(new AnchorVerifyRequest());
        } else if (step == 5) {
            ((AnchorVerifyStep5Presenter) presenter).anchorVerifyStep5(new AnchorVerifyRequest());
        } else {
            ((AnchorVerifyStep6Presenter) presenter).anchorVerifyStep6(new AnchorVerifyRequest());
        }
    }

    /** Picked photos are added to those sent; a picked video is copied and stands for the recording. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Another request code, a cancel or an empty result is ignored.
        if (requestCode != PICK || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (step == 2) {
            ArrayList<Photo> picked = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            if (picked != null) {
                for (Photo photo : picked) {
                    // Inserting at size - 1 puts each photo just before the add tile: with two
                    // photos and the tile (size 3), a new photo goes to index 2 and the tile moves
                    // to 3.
                    photos.addData(photos.getData().size() - 1, new MediaChoseBean(photo.path));
                }
            }
            // The count leaves out the add tile, hence size - 1.
            status.setText(getString(R.string.talent_step_photos, photos.getData().size() - 1));
        } else if (data.getData() != null) {
            // Every pick overwrites the same cache file, so only the latest video is kept.
            File file = new File(requireContext().getCacheDir(), "record_v.mp4");
            try {
                FileUtils.copy(requireContext(), data.getData(), file);
            } catch (Exception e) {
                status.setText(e.getMessage());
                return;
            }
            ((VideoRecordPresenter) presenter).setRecordedVideo(file.getAbsolutePath());
            status.setText(R.string.talent_step_video);
        }
    }

    @Override
    public void onDestroyView() {
        // Only step 3's presenter has release to call, so the instanceof check limits it to that
        // step.
        if (presenter instanceof VideoRecordPresenter) {
            ((VideoRecordPresenter) presenter).release();
        }
        super.onDestroyView();
    }

    private void showStatus(CharSequence text) {
        // View.post runs the update on the UI thread, so error callbacks arriving on another
        // thread do not touch the view directly.
        status.post(() -> status.setText(text));
    }

    private void next() {
        ((TalentAuthActivity) requireActivity()).showStep(step + 1);
    }

    @Override
    public void onChatRoomStart() {
        status.setText(R.string.talent_step_uploading);
    }

    @Override
    public void onChatRoomEnd() {
        // The photo upload has finished, so the flow advances.
        next();
    }

    @Override
    public void showChatRoomError(String e) {
        showStatus(e);
    }

    /** The video's upload has begun. */
    @Override
    public void onControlStart() {
        status.setText(R.string.talent_step_uploading);
    }

    /** The recording stopped. */
    @Override
    public void onControlPause() {
        recording = false;
        pick.setText(R.string.talent_step_record);
        status.setText(R.string.talent_step_video);
    }

    @Override
    public void onControlSeek() {
    }

    /** The recording started. */
    @Override
    public void onControlResume() {
        recording = true;
        pick.setText(R.string.talent_step_stop);
    }

    @Override
    public void onControlMute() {
    }

    /** The video plays. */
    @Override
    public void onControlUnmute() {
        status.setText(R.string.talent_step_playing);
    }

    /** The video played to its end. */
    @Override
    public void onControlRepeat() {
        status.setText(R.string.talent_step_video);
    }

    /** The device has no camera: a video is picked instead. */
    @Override
    public void onControlShuffle() {
        // The picked video comes back in onActivityResult's video branch, which copies it and
        // hands the path to the presenter.
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("video/*"), PICK);
    }

    @Override
    public void setControlSize(int width, int height) {
    }

    @Override
    public void onControlError(String errMsg) {
        showStatus(errMsg);
    }

    /** Seconds recorded so far. */
    @Override
    public void setControlIndex(int position) {
        // position is shown as the recorded seconds in the status text.
        status.setText(getString(R.string.talent_step_recording, position));
    }

    @Override
    public void onVerifySuccess() {
        next();
    }

    @Override
    public void showLoading() {
        loading = true;
        // Also shows the base fragment's loading indicator with the uploading text.
        showLoading(R.string.talent_step_uploading);
    }

    /** Ends step 4's request: the step has passed. */
    @Override
    public void hideLoading() {
        // The indicator is always hidden; advancing depends only on the loading flag.
        super.hideLoading();
        if (loading) {
            loading = false;
            next();
        }
    }

    @Override
    public void showError(String message) {
        loading = false;
        // Calling super directly skips this class's hideLoading, which would otherwise advance the
        // flow.
        super.hideLoading();
        status.setText(message);
    }

    @Override
    public void onReportSuccess() {
        next();
    }

    @Override
    public void onReportCancelled() {
    }

    @Override
    public void onFeedbackSuccess() {
        next();
    }

    @Override
    public void onFeedbackCancelled() {
    }
}
