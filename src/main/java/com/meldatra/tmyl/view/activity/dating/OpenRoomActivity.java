/*
 * Lets a host pick a room category and mode while previewing the camera, then creates a room and
 * enters it. The static start method first fetches room types behind a loading dialog and passes
 * them, with an optional preferred LiveType, as intent extras. initData splits that response into
 * the parallel lists liveTypes and roomModeLists, keeping only non-empty categories, and routes
 * through OpenRoomPermissions so that initView runs only once camera and microphone access is
 * held. initView builds the category tabs and the mode list, where tab changes refill the adapter;
 * the start button sends the adapter's selected mode through createRoom, and realOnDestroy stops
 * the capture that initView started.
 */
package com.meldatra.tmyl.view.activity.dating;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import cn.rongcloud.rtc.api.stream.RCRTCVideoView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.comm.lib.app.ActivityStack;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.faceunity.ui.control.BeautyControlView;
import com.flyco.tablayout.SlidingTabLayout2;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.kyleduo.switchbutton.SwitchButton;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.LiveType;
import com.meldatra.tmyl.bean.request.OpenRoomRequest;
import com.meldatra.tmyl.bean.response.GetRoomTypesResponse;
import com.meldatra.tmyl.bean.response.RoomInfoResponse;
import com.meldatra.tmyl.bean.vo.RoomModeVO;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.chatroom.callback.ChatRoomCallback;
import com.meldatra.tmyl.comm.ActivityRegistry;
import com.meldatra.tmyl.comm.AppLogger;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.comm.PlayerLoader;
import com.meldatra.tmyl.comm.helper.PermissionHelper;
import com.meldatra.tmyl.contract.ViewStubAlt;
import com.meldatra.tmyl.presenter.ContractPresenter;
import com.meldatra.tmyl.remote.ApiRepository;
import com.meldatra.tmyl.rtc.CaptureManager;
import com.meldatra.tmyl.view.adapter.MessagePagerAdapter;
import com.meldatra.tmyl.view.adapter.OpenRoomTypeAdapter;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.view.fragment.others.EmptyFragment;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 开房间界面
 **/
public class OpenRoomActivity extends BaseActivity
        implements OnItemClickListener, ViewStubAlt {

    @BindView(R.id.openroom_beautyview)
    BeautyControlView openroomBeautyView;
    @BindView(R.id.openroom_framelayout)
    FrameLayout openroomFramelayout;
    @BindView(R.id.openroom_recyclerview)
    RecyclerView openroomRecyclerview;
    @BindView(R.id.openroom_beautyfilter)
    TextView openroomBeautyfilter;
    @BindView(R.id.openroom_start_live)
    Button openroomStartLive;
    @BindView(R.id.openroom_roommode)
    SlidingTabLayout2 openroomRoommode;
    @BindView(R.id.openroom_viewpager_empty)
    ViewPager2 openroomViewpagerEmpty;
    @BindView(R.id.openroom_showinlist)
    SwitchButton openroomShowinlist;
    @BindView(R.id.openroom_showinlist_ll)
    LinearLayout openroomShowinlistLl;
    @BindView(R.id.openroom_container)
    FrameLayout openroomContainer;

    /**
     * Preferred category from the "type" extra; may stay null, in which case initView falls back
     * to 3P, then 9P, then the first tab.
     */
    private LiveType liveType;
    /**
     * Kept whole because initView later reads isShowInListBtn from it.
     */
    private GetRoomTypesResponse roomTypesResponse;
    /**
     * Null until initView runs, so getSelectedRoomMode guards against it if the start button is
     * tapped before permissions are granted.
     */
    private OpenRoomTypeAdapter roomModeAdapter;
    /**
     * Reused across taps: the mode, and the show-in-list flag when its row is visible, are
     * overwritten before each createRoom call.
     */
    private OpenRoomRequest openRoomRequest = new OpenRoomRequest();

    /**
     * Parallel to roomModeLists: the same index gives a category and its modes, and tab indices
     * match because the tabs are built from this list in order.
     */
    private List<LiveType> liveTypes = new ArrayList<>();
    private ArrayList<ArrayList<RoomModeVO>> roomModeLists = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_openroom;
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    public ContractPresenter newPresenter() {
        return new ContractPresenter();
    }

    @Override
    public void initData() {
        if (getIntent().getExtras().getSerializable("type") != null) {
            liveType = (LiveType) getIntent().getExtras().getSerializable("type");
        }
        roomTypesResponse = (GetRoomTypesResponse) getIntent().getExtras().getSerializable("data");
        // Each non-empty category appends to both lists together, keeping them aligned; e.g. a
        // response with only 1P and XP lists gives liveTypes [LIVE_1P, LIVE_9P], so tab 1 shows
        // the XP modes.
        if (roomTypesResponse.getList_1P() != null && roomTypesResponse.getList_1P().size() > 0) {
            roomModeLists.add(roomTypesResponse.getList_1P());
            liveTypes.add(LiveType.LIVE_1P);
        }
        if (roomTypesResponse.getList_3P() != null && roomTypesResponse.getList_3P().size() > 0) {
            roomModeLists.add(roomTypesResponse.getList_3P());
            liveTypes.add(LiveType.LIVE_3P);
        }
        if (roomTypesResponse.getList_XP() != null && roomTypesResponse.getList_XP().size() > 0) {
            roomModeLists.add(roomTypesResponse.getList_XP());
            liveTypes.add(LiveType.LIVE_9P);
        }
        // With no category there is nothing to choose, so the activity closes; otherwise view
        // setup waits on the permission check, which may finish later through
        // onRequestPermissionsResult.
        if (liveTypes.size() == 0) {
            DialogHolder.getToaster().showToast(this, R.string.hint_error_no_roomtype);
            finish();
        } else {
            OpenRoomPermissions.checkPermissionsAndInit(this);
        }
        // Runs in both branches; the filter button appears only when the beauty module reports
        // ready, matching the listener hookup in initView.
        openroomBeautyfilter
                .setVisibility(PlayerLoader.getInstance().getBeautyModule().isReady() ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.openroom_beautyfilter, R.id.openroom_start_live, R.id.openroom_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.openroom_close:
                handleBack();
                break;
            case R.id.openroom_beautyfilter:
                openroomBeautyView.setVisibility(openroomBeautyView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.openroom_start_live:
                // With no selection (view setup not done yet, or an empty mode list) no request is
                // sent.
                RoomModeVO vo = getSelectedRoomMode();
                if (vo == null) {
                    DialogHolder.getToaster().showToast(OpenRoomActivity.this, "room mode null!");
                    return;
                }
                openRoomRequest.setMode(vo.getMode());
                // The flag is written only when its row is visible, which initView ties to
                // isShowInListBtn; otherwise the request keeps whatever value it already held.
                if (openroomShowinlistLl.getVisibility() == View.VISIBLE) {
                    openRoomRequest.setShowInList(openroomShowinlist.isChecked());
                }
                createRoom(openRoomRequest);
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Single selection: every item is cleared except the tapped position and the whole list is
        // redrawn, leaving exactly one selected item for getSelectedRoomMode.
        for (int i = 0; i < roomModeAdapter.getData().size(); i++) {
            roomModeAdapter.getData().get(i).setSelected(i == position ? true : false);
        }
        roomModeAdapter.notifyDataSetChanged();
    }

    /**
     * Entry point OpenRoomPermissions calls once camera and audio access are granted.
     */
    void initViewWithPermission() {
        initView();
    }

    private void initView() {
        openroomShowinlistLl.setVisibility(roomTypesResponse.isShowInListBtn() ? View.VISIBLE : View.GONE);
        // A mirrored video view fills the preview frame and capture is bound to it; if capture
        // fails, a tip dialog offers only closing and the rest of setup is skipped, so the adapter
        // stays null.
        RCRTCVideoView videoView = new RCRTCVideoView(this);
        videoView.setMirror(true);
        openroomFramelayout.addView(videoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (!CaptureManager.getInstance().startCapture(videoView, false)) {
            DialogHolder.getDialog().newCommTipBuilder().setContent("相机采集启动失败，请重试").setConfirmText("确认")
                    .show(ActivityStack.getInstance().currentActivity(), () -> closeOnConfirm());
            return;
        }
        // The beauty panel is wired to the module's listener only when the module is ready.
        if (PlayerLoader.getInstance().getBeautyModule().isReady()) {
            openroomBeautyView.setOnFUControlListener(PlayerLoader.getInstance().getBeautyModule().getBeautyControlListener());
        }
        roomModeAdapter = new OpenRoomTypeAdapter(R.layout.item_openroomtype);
        openroomRecyclerview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        roomModeAdapter.setOnItemClickListener(this);
        openroomRecyclerview.setAdapter(roomModeAdapter);

        // One empty fragment per category backs the pager so the sliding tab strip has pages to
        // bind to; tab i is labelled with the description of liveTypes entry i.
        List<Fragment> fragments = new ArrayList<>();
        String[] tabs = new String[liveTypes.size()];
        for (int i = 0; i < liveTypes.size(); i++) {
            fragments.add(new EmptyFragment());
            tabs[i] = liveTypes.get(i).getDesc();
        }
        MessagePagerAdapter mPagerAdapter = new MessagePagerAdapter(this, fragments);
        // Keeps every page attached.
        openroomViewpagerEmpty.setOffscreenPageLimit(mPagerAdapter.getItemCount());
        openroomViewpagerEmpty.setAdapter(mPagerAdapter);
        openroomRoommode.setViewPager(openroomViewpagerEmpty, tabs);
        openroomRoommode.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                showRoomModes(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // Starting tab: the requested type if offered, else 3P, else 9P, else the first; e.g. a
        // null liveType with liveTypes [LIVE_1P, LIVE_9P] selects tab 1.
        if (liveType != null && liveTypes.contains(liveType)) {
            openroomRoommode.setCurrentTab(liveTypes.indexOf(liveType));
        } else if (liveTypes.contains(LiveType.LIVE_3P)) {
            openroomRoommode.setCurrentTab(liveTypes.indexOf(LiveType.LIVE_3P));
        } else if (liveTypes.contains(LiveType.LIVE_9P)) {
            openroomRoommode.setCurrentTab(liveTypes.indexOf(LiveType.LIVE_9P));
        } else {
            openroomRoommode.setCurrentTab(0);
        }
        // Loads the modes for whichever tab is now current, so the list is filled before any tab
        // tap.
        showRoomModes(openroomRoommode.getCurrentTab());
    }

    private void closeOnConfirm() {
        finish();
    }

    // Shows the modes of the chosen tab and preselects the first one
    private void showRoomModes(int index) {
        if (roomModeLists.size() < index) {
            return;
        }
        // These are the response's own list objects, so selection flags persist on them; returning
        // to a tab resets its first item to selected.
        ArrayList<RoomModeVO> roomModes = roomModeLists.get(index);
        for (int i = 0; i < roomModes.size(); i++) {
            roomModes.get(i).setSelected(i == 0 ? true : false);
        }
        roomModeAdapter.replaceData(roomModes);
    }

    /**
     * Returns the first selected item in the adapter's current list, or null if view setup has not
     * run or nothing is selected.
     */
    private RoomModeVO getSelectedRoomMode() {
        if (roomModeAdapter == null) {
            return null;
        }
        for (RoomModeVO vo : roomModeAdapter.getData()) {
            if (vo.isSelected()) {
                return vo;
            }
        }
        return null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // OpenRoomPermissions ignores results for any other request code.
        OpenRoomPermissions.handlePermissionResult(this, requestCode, grantResults);
    }

    /**
     * Called after a denial when a rationale may still be shown; shows the same camera permission
     * dialog as showPermissionSettings.
     */
    void onPermissionDenied() {
        PermissionHelper.showPermissionDialog(this, ActivityRegistry.cameraPermissions, true);
    }

    /**
     * Called after a denial when no rationale is to be shown.
     */
    void showPermissionSettings() {
        PermissionHelper.showPermissionDialog(this, ActivityRegistry.cameraPermissions, true);
    }

    public void createRoom(OpenRoomRequest openRoomRequest) {
        // The loading dialog is shown from onStart and dismissed on both success and error.
        final Dialog loadingDialog =
                DialogHolder.getDialogFactory().createLoadingDialog(this, getString(R.string.room_creating));
        RoomManager.getInstance().openRoom2(null, openRoomRequest, new ChatRoomCallback() {
            @Override
            public void onSuccess(Object data) {
                enterCreatedRoom((RoomInfoResponse) data);
            }

            @Override
            public void onStart() {
                loadingDialog.show();
            }

            // The dialog is dismissed and this activity finished before the new room is entered by
            // its id.
            public void enterCreatedRoom(RoomInfoResponse data) {
                loadingDialog.dismiss();
                finish();
                RoomManager.getInstance().enterRoom(getActivity(), data.getId(), null, false);
            }

            @Override
            public void onError(String errorMsg) {
                loadingDialog.dismiss();
                DialogHolder.getToaster().showToast(getActivity(), errorMsg);
            }
        });
    }

    @Override
    protected void realOnDestroy() {
        super.realOnDestroy();
        // Releases the camera capture started in initView.
        CaptureManager.getInstance().stopCapture();
    }

    /**
     * Room types are loaded first, so the activity receives the "data" extra that initData casts;
     * on error only a toast appears and no activity starts.
     */
    public static void start(Context context, LiveType liveType) {
        final Dialog loadingDialog =
                DialogHolder.getDialogFactory().createLoadingDialog(context, context.getString(R.string.waitting));
        ApiRepository.getInstance().getRoomTypes2(new ApiCallback() {
            @Override
            public void onSuccess(Object roomTypesResponse) {
                launchOpenRoom((GetRoomTypesResponse) roomTypesResponse);
            }

            @Override
            public void onError(ApiException exception) {
                loadingDialog.dismiss();
                DialogHolder.getToaster().showToast(context, exception.getErrorMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                loadingDialog.show();
            }

            public void launchOpenRoom(GetRoomTypesResponse roomTypesResponse) {
                loadingDialog.dismiss();
                Intent intent = new Intent(context, OpenRoomActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", roomTypesResponse);
                bundle.putSerializable("type", liveType);
                intent.putExtras(bundle);
                context.startActivity(intent);
                AppLogger.logInfo("enter open room activity");
            }
        });
    }
}
