/*
 * A generic adapter for item_plain_row whose texts come from a caller-supplied Row, asked again on
 * every bind. into() builds the adapter, gives the list a vertical LinearLayoutManager and
 * attaches the adapter in one call.
 */
package com.meldatra.tmyl.view.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;

/**
 * The rows of the plain list dialogs (item_plain_row): each item shows a title and a text on the
 * right, as its Row says.
 */
public class PlainRowAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    /**
     * Maps an item to its texts; index 0 is the title and index 1, when present, is the right-hand
     * text.
     */
    public interface Row<T> {
        /** The title and the right-hand text of the item. */
        CharSequence[] texts(T item);
    }

    private final Row<T> row;

    public PlainRowAdapter(Row<T> row) {
        super(R.layout.item_plain_row);
        this.row = row;
    }

    /** An adapter for the list, set on it with a vertical layout. */
    public static <T> PlainRowAdapter<T> into(RecyclerView list, Row<T> row) {
        PlainRowAdapter<T> adapter = new PlainRowAdapter<>(row);
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        list.setAdapter(adapter);
        return adapter;
    }

    @Override
    protected void convert(BaseViewHolder holder, T item) {
        CharSequence[] texts = row.texts(item);
        holder.setText(R.id.row_title, texts[0]);
        // Row must return at least the title; a one-element array sets the right-hand text to
        // null, which leaves it blank.
        holder.setText(R.id.row_text, texts.length > 1 ? texts[1] : null);
    }
}
