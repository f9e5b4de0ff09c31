package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;

import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.CheckInResponse;
import com.meldatra.tmyl.bean.response.PartyTaskResponse;
import com.meldatra.tmyl.bean.response.TaskResponse;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.contract.CheckInContract;
import com.meldatra.tmyl.presenter.CheckInPresenter;
import com.meldatra.tmyl.remote.TaskCenterModel;
import com.meldatra.tmyl.view.adapter.PlainRowAdapter;
import com.meldatra.tmyl.view.widget.dialog.base.PlainListDialog;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * The daily sign-in: the task center's tasks and their awards (TaskCenterModel); signing in asks
 * the server (CheckInPresenter), shows what it gave and tells the caller.
 */
public class UserSignInDialog extends PlainListDialog implements CheckInContract.View2 {
    private OnSignInListener listener;
    private final CheckInPresenter presenter = new CheckInPresenter();

    public interface OnSignInListener {
        void onConfirm();
    }

    public void setListener(OnSignInListener listener) {
        this.listener = listener;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.attachView(this);
        PlainViews.bind(view, getString(R.string.sign_in_title), getString(R.string.sign_in), null, v -> presenter.checkIn(), v -> dismiss());
        PlainRowAdapter<PartyTaskResponse.PartyTask> tasks = rows(task -> new CharSequence[]{task.getTitle(), task.getAward()});
        new TaskCenterModel().getTaskCenterList()
                .compose(LifecycleTransformer.bindLifecycle(this))
                .subscribe(new ApiCallback<TaskResponse>() {
                    @Override
                    public void onSuccess(TaskResponse data) {
                        tasks.setList(data.getList());
                    }

                    @Override
                    public void onError(ApiException e) {
                        onCheckInFailed(e.getErrorMessage());
                    }
                });
    }

    @Override
    public void onCheckInSuccess(CheckInResponse response) {
        DialogHolder.getDialog().showSignSuccessDialog(getActivity(), response);
        if (listener != null) listener.onConfirm();
        dismissAllowingStateLoss();
    }

    @Override
    public void onCheckInStart() {
    }

    @Override
    public void onCheckInFailed(String errMsg) {
        DialogHolder.getToaster().showToast(getContext(), errMsg);
    }

    @Override
    public void onDestroyView() {
        presenter.detachView();
        super.onDestroyView();
    }
}
