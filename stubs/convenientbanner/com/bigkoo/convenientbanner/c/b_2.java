// Stand-in for ConvenientBanner: Holder under its shrunk name c.b_2, the view holder of one page.
package com.bigkoo.convenientbanner.c;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class b_2<T> extends RecyclerView.ViewHolder {
    public b_2(View itemView) {
        super(itemView);
        initView(itemView);
    }

    protected abstract void initView(View itemView);

    public abstract void updateUI(T data);
}
