/*
 * Lists a room's managers and keeps the list current. onViewCreated binds the header, builds the
 * rows and calls load. Both ways of changing the list, removing by row tap and adding through the
 * add-manager dialog, hand load on as the follow-up, so every change ends in a fresh request. load
 * is bound to this dialog's lifecycle.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;

import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.RoomMode;
import com.meldatra.tmyl.bean.request.ManagerListRequest;
import com.meldatra.tmyl.bean.response.ManagerListResponse;
import com.meldatra.tmyl.bean.response.SPUser;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.chatroom.callback.ChatRoomCallback;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.comm.helper.SapiProvider;
import com.meldatra.tmyl.view.adapter.PlainRowAdapter;
import com.meldatra.tmyl.view.widget.dialog.base.PlainListDialog;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * The managers of the room roomManagerId, from the server: tapping one removes it as manager, and
 * the add button opens the add-manager dialog; the list reloads after either.
 */
public class RoomManagementDialog extends PlainListDialog {
    /** The managerSetting commands: make the user a manager, or no longer. */
    public static final int CMD_ADD = 1;
    public static final int CMD_CANCEL = 0;
    /**
     * The room id sent with every manager list request, so setData must run before the view is
     * created.
     */
    private String roomManagerId;
    private RoomMode roomMode;
    private PlainRowAdapter<SPUser> managers;

    public void setData(String roomManagerId, RoomMode roomMode) {
        this.roomManagerId = roomManagerId;
        this.roomMode = roomMode;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The confirm button opens the add-manager dialog on the parent fragment manager and hands
        // it load as the reload.
        PlainViews.bind(view, getString(R.string.manager_list), getString(R.string.manager_add), null,
                v -> DialogHolder.getDialog().showAddManagerDialog(getParentFragmentManager(), this::load), v -> dismiss());
        // Each row shows the user's id and a cancel label.
        managers = rows(user -> new CharSequence[]{user.getId(), getString(R.string.manager_cancel)});
        managers.setOnItemClickListener((adapter, v, position) ->
                RoomManager.getInstance().setRoomManager(this, managers.getItem(position).getId(), CMD_CANCEL, reloadOnSuccess(this::load)));
        load();
    }

    /** A room callback that runs then on success and tells an error. */
    public static ChatRoomCallback<Object> reloadOnSuccess(Runnable then) {
        return new ChatRoomCallback<Object>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(Object result) {
                then.run();
            }

            @Override
            public void onError(String message) {
                DialogHolder.getToaster().showToast(DialogHolder.getAppContext(), message);
            }
        };
    }

    private void load() {
        SapiProvider.getSapi().getManagerList(new ManagerListRequest(roomManagerId))
                .compose(LifecycleTransformer.bindLifecycle(this))
                .subscribe(new ApiCallback<ManagerListResponse>() {
                    @Override
                    public void onSuccess(ManagerListResponse data) {
                        // Replaces the whole list on each load, so a removed manager disappears
                        // once the reload comes back.
                        managers.setList(data.getList());
                    }

                    @Override
                    public void onError(ApiException e) {
                        DialogHolder.getToaster().showToast(DialogHolder.getAppContext(), e.getErrorMessage());
                    }
                });
    }
}
