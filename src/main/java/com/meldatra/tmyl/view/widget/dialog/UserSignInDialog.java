/*
 * Shows the daily check-in as a bottom dialog. onViewCreated first fills the plain layout with the
 * title and the sign-in button, then asks the server for the check-in info and fills it again with
 * the days and award lines when it answers. The confirm button goes to the CheckInPresenter, which
 * reports back through the View2 methods. On success the dialog closes, the success dialog opens,
 * and then the listener is told. The presenter is attached in onViewCreated and detached in
 * onDestroyView, so its callbacks reach the dialog only while its view exists.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.CheckInResponse;
import com.meldatra.tmyl.bean.response.CheckInWindowResponse;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.comm.helper.SapiProvider;
import com.meldatra.tmyl.contract.CheckInContract;
import com.meldatra.tmyl.presenter.CheckInPresenter;
import com.meldatra.tmyl.view.widget.dialog.base.LifecycleBottomDialog;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * The daily check-in: shows the days checked in in a row and today's award (taskCenter/v1/checkInInfo);
 * checking in goes through CheckInPresenter, and its result is shown (SignSuccessfullyDialog)
 * before the listener hears of it.
 */
public class UserSignInDialog extends LifecycleBottomDialog implements CheckInContract.View2 {
    /**
     * One presenter per dialog instance, created with the dialog and attached to it once the view
     * exists.
     */
    private final CheckInPresenter presenter = new CheckInPresenter();
    /**
     * Optional; it is read only when a check-in succeeds, so it can be set at any time before
     * that.
     */
    private OnSignInListener listener;

    public interface OnSignInListener {
        void onConfirm();
    }

    public void setListener(OnSignInListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_plain;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.attachView(this);
        // Bound at once so the buttons work before the info request answers. The later bind in
        // onSuccess sets the same title, label and listeners again and adds the text lines.
        PlainViews.bind(view, getString(R.string.sign_in_title), getString(R.string.sign_in), null, v -> presenter.checkIn(), v -> dismiss());
        SapiProvider.getSapi().checkInInfo()
                .compose(LifecycleTransformer.bindLifecycle(this))
                .subscribe(new ApiCallback<CheckInWindowResponse>() {
                    @Override
                    public void onSuccess(CheckInWindowResponse info) {
                        // The day count and the award are formatted into the sign_in_days and
                        // sign_in_award strings and shown on two lines; an empty one is skipped by
                        // PlainViews.
                        PlainViews.bind(view, getString(R.string.sign_in_title), getString(R.string.sign_in), null, v -> presenter.checkIn(), v -> dismiss(),
                                getString(R.string.sign_in_days, info.getDays()), getString(R.string.sign_in_award, info.getAward()));
                    }

                    @Override
                    public void onError(ApiException e) {
                        // A failed info request leaves the first bind in place, so the user can
                        // still check in without the days and award shown.
                        DialogHolder.getToaster().showToast(getContext(), e.getErrorMessage());
                    }
                });
    }

    @Override
    public void onCheckInSuccess(CheckInResponse response) {
        // The activity is read before dismissing, because once the dialog is dismissed the
        // fragment may be detached and getActivity may then return null.
        Activity activity = getActivity();
        dismissAllowingStateLoss();
        DialogHolder.getDialog().showSignSuccessDialog(activity, response);
        // Runs after the success dialog has been asked to show, so the listener acts after the
        // result is on screen.
        if (listener != null) listener.onConfirm();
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
        // Detached before the view is torn down, so a late presenter reply does not reach a dialog
        // without views.
        presenter.detachView();
        super.onDestroyView();
    }
}
