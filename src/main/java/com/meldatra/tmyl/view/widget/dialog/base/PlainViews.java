/*
 * Static helpers for the plain layout that the simple dialogs share. bind sets the fields on every
 * call, so a dialog can call it again with new data to refresh itself. The title and the joined
 * texts are set and hidden when empty, the button labels change only when a label is given, and
 * both click listeners are always replaced. addList inserts a RecyclerView into the layout's root.
 */
package com.meldatra.tmyl.view.widget.dialog.base;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldatra.tmyl.R;

/**
 * Fills the plain dialog layout (dialog_plain) that the simple dialogs share: the title and the
 * non-empty texts (one per line), each hidden when empty, and the confirm and cancel buttons with
 * their labels (the layout's own labels when none is given).
 */
public final class PlainViews {

    /**
     * No instances are made; the class is used only through its static methods.
     */
    private PlainViews() {
    }

    /**
     * root must contain the four plain views; a missing id gives a null view, and the first call
     * on it fails.
     */
    public static void bind(View root, CharSequence title, String confirmText, String cancelText,
                            View.OnClickListener onConfirm, View.OnClickListener onCancel, CharSequence... texts) {
        TextView tvTitle = root.findViewById(R.id.plain_title);
        TextView tvText = root.findViewById(R.id.plain_text);
        TextView tvConfirm = root.findViewById(R.id.plain_confirm);
        TextView tvCancel = root.findViewById(R.id.plain_cancel);
        tvTitle.setText(title);
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        StringBuilder text = new StringBuilder();
        // Null and empty texts are skipped and the rest are joined by line breaks. For example,
        // (null, 5 days, empty) shows only 5 days, and two non-empty texts show as two lines.
        for (CharSequence t : texts) {
            if (!TextUtils.isEmpty(t)) {
                text.append(text.length() > 0 ? "\n" : "").append(t);
            }
        }
        tvText.setText(text);
        tvText.setVisibility(text.length() == 0 ? View.GONE : View.VISIBLE);
        // A null or empty label keeps whatever the layout or an earlier bind already set.
        if (!TextUtils.isEmpty(confirmText)) {
            tvConfirm.setText(confirmText);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            tvCancel.setText(cancelText);
        }
        // Set even when null, which clears the listener set by an earlier bind.
        tvConfirm.setOnClickListener(onConfirm);
        tvCancel.setOnClickListener(onCancel);
    }

    /**
     * Puts a list under the title of the plain layout, for the dialogs that show what they are
     * handed as a list.
     */
    public static void addList(View root, RecyclerView.LayoutManager layout, RecyclerView.Adapter<?> adapter) {
        // root must be a LinearLayout with at least two children, because the list is added at
        // index 2, after the first two children; with fewer children, addView throws.
        RecyclerView list = new RecyclerView(root.getContext());
        list.setLayoutManager(layout);
        list.setAdapter(adapter);
        ((LinearLayout) root).addView(list, 2);
    }
}
