/*
 * Lets the user type a text greeting in a full-width bottom dialog and save it through the server
 * API. The constructor inflates the layout, creates a loading dialog and binds the views, and
 * onCreate then stretches the window across the screen. Tapping add trims the input and rejects it
 * if it is empty, then posts it with the loading dialog shown. On success it clears the field,
 * notifies the registered callback and closes.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.GreetMessageType;
import com.meldatra.tmyl.bean.request.GreetMessageRequest;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.comm.helper.SapiProvider;

import io.reactivex.disposables.Disposable;

public class AddGreetingDialog extends Dialog {


    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.addGreeting)
    TextView addGreeting;
    @BindView(R.id.ed_greeting)
    EditText edGreeting;


    protected Unbinder unbinder;
    private Dialog loadingDialog;
    SuccessCallback successListener;

    @OnClick({R.id.close, R.id.addGreeting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close:
                dismiss();
                break;
            case R.id.addGreeting:
                // Trimming first means input of only spaces, such as "   ", counts as empty and
                // only shows a toast, while "  hi " is sent as "hi".
                if (TextUtils.isEmpty(edGreeting.getText().toString().trim())){
                    DialogHolder.getToaster().showToast(getContext(),R.string.please_enter_the_greeting_statement_first);
                    return;
                }
                setData(edGreeting.getText().toString().trim());
                break;
        }
    }

    public AddGreetingDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    public void setSuccessListener(SuccessCallback successListener) {
        this.successListener = successListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window win = getWindow();
        win.getDecorView().setPadding(0, 0, 0, 0);
        final WindowManager.LayoutParams lp = win.getAttributes();
        // -1 is MATCH_PARENT. With the decor padding removed and the minimum width set to the
        // screen width, the dialog spans edge to edge at the bottom.
        lp.width = -1;
        lp.gravity = Gravity.BOTTOM;
        lp.horizontalMargin = 0F;
        win.setAttributes(lp);
        win.getDecorView().setMinimumWidth(getContext().getResources().getDisplayMetrics().widthPixels);
    }

    public void initView() {
        // This must come before setContentView, because Android rejects window feature requests
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_addgreeting, null);
        setContentView(view);
        loadingDialog = DialogHolder.getDialogFactory().createLoadingDialog(getContext(), getContext().getString(R.string.waitting));
        unbinder = ButterKnife.bind(this, view);
    }

    private void setData(String string){
        GreetMessageRequest request = new GreetMessageRequest();
        request.setMessage(string);
        request.setType(GreetMessageType.TEXT);
        // The request goes through the shared scheduler transformer before subscribing.
        // onSubscribe shows the loading dialog, and both outcomes dismiss it before updating the
        // user.
        SapiProvider.getSapi().getSaveGreetMessage(request).compose(LifecycleTransformer.applySchedulers()).subscribe(new ApiCallback<Object>() {
            @Override
            public void onError(ApiException exception) {
                loadingDialog.dismiss();
                DialogHolder.getToaster().showToast(getContext(), exception.getErrorMessage());
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                loadingDialog.show();
            }

            @Override
            public void onSuccess(Object o) {
                loadingDialog.dismiss();
                edGreeting.setText("");
                DialogHolder.getToaster().showToast(getContext(),R.string.add_greeting_ok);
                // The listener is called without a null check, so setSuccessListener must be
                // called before the user can save.
                successListener.Success();
                dismiss();
            }
        });
    }


    /**
     * Implemented by the dialog's owner; Success runs once for each saved greeting, just before
     * the dialog closes.
     */
    public interface SuccessCallback {

        void Success();
    }
}
