/*
 * Lets the user search for other users by name and lists the users found. A tap on the submit text
 * trims the input and refuses an empty term with a toast; any other term goes to the presenter.
 * The presenter's start, success and failure callbacks then drive the loading state, the user list
 * and the error text. screenStatus, showUsers, showLoading and showError come from the inherited
 * list screen. initData fills the status line once with the presenter's history.
 */
package com.meldatra.tmyl.view.activity.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.SearchResponse;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.contract.SearchUserContract;
import com.meldatra.tmyl.presenter.SearchUserPresenter;
import com.meldatra.tmyl.view.activity.mine.UserListActivity;

/**
 * User search: the term typed is searched through SearchUserPresenter, which keeps the search
 * history that the screen shows when it opens; the users found are listed.
 */
public class SearchUserActivity extends UserListActivity<SearchUserPresenter> implements SearchUserContract.View {
    EditText searchUserInput;
    TextView searchUserSubmit;

    @Override
    protected SearchUserPresenter createPresenter() {
        return new SearchUserPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_user;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleText(R.string.screen_search_user);
        searchUserInput = findViewById(R.id.search_user_input);
        searchUserSubmit = findViewById(R.id.search_user_submit);
        searchUserSubmit.setOnClickListener(v -> search());
    }

    @Override
    public void initData() {
        // Two spaces separate the entries, so a history of ["ann", "bo"] reads "ann  bo"; an empty
        // history leaves an empty line.
        screenStatus.setText(TextUtils.join("  ", presenter.getSearchHistory()));
    }

    /** A search's answer is its one page. */
    @Override
    protected void loadPage(boolean refresh) {
    }

    private void search() {
        // Trimming first means input of only spaces counts as empty and is never sent.
        String name = searchUserInput.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            DialogHolder.getToaster().showToast(this, R.string.hint_search_user);
            return;
        }
        presenter.searchUser2(name);
    }

    @Override
    public void onSearchStart() {
        showLoading(R.string.screen_status_loading);
    }

    @Override
    public void onSearchSuccess(SearchResponse searchResponse) {
        // hideLoading runs before the users are shown, and again on failure, so the loading state
        // clears whichever way the search ends.
        hideLoading();
        showUsers(searchResponse, true);
    }

    @Override
    public void onSearchFailed(String message) {
        // A failed search leaves the loading state cleared and shows the presenter's message in
        // its place.
        hideLoading();
        showError(message);
    }
}
