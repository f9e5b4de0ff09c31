/*
 * The list loads in initData and again after each add dialog, through the reload callback each
 * dialog is given. A delete passes the row's id and position to the presenter, which answers
 * through updateSelectedIndex to remove that row. Load failures go to the status line, and delete
 * failures are shown as a toast.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.GreetMessageVO;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.contract.GreetingSettingsContract;
import com.meldatra.tmyl.presenter.GreetMessagePresenter;
import com.meldatra.tmyl.view.adapter.GreetMessageAdapter;

/**
 * Greeting settings: lists the user's greet messages that GreetMessagePresenter loads; a row's
 * delete button deletes it, and the add buttons open the text, picture and voice greeting dialogs,
 * after which the list reloads.
 */
public class GreetingSettingsActivity extends BaseActivity<GreetMessagePresenter> implements GreetingSettingsContract.View2 {
    TextView screenStatus;
    private final GreetMessageAdapter adapter = new GreetMessageAdapter();

    @Override
    protected GreetMessagePresenter createPresenter() {
        return new GreetMessagePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_greet_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_greeting_settings);
        screenStatus = findViewById(R.id.screen_status);
        RecyclerView list = findViewById(R.id.greet_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        adapter.setOnItemChildClickListener((a, view, position) -> presenter.deleteGreetMessage(adapter.getItem(position).getId(), position));
        // The layout's inline input is hidden; this screen adds greetings only through dialogs.
        findViewById(R.id.greet_input).setVisibility(View.GONE);
        // presenter::loadGreetMessages is handed to the dialog as its callback, so a finished add
        // reloads the whole list.
        findViewById(R.id.greet_add).setOnClickListener(v -> DialogHolder.getDialog().showAddGreetingDialog(this, presenter::loadGreetMessages));
        // Visibility is set here for the picture and voice buttons, whatever the layout's default
        // is.
        findViewById(R.id.greet_add_image).setVisibility(View.VISIBLE);
        findViewById(R.id.greet_add_image).setOnClickListener(v -> DialogHolder.getDialog().showAddPicGreetingDialog(this, presenter::loadGreetMessages));
        findViewById(R.id.greet_add_voice).setVisibility(View.VISIBLE);
        findViewById(R.id.greet_add_voice).setOnClickListener(v -> DialogHolder.getDialog().showAddVoiceGreetingDialog(this, presenter::loadGreetMessages));
    }

    @Override
    public void initData() {
        presenter.loadGreetMessages();
    }

    /**
     * Called as the load starts.
     */
    @Override
    public void onSaveSuccess() {
        screenStatus.setText(R.string.screen_status_loading);
    }

    @Override
    public void showGreetMessage(GreetMessageVO greetMessageVO) {
        screenStatus.setText(null);
        // setList replaces all rows, so each reload shows exactly the server's list.
        adapter.setList(greetMessageVO.getList());
    }

    @Override
    public void showSaveError(String errMsg) {
        screenStatus.setText(errMsg);
    }

    /**
     * Row removal happens in updateSelectedIndex, so nothing more is needed here.
     */
    @Override
    public void onDeleteSuccess() {
    }

    @Override
    public void showDeleteError(String message) {
        DialogHolder.getToaster().showToast(this, message);
    }

    /**
     * The deleted row goes.
     */
    @Override
    public void updateSelectedIndex(int index) {
        adapter.removeAt(index);
    }
}
