/*
 * Builds a checkable list from the label groups. initData reads the chosen keys and asks
 * LabelPresenter2 for labels, showLabels flattens every group into one row per label and checks
 * the ones marked, and save reads the checks back row by row. The entities list links the two
 * steps, its index matching the ListView row. loadLabels and resultKey are the overridable points
 * for where labels come from and which result extra is used.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.other.LabelBean;
import com.meldatra.tmyl.bean.other.LabelEntity;
import com.meldatra.tmyl.contract.LabelContract;
import com.meldatra.tmyl.presenter.LabelPresenter2;

import java.util.ArrayList;
import java.util.List;

/**
 * Personal-label picker, opened for result with the current labels under "data": lists the
 * personal labels that LabelPresenter2 reads, the current ones checked, and on save returns the
 * checked labels' keys under "personalLabel".
 */
public class PersonalLabelActivity extends BaseActivity implements LabelContract.View2 {
    ListView labelList;

    /**
     * The label for each list row, at the same index as its row; showLabels refills it and save
     * reads it.
     */
    private final List<LabelEntity> entities = new ArrayList<>();

    @Override
    protected BasePresenter createPresenter() {
        return new LabelPresenter2();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_label;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_personal_label);
        labelList = findViewById(R.id.label_list);
        setRightButton(getString(R.string.save), v -> save());
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initData() {
        // With no extra, it starts from an empty list, so the presenter always gets a non-null
        // selection.
        ArrayList<String> chosen = (ArrayList<String>) getIntent().getSerializableExtra("data");
        loadLabels(chosen == null ? new ArrayList<>() : chosen);
    }

    protected void loadLabels(ArrayList<String> chosen) {
        ((LabelPresenter2) presenter).loadLabels(chosen);
    }

    /** The extra that MyInfoActivity reads the chosen keys from. */
    protected String resultKey() {
        return "personalLabel";
    }

    @Override
    public void showLabels(List<LabelBean> labels) {
        List<String> rows = new ArrayList<>();
        // Cleared first so that a second showLabels call leaves no stale entries out of line with
        // the new rows.
        entities.clear();
        for (LabelBean group : labels) {
            for (LabelEntity entity : group.getLabels()) {
                entities.add(entity);
                // Groups are flattened into one list, so each row shows its group name before the
                // label's description.
                rows.add(group.getName() + " · " + entity.getDesc());
            }
        }
        labelList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, rows));
        // Checks are set after the adapter so the list has rows to check. Whether a row starts
        // checked comes from the entity's isChecked.
        for (int i = 0; i < entities.size(); i++) {
            labelList.setItemChecked(i, entities.get(i).isChecked());
        }
    }

    private void save() {
        ArrayList<String> keys = new ArrayList<>();
        for (int i = 0; i < entities.size(); i++) {
            if (labelList.isItemChecked(i)) {
                keys.add(entities.get(i).getKey());
            }
        }
        // An empty selection still returns RESULT_OK, with an empty list.
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(resultKey(), keys));
        finish();
    }
}
