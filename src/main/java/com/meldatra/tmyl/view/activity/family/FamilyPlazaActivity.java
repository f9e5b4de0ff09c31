/*
 * Drives the family square, where several presenters feed one list. The square presenter loads the
 * offered families at start. The list presenter handles keyword search, the rank presenter loads
 * the day's rank, and the create presenter makes a new family. All of their results pass through
 * showFamilies, so only one kind of list is on screen at a time. The three extra presenters are
 * attached in initView and detached in realOnDestroy, which keeps their callbacks from reaching a
 * destroyed screen.
 */
package com.meldatra.tmyl.view.activity.family;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.FamilyRankType;
import com.meldatra.tmyl.bean.response.CreateFamilyResponse;
import com.meldatra.tmyl.bean.response.FamilyListResponse;
import com.meldatra.tmyl.bean.response.FamilyRankResponse;
import com.meldatra.tmyl.bean.response.ToFamilySquareResponse;
import com.meldatra.tmyl.bean.vo.FamilyVO;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.contract.CreateFamilyContract;
import com.meldatra.tmyl.contract.FamilyListContract;
import com.meldatra.tmyl.contract.FamilyRankContract;
import com.meldatra.tmyl.contract.FamilySquareContract;
import com.meldatra.tmyl.presenter.CreateFamilyPresenter;
import com.meldatra.tmyl.presenter.FamilyListPresenter;
import com.meldatra.tmyl.presenter.FamilyRankListPresenter;
import com.meldatra.tmyl.presenter.FamilySquarePresenter;
import com.meldatra.tmyl.view.adapter.LineAdapter;

import java.util.List;

/**
 * The family square: the families the server offers, a search by keyword, the day's family rank,
 * and creating a family of one's own. A family's row opens its detail.
 */
public class FamilyPlazaActivity extends BaseActivity<FamilySquarePresenter>
        implements FamilySquareContract.View2, FamilyListContract.View2, CreateFamilyContract.View2, FamilyRankContract.View2 {
    /**
     * These presenters are created with the activity, unlike the base presenter from
     * createPresenter, so their attach and detach are managed by hand here.
     */
    private final FamilyListPresenter listPresenter = new FamilyListPresenter();
    private final CreateFamilyPresenter createFamilyPresenter = new CreateFamilyPresenter();
    private final FamilyRankListPresenter rankPresenter = new FamilyRankListPresenter();
    private TextView screenStatus;
    private EditText searchInput;
    private EditText createName;
    private LineAdapter<FamilyVO> adapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, FamilyPlazaActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected FamilySquarePresenter createPresenter() {
        return new FamilySquarePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_family_plaza;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_family_plaza);
        listPresenter.attachView(this);
        createFamilyPresenter.attachView(this);
        rankPresenter.attachView(this);
        screenStatus = findViewById(R.id.screen_status);
        searchInput = findViewById(R.id.family_search_input);
        createName = findViewById(R.id.family_create_name);
        adapter = LineAdapter.show(findViewById(R.id.line_list), new LineAdapter.Lines<FamilyVO>() {
            @Override
            public CharSequence title(FamilyVO item) {
                // A non-null value marks a row coming from the rank, so the value is shown next to
                // the name; square and search rows have no value and show the name alone.
                return item.getValue() == null ? item.getName() : getString(R.string.family_rank_row, item.getName(), item.getValue());
            }

            @Override
            public CharSequence detail(FamilyVO item) {
                // A null notice is replaced with an empty string so the formatted text does not
                // show the word "null".
                return getString(R.string.family_members_notice, item.getMemberCount(), item.getNotice() == null ? "" : item.getNotice());
            }
        });
        // The second argument to start is null here, the same as for a newly created family.
        adapter.setOnItemClickListener((a, view, position) ->
                FamilyDetailActivity.start(this, adapter.getItem(position).getFamilyId(), null));
        // The keyword is trimmed, and the second argument is true; showFamilyList later receives a
        // flag and uses it to decide whether to replace or append.
        findViewById(R.id.family_search).setOnClickListener(v -> listPresenter.findFamilies(searchInput.getText().toString().trim(), true));
        // The rank button always asks for the day's rank; no other period can be chosen from this
        // screen.
        findViewById(R.id.family_rank).setOnClickListener(v -> rankPresenter.loadFamilyRank(FamilyRankType.RANK_DAY));
        findViewById(R.id.family_create).setOnClickListener(v -> {
            String name = createName.getText().toString().trim();
            // An empty or all-space name shows a tip dialog and sends no request.
            if (TextUtils.isEmpty(name)) {
                DialogHolder.getDialog().showFamilyCreateTipDialog(getSupportFragmentManager());
                return;
            }
            // The blocking loading dialog goes up before the request so the button cannot be used
            // again while the create is running.
            showLoading(R.string.waitting);
            createFamilyPresenter.createFamily(name, null);
        });
    }

    @Override
    public void initData() {
        presenter.loadFamilySquare();
    }

    /**
     * replace true swaps the list contents; false appends a page. The empty message is based on
     * the adapter's data after the change, so appending an empty page to a non-empty list does not
     * show "none".
     */
    private void showFamilies(List<FamilyVO> families, boolean replace) {
        adapter.showPage(families, replace);
        screenStatus.setText(adapter.getData().isEmpty() ? getString(R.string.family_none) : null);
    }

    @Override
    public void showFamilySquare(ToFamilySquareResponse response) {
        // The square always replaces the list, so opening the screen or reloading drops any search
        // results.
        showFamilies(response == null ? null : response.getFamilies(), true);
    }

    @Override
    public void showFamilySquareLoading() {
        screenStatus.setText(R.string.screen_status_loading);
    }

    @Override
    public void showFamilySquareError(String message) {
        screenStatus.setText(message);
    }

    @Override
    public void showFamilyList(boolean isShowLoading, FamilyListResponse data) {
        // The search passes isShowLoading as the replace flag, so a first search (true) replaces
        // the list and later pages add to it.
        showFamilies(data == null ? null : data.getList(), isShowLoading);
    }

    @Override
    public void showFamilyListLoading() {
        showFamilySquareLoading();
    }

    @Override
    public void showFamilyListError(String message) {
        showFamilySquareError(message);
    }

    @Override
    public void showFamilyRank(FamilyRankResponse response, boolean isShowLoading) {
        // The rank result always replaces the list. Its rows carry a value, which switches the
        // title format.
        showFamilies(response == null ? null : response.getList(), true);
    }

    @Override
    public void showFamilyRankLoading() {
        showFamilySquareLoading();
    }

    @Override
    public void showFamilyRankError(String message) {
        showFamilySquareError(message);
    }

    @Override
    public void showCreateResult(CreateFamilyResponse data) {
        // After a successful create, the screen opens the new family's detail. A null response
        // still opens the detail, with a null id.
        FamilyDetailActivity.start(this, data == null ? null : data.getFamilyId(), null);
    }

    @Override
    public void showError(String errMsg) {
        // Create errors are shown as a toast, not on the status line, so the current list and
        // status are left unchanged.
        DialogHolder.getToaster().showToast(this, errMsg);
    }

    @Override
    protected void realOnDestroy() {
        // Only the hand-made presenters are detached here; the base presenter from createPresenter
        // is not touched in this method.
        listPresenter.detachView();
        createFamilyPresenter.detachView();
        rankPresenter.detachView();
    }
}
