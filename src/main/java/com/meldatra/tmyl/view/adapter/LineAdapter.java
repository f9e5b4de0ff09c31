/*
 * A generic list adapter that leaves what each row says to a Lines callback. show wires an adapter
 * into a RecyclerView in one call, and showPage then feeds it pages.
 */
package com.meldatra.tmyl.view.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;

import java.util.List;

/**
 * Rows of a title and a detail line (item_line); the screen's Lines says what each row shows of
 * its item.
 */
public class LineAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    /**
     * Called on every bind, so the text follows the item's current state each time a row is shown
     * again.
     */
    public interface Lines<T> {
        CharSequence title(T item);

        CharSequence detail(T item);
    }

    private final Lines<T> lines;

    public LineAdapter(Lines<T> lines) {
        super(R.layout.item_line);
        this.lines = lines;
    }

    /** Shows the rows in the list, one under the other. */
    public static <T> LineAdapter<T> show(RecyclerView list, Lines<T> lines) {
        LineAdapter<T> adapter = new LineAdapter<>(lines);
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        list.setAdapter(adapter);
        return adapter;
    }

    /** A refresh replaces the rows; a further page adds its rows. */
    public void showPage(List<T> rows, boolean refresh) {
        if (refresh) {
            // A refresh replaces the rows with exactly what was passed. An appended page that is
            // null is skipped rather than handed to addData.
            setList(rows);
        } else if (rows != null) {
            addData(rows);
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, T item) {
        holder.setText(R.id.item_line_title, lines.title(item));
        holder.setText(R.id.item_line_detail, lines.detail(item));
    }
}
