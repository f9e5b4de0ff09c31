/*
 * Lists the user's quick phrases on the plain list layout and serves as the view of a
 * GreetPhrasePresenter it owns. onViewCreated builds the adapter, then attaches the presenter and
 * asks it to load. Replies arrive through showGreetPhrases or showPhraseError. The attach is
 * paired with detachView in onDestroyView.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.GreetMessageType;
import com.meldatra.tmyl.bean.response.GreetMessageVO;
import com.meldatra.tmyl.bean.vo.GreetMessage;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.contract.GreetPhraseContract;
import com.meldatra.tmyl.presenter.GreetPhrasePresenter;
import com.meldatra.tmyl.view.adapter.PlainRowAdapter;
import com.meldatra.tmyl.view.widget.dialog.base.PlainListDialog;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * Picks one of the user's quick phrases, as GreetPhrasePresenter loads them: a tapped phrase is
 * handed to the caller's callback and the dialog closes.
 */
public class QuickMsgChooseDialog extends PlainListDialog implements GreetPhraseContract.View2 {
    private final GreetPhrasePresenter presenter = new GreetPhrasePresenter();
    private Callback callback;
    /**
     * Created in onViewCreated. showGreetPhrases writes into it, which is why the presenter is
     * attached and asked to load only after it exists.
     */
    private PlainRowAdapter<GreetMessage> phrases;

    public interface Callback {
        void onChoose(GreetMessage message);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PlainViews.bind(view, getString(R.string.screen_quick_msg_manager), null, null, v -> dismiss(), v -> dismiss());
        // The confirm button is hidden, so only a row tap or cancel closes the picker.
        view.findViewById(R.id.plain_confirm).setVisibility(View.GONE);
        // Voice phrases show their duration through greet_voice in place of text. Every other type
        // shows its message text.
        phrases = rows(item -> new CharSequence[]{item.getType() == GreetMessageType.VOICE
                ? getString(R.string.greet_voice, item.getDuration()) : item.getMessage()});
        phrases.setOnItemClickListener((adapter, v, position) -> {
            dismiss();
            // The picker closes before the callback receives the tapped phrase. With no callback
            // set, a tap only closes.
            if (callback != null) callback.onChoose(phrases.getItem(position));
        });
        presenter.attachView(this);
        presenter.showPhraseLoading();
    }

    @Override
    public void onDestroyView() {
        presenter.detachView();
        super.onDestroyView();
    }

    /**
     * Loading start, loading end and deletion have no effect in this picker.
     */
    @Override
    public void onPhraseListStart() {
    }

    @Override
    public void onPhraseListEnd() {
    }

    @Override
    public void showGreetPhrases(GreetMessageVO response) {
        // Replaces the whole row list with the presenter's result.
        phrases.setList(response.getList());
    }

    @Override
    public void showPhraseError(String msg) {
        // Errors take the same path as plain toasts and use the app context.
        showPhraseToast(msg);
    }

    @Override
    public void showPhraseToast(String msg) {
        DialogHolder.getToaster().showToast(DialogHolder.getAppContext(), msg);
    }

    @Override
    public void onPhraseDeleted(int position) {
    }
}
