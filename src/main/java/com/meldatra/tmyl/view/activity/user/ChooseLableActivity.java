/*
 * Shows the tag names as a multiple-choice list and checks the indexes handed in. On save it
 * returns every checked row index in list order, so the returned numbers are positions in
 * R.array.tags.
 */
package com.meldatra.tmyl.view.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Chat-topic picker that the profile screen opens for result (code 7) with the current "tags": lists
 * R.array.tags with those indexes checked; saving returns the checked indexes under "tags".
 */
public class ChooseLableActivity extends BaseActivity {
    ListView labelList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_label;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_choose_lable);
        labelList = findViewById(R.id.label_list);
        labelList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, getResources().getStringArray(R.array.tags)));
        // The extra may be absent; null leaves every row unchecked. Each index is used directly as
        // a row position in the list.
        List<Integer> chosen = (List<Integer>) getIntent().getSerializableExtra("tags");
        if (chosen != null) {
            for (Integer index : chosen) {
                labelList.setItemChecked(index, true);
            }
        }
        setRightButton(getString(R.string.save), v -> save());
    }

    private void save() {
        ArrayList<Integer> tags = new ArrayList<>();
        // Walks every row instead of editing the incoming list, so a row unchecked by the user
        // drops out. For example, rows 0 and 3 checked give [0, 3], and nothing checked gives an
        // empty list.
        for (int i = 0; i < labelList.getCount(); i++) {
            if (labelList.isItemChecked(i)) {
                tags.add(i);
            }
        }
        setResult(RESULT_OK, new Intent().putExtra("tags", tags));
        finish();
    }
}
