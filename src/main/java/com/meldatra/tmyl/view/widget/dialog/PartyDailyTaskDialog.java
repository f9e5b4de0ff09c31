package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;

import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.request.PartyTaskRequest;
import com.meldatra.tmyl.bean.request.TaskRewardRequest;
import com.meldatra.tmyl.bean.response.PartyTaskResponse;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.comm.helper.SapiProvider;
import com.meldatra.tmyl.view.adapter.PlainRowAdapter;
import com.meldatra.tmyl.view.widget.dialog.base.PlainListDialog;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * The party room's daily tasks from the server, each with its award; tapping a finished task
 * receives its award, and the list reloads.
 */
public class PartyDailyTaskDialog extends PlainListDialog {
    private PlainRowAdapter<PartyTaskResponse.PartyTask> tasks;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PlainViews.bind(view, getString(R.string.party_tasks), null, null, v -> dismiss(), v -> dismiss());
        tasks = rows(task -> new CharSequence[]{task.getTitle(), task.isFinished() ? getString(R.string.party_task_receive) : task.getAward()});
        tasks.setOnItemClickListener((adapter, v, position) -> {
            if (tasks.getItem(position).isFinished()) receive(tasks.getItem(position).getTaskId());
        });
        load();
    }

    private void load() {
        String roomId = RoomManager.getInstance().isInRoom() ? RoomManager.getInstance().getRoomInfo2().getId() : null;
        SapiProvider.getSapi().partyTasks(new PartyTaskRequest(roomId))
                .compose(LifecycleTransformer.bindLifecycle(this))
                .subscribe(new ApiCallback<PartyTaskResponse>() {
                    @Override
                    public void onSuccess(PartyTaskResponse data) {
                        tasks.setList(data.getList());
                    }

                    @Override
                    public void onError(ApiException e) {
                        DialogHolder.getToaster().showToast(DialogHolder.getAppContext(), e.getErrorMessage());
                    }
                });
    }

    private void receive(String taskId) {
        SapiProvider.getSapi().partyReceiveAward(new TaskRewardRequest(taskId))
                .compose(LifecycleTransformer.bindLifecycle(this))
                .subscribe(new ApiCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean received) {
                        DialogHolder.getToaster().showToast(DialogHolder.getAppContext(), Boolean.TRUE.equals(received) ? R.string.party_task_received : R.string.party_task_not_received);
                        load();
                    }

                    @Override
                    public void onError(ApiException e) {
                        DialogHolder.getToaster().showToast(DialogHolder.getAppContext(), e.getErrorMessage());
                    }
                });
    }
}
