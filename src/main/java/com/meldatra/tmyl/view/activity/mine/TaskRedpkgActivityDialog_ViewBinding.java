/*
 * Connects TaskRedpkgActivityDialog's annotated view fields and its click handler to views in the
 * inflated layout. The constructor finds the title, description, coin and confirm views by id and
 * routes both the confirm and close views to onViewClicked through debouncing listeners; unbind
 * undoes all of this once and throws if it is called again.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.others.BTextView;

public class TaskRedpkgActivityDialog_ViewBinding implements Unbinder {
    /**
     * The confirm and close views are kept only so that unbind can detach their listeners.
     */
    private View confirmView;
    private View closeView;
    /**
     * Set to null by unbind, which marks these bindings as cleared.
     */
    private TaskRedpkgActivityDialog target;

    public TaskRedpkgActivityDialog_ViewBinding(final TaskRedpkgActivityDialog taskRedpkgActivityDialog, View view) {
        this.target = taskRedpkgActivityDialog;
        taskRedpkgActivityDialog.taskredpkgTitle = Utils.findRequiredViewAsType(view, R.id.taskredpkg_title, "field 'taskredpkgTitle'", TextView.class);
        taskRedpkgActivityDialog.taskredpkgDes = Utils.findRequiredViewAsType(view, R.id.taskredpkg_des, "field 'taskredpkgDes'", TextView.class);
        taskRedpkgActivityDialog.taskredpkgCoin = Utils.findRequiredViewAsType(view, R.id.taskredpkg_coin, "field 'taskredpkgCoin'", BTextView.class);
        // The confirm view is looked up once as a plain View and then cast, so the same instance
        // serves as both the field and the click target.
        View confirm = Utils.findRequiredView(view, R.id.taskredpkg_confirm, "field 'taskredpkgConfirm' and method 'onViewClicked'");
        taskRedpkgActivityDialog.taskredpkgConfirm = Utils.castView(confirm, R.id.taskredpkg_confirm, "field 'taskredpkgConfirm'", TextView.class);
        this.confirmView = confirm;
        // The debouncing listener drops rapid repeat clicks before onViewClicked runs its own
        // throttle checks.
        confirm.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                taskRedpkgActivityDialog.onViewClicked(view);
            }
        });
        // The parameter variable is reused for the close view, so from here on it no longer refers
        // to the root layout.
        view = Utils.findRequiredView(view, R.id.taskredpkg_close, "method 'onViewClicked'");
        this.closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                taskRedpkgActivityDialog.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        TaskRedpkgActivityDialog taskRedpkgActivityDialog = this.target;
        // A second unbind fails here because target was cleared by the first.
        if (taskRedpkgActivityDialog == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first is what makes a repeated call hit the check above.
        this.target = null;
        taskRedpkgActivityDialog.taskredpkgTitle = null;
        taskRedpkgActivityDialog.taskredpkgDes = null;
        taskRedpkgActivityDialog.taskredpkgCoin = null;
        // After this the dialog's late network callbacks see a null confirm view, which is why
        // they test it before use.
        taskRedpkgActivityDialog.taskredpkgConfirm = null;
        this.confirmView.setOnClickListener(null);
        this.confirmView = null;
        this.closeView.setOnClickListener(null);
        this.closeView = null;
    }
}
