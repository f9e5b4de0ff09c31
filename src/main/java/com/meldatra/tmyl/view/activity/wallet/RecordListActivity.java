/*
 * Base for the record list screens. initView sets the title and the loading status and builds a
 * vertical list backed by one RecordAdapter. Subclasses then feed that list through listRecords
 * and report errors through showStatus. Both helpers write to screenStatus, so they rely on
 * initView having run first.
 */
package com.meldatra.tmyl.view.activity.wallet;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.PageResponse;
import com.meldatra.tmyl.bean.vo.RecordVO;
import com.meldatra.tmyl.view.adapter.RecordAdapter;

import java.util.Collections;
import java.util.List;

/**
 * What the record screens share: a title, the list of records the presenter hands over (a
 * refresh replaces it, a further page is appended) and a status text for loading and errors.
 */
public abstract class RecordListActivity<P extends BasePresenter> extends BaseActivity<P> {
    /**
     * Null until initView looks it up; set to the loading text there and cleared by the first page
     * that is listed.
     */
    protected TextView screenStatus;
    private final RecordAdapter adapter = new RecordAdapter();

    protected abstract int getTitleRes();

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(getTitleRes());
        screenStatus = findViewById(R.id.screen_status);
        screenStatus.setText(R.string.screen_status_loading);
        RecyclerView list = findViewById(R.id.wallet_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    protected void listRecords(PageResponse<RecordVO> page, boolean refresh) {
        // Any successful page, even an empty one, clears the loading or error text.
        screenStatus.setText(null);
        // A success without data lists nothing.
        List<RecordVO> records = page == null || page.getList() == null ? Collections.<RecordVO>emptyList() : page.getList();
        // With refresh, an empty page empties the list; without refresh, it adds nothing.
        if (refresh) {
            adapter.setList(records);
        } else {
            adapter.addData(records);
        }
    }

    protected void showStatus(String message) {
        screenStatus.setText(message);
    }
}
