/*
 * Lists professions from ProfessionPresenter in one flat list. showProfessions merges every
 * group's names into the professions list and shows it, and a tap returns the name at that
 * position and closes the screen.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.other.ProfessionBean;
import com.meldatra.tmyl.contract.ProfessionContract;
import com.meldatra.tmyl.presenter.ProfessionPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Profession picker, opened for result by the profile screen: lists the professions that
 * ProfessionPresenter reads, group by group, and returns the one tapped under "profession".
 */
public class ProfessionActivity extends BaseActivity<ProfessionPresenter> implements ProfessionContract.View2 {
    ListView professionList;

    /**
     * Names in row order; the click handler reads it by position, so it must match the adapter's
     * rows.
     */
    private final List<String> professions = new ArrayList<>();

    @Override
    protected ProfessionPresenter createPresenter() {
        return new ProfessionPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_profession;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_profession);
        professionList = findViewById(R.id.profession_list);
        // A tap cannot arrive before the data loads, because the list has no rows until the
        // adapter is set.
        professionList.setOnItemClickListener((parent, view, position, id) -> choose(professions.get(position)));
    }

    @Override
    public void initData() {
        presenter.loadProfessions();
    }

    private void choose(String profession) {
        setResult(RESULT_OK, new Intent().putExtra("profession", profession));
        finish();
    }

    @Override
    public void showProfessions(List<ProfessionBean> list) {
        // Cleared so that a repeated load does not add to the old rows.
        professions.clear();
        for (ProfessionBean bean : list) {
            professions.addAll(bean.getProfessions());
        }
        // The adapter gets the same list the click handler reads, so rows and positions stay in
        // step.
        professionList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, professions));
    }
}
