package com.meldatra.tmyl.view.widget.dialog.base;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.adapter.PlainRowAdapter;

/**
 * A bottom dialog on the plain list layout (dialog_plain_list): the plain dialog's title, text
 * and buttons around a list of rows, with optional tabs and an input line.
 */
public abstract class PlainListDialog extends BaseBottomDialog {
    @Override
    protected int getLayoutId() {
        return R.layout.dialog_plain_list;
    }

    /** The list's adapter, each item shown as its Row says. */
    protected <T> PlainRowAdapter<T> rows(PlainRowAdapter.Row<T> row) {
        return PlainRowAdapter.into(getView().findViewById(R.id.plain_list), row);
    }
}
