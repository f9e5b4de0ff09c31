/*
 * Connects AristocraticFragment's annotated fields to views in its inflated layout and sends
 * clicks on the continue_to_ive view to onViewClicked. The constructor does the lookups and the
 * listener wiring once. unbind nulls the fragment's view fields and detaches the listener, and a
 * second unbind throws because target is already cleared.
 */
package com.meldatra.tmyl.view.fragment.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.others.BTextView;

public class AristocraticFragment_ViewBinding implements Unbinder {
    private AristocraticFragment target;
    /**
     * Kept so unbind can remove the click listener that was set on it.
     */
    private View continueToIveView;

    public AristocraticFragment_ViewBinding(final AristocraticFragment fragment, View view) {
        this.target = fragment;
        fragment.img = Utils.findRequiredViewAsType(view, R.id.img, "field 'img'", ImageView.class);
        fragment.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", BTextView.class);
        fragment.temporarilyInactive = Utils.findRequiredViewAsType(view, R.id.temporarily_inactive, "field 'temporarilyInactive'", TextView.class);
        fragment.gradRecycler = Utils.findRequiredViewAsType(view, R.id.gradRecycler, "field 'gradRecycler'", RecyclerView.class);
        // Looked up once and reused for both the field cast and the listener, because this view is
        // both a bound field and a click target.
        View clickView = Utils.findRequiredView(view, R.id.continue_to_ive, "field 'continueToIve' and method 'onViewClicked'");
        fragment.continueToIve = Utils.castView(clickView, R.id.continue_to_ive, "field 'continueToIve'", TextView.class);
        this.continueToIveView = clickView;
        // ButterKnife's DebouncingOnClickListener drops clicks that arrive in quick succession
        // before forwarding to onViewClicked.
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                fragment.onViewClicked(view2);
            }
        });
        fragment.productRecycler = Utils.findRequiredViewAsType(view, R.id.productRecycler, "field 'productRecycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AristocraticFragment aristocraticFragment = this.target;
        if (aristocraticFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first, so a repeat call reaches the exception above instead of nulling
        // the fields again.
        this.target = null;
        aristocraticFragment.img = null;
        aristocraticFragment.title = null;
        aristocraticFragment.temporarilyInactive = null;
        aristocraticFragment.gradRecycler = null;
        aristocraticFragment.continueToIve = null;
        aristocraticFragment.productRecycler = null;
        this.continueToIveView.setOnClickListener(null);
        this.continueToIveView = null;
    }
}
