/*
 * Binds IFCommFragment's five view fields by id from the given root view and clears them again in
 * unbind(). No listeners are attached, so unbinding only nulls the fields. Each lookup throws if
 * the id is missing or the view has a different class. A second unbind() throws
 * IllegalStateException because the target is cleared first.
 */
package com.meldatra.tmyl.view.fragment.others;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

public class IFCommFragment_ViewBinding implements Unbinder {
    private IFCommFragment target;

    public IFCommFragment_ViewBinding(IFCommFragment target, View source) {
        this.target = target;
        target.ifcommLl = Utils.findRequiredViewAsType(source, R.id.ifcomm_ll, "field 'ifcommLl'", LinearLayout.class);
        target.ifcommAward = Utils.findRequiredViewAsType(source, R.id.ifcomm_award, "field 'ifcommAward'", TextView.class);
        target.ifcommDes = Utils.findRequiredViewAsType(source, R.id.ifcomm_des, "field 'ifcommDes'", TextView.class);
        target.ifcommList = Utils.findRequiredViewAsType(source, R.id.ifcomm_list, "field 'ifcommList'", RecyclerView.class);
        target.ifcommListEmpty = Utils.findRequiredViewAsType(source, R.id.ifcomm_list_empty, "field 'ifcommListEmpty'", TextView.class);
    }

    @Override
    public void unbind() {
        // The local copy lets this.target be cleared before the fields are nulled, which is what
        // makes a repeated call fail the check.
        IFCommFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.ifcommLl = null;
        target.ifcommAward = null;
        target.ifcommDes = null;
        target.ifcommList = null;
        target.ifcommListEmpty = null;
    }
}
