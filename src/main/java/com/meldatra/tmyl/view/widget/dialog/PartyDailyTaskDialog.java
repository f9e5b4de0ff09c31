/*
 * Lists the current room's party tasks in a plain list dialog and lets the user claim their
 * awards. onViewCreated binds the title, builds the row adapter and calls load, which asks the
 * server for the room's tasks and replaces the adapter's list. A row tap calls receive only for a
 * task that is finished but not yet received. A true answer toasts the award and calls load again,
 * so the row shows its new state. The adapter field also marks whether the view is alive:
 * onDestroyView nulls it, and load's callback drops its result when it finds the field null.
 */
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
import com.meldatra.tmyl.bean.response.PartyTaskResponse.PartyTask;
import com.meldatra.tmyl.bean.response.RoomInfoResponse;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.comm.helper.SapiProvider;
import com.meldatra.tmyl.view.adapter.PlainRowAdapter;
import com.meldatra.tmyl.view.widget.dialog.base.PlainListDialog;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * The party's daily tasks (taskCenter/v2/partyTasks/list) with their awards and states; tapping a
 * done task whose award is not yet received receives it.
 */
public class PartyDailyTaskDialog extends PlainListDialog {
    /**
     * Null before onViewCreated and after onDestroyView; load's callback checks it before writing
     * rows.
     */
    private PlainRowAdapter<PartyTask> tasks;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PlainViews.bind(view, getString(R.string.party_task_title), null, null, v -> dismiss(), v -> dismiss());
        // Each row has two cells: the name and award joined by a space, then a state label.
        // Received is checked first, so a task that is both received and finished shows the
        // received label. Finished and not received gives the receive label, and neither flag
        // gives undone.
        tasks = rows(task -> new CharSequence[]{task.getName() + " " + task.getAward(), getString(task.isReceived()
                ? R.string.party_task_received : task.isFinished() ? R.string.party_task_receive : R.string.party_task_undone)});
        tasks.setOnItemClickListener((adapter, v, position) -> {
            PartyTask task = tasks.getItem(position);
            // Taps on undone or already received rows do nothing, so no claim is sent for them.
            if (task.isFinished() && !task.isReceived()) receive(task);
        });
        load();
    }

    private void load() {
        // getRoomInfo2 can return null here; the request then carries a null room id instead of
        // failing.
        RoomInfoResponse room = RoomManager.getInstance().getRoomInfo2();
        PartyTaskRequest request = new PartyTaskRequest();
        request.setRoomId(room != null ? room.getId() : null);
        SapiProvider.getSapi().partyTasks(request)
                .compose(LifecycleTransformer.bindLifecycle(this))
                .subscribe(new ApiCallback<PartyTaskResponse>() {
                    @Override
                    public void onSuccess(PartyTaskResponse data) {
                        // The null check keeps a result that comes after onDestroyView from
                        // touching a released adapter.
                        if (tasks != null) tasks.setList(data.getList());
                    }

                    @Override
                    public void onError(ApiException e) {
                        DialogHolder.getToaster().showToast(getContext(), e.getErrorMessage());
                    }
                });
    }

    private void receive(PartyTask task) {
        TaskRewardRequest request = new TaskRewardRequest();
        // Only the task id is sent; the award text in the toast comes from the local task, not
        // from the answer.
        request.setTaskId(task.getId());
        SapiProvider.getSapi().partyReceiveAward(request)
                .compose(LifecycleTransformer.bindLifecycle(this))
                .subscribe(new ApiCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean received) {
                        // Boolean.TRUE.equals treats a null or false answer as not received, which
                        // means no toast and no reload.
                        if (Boolean.TRUE.equals(received)) {
                            DialogHolder.getToaster().showToast(getContext(), getString(R.string.party_task_got, task.getAward()));
                            // Reloading fetches the whole list again, so the claimed row switches
                            // to the received label.
                            load();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        DialogHolder.getToaster().showToast(getContext(), e.getErrorMessage());
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // Clearing the adapter reference before super marks the view as gone for load's callback.
        tasks = null;
        super.onDestroyView();
    }
}
