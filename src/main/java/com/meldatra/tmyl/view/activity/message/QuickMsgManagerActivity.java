/*
 * Lists the user's quick phrases so they can be picked, deleted or added, and returns the picked
 * one to the fragment that started the screen. The BaseActivity presenter handles the list and
 * deletion. A second presenter, attached in initView and detached in realOnDestroy, sends new
 * text. On success, onTextSent clears the input and repeats the presenter call initData made. A
 * tapped row is returned under "data" with RESULT_OK and the screen closes; leaving any other way
 * sets no result.
 */
package com.meldatra.tmyl.view.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.GreetMessageType;
import com.meldatra.tmyl.bean.request.GreetMessageRequest;
import com.meldatra.tmyl.bean.response.ChangePhraseResponse;
import com.meldatra.tmyl.bean.response.GreetMessageVO;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.contract.GreetMessageContract;
import com.meldatra.tmyl.contract.GreetPhraseContract;
import com.meldatra.tmyl.presenter.GreetMessagePresenter2;
import com.meldatra.tmyl.presenter.GreetPhrasePresenter;
import com.meldatra.tmyl.view.adapter.GreetMessageAdapter;

/**
 * Quick-message manager, opened for result (code 17) from a conversation: lists the user's quick
 * phrases (GreetPhrasePresenter); a tapped phrase returns under "data" as the greet message to
 * send, a row's delete button deletes it, and the typed text is added as a new phrase
 * (GreetMessagePresenter2), after which the list reloads.
 */
public class QuickMsgManagerActivity extends BaseActivity<GreetPhrasePresenter> implements GreetPhraseContract.View2, GreetMessageContract.View {

    /**
     * The request code the conversation fragment checks in onActivityResult.
     */
    public static final int REQUEST_CODE = 17;

    /**
     * Created when the field is initialised, before initView gives it to the RecyclerView.
     */
    private final GreetMessageAdapter adapter = new GreetMessageAdapter();
    private final GreetMessagePresenter2 addPresenter = new GreetMessagePresenter2();
    private TextView screenStatus;

    public static void startForResult(Fragment fragment) {
        // Started from a fragment so the result reaches that fragment's onActivityResult, where
        // REQUEST_CODE identifies it.
        fragment.startActivityForResult(new Intent(fragment.getContext(), QuickMsgManagerActivity.class), REQUEST_CODE);
    }

    @Override
    protected GreetPhrasePresenter createPresenter() {
        return new GreetPhrasePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_greet_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_quick_msg_manager);
        addPresenter.attachView(this);
        screenStatus = findViewById(R.id.screen_status);
        RecyclerView list = findViewById(R.id.greet_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            // The whole item is returned, not just its text.
            setResult(RESULT_OK, new Intent().putExtra("data", adapter.getItem(position)));
            finish();
        });
        // Passes the phrase id and its row position; onPhraseDeleted later removes the row at that
        // position.
        adapter.setOnItemChildClickListener((a, view, position) -> presenter.onPhraseCountChanged(adapter.getItem(position).getId(), position));
        EditText input = findViewById(R.id.greet_input);
        findViewById(R.id.greet_add).setOnClickListener(v -> {
            // Ignores blank or whitespace-only input: for example, "  " trims to empty and sends
            // nothing.
            if (TextUtils.isEmpty(input.getText().toString().trim())) return;
            GreetMessageRequest request = new GreetMessageRequest();
            // Always sent as a text greet message holding the trimmed input.
            request.setType(GreetMessageType.TEXT);
            request.setMessage(input.getText().toString().trim());
            addPresenter.sendGreetMessage(request);
        });
    }

    @Override
    public void initData() {
        // The list is requested through this presenter call, the same one onTextSent repeats after
        // an add.
        presenter.showPhraseLoading();
    }

    @Override
    public void onPhraseListStart() {
        screenStatus.setText(R.string.screen_status_loading);
    }

    @Override
    public void onPhraseListEnd() {
    }

    @Override
    public void showGreetPhrases(GreetMessageVO response) {
        screenStatus.setText(null);
        // Replaces all rows with the fetched list.
        adapter.setList(response.getList());
    }

    @Override
    public void showPhraseError(String msg) {
        screenStatus.setText(msg);
    }

    @Override
    public void showPhraseToast(String msg) {
        DialogHolder.getToaster().showToast(this, msg);
    }

    @Override
    public void onPhraseDeleted(int position) {
        adapter.removeAt(position);
    }

    @Override
    public void onTextSent(Boolean result) {
        ((EditText) findViewById(R.id.greet_input)).setText("");
        presenter.showPhraseLoading();
    }

    @Override
    public void showChangePhrase(ChangePhraseResponse changePhraseResponse) {
    }

    @Override
    public void showChangePhraseError(String message) {
        // Change errors go to a toast so that the list's status text stays as it is.
        showPhraseToast(message);
    }

    @Override
    public void showChangePhraseLoading() {
    }

    @Override
    public void showGreetMessageError(String message) {
        // Errors from the add presenter go to a toast as well.
        showPhraseToast(message);
    }

    @Override
    public void showGreetMessageLoading() {
    }

    @Override
    protected void realOnDestroy() {
        // Only the add presenter is detached here, since it is the one attached in initView.
        addPresenter.detachView();
    }
}
