/*
 * Binds V4LoginActivity's two login buttons, found under the given source view, to its
 * onViewClicked method. Both listeners are DebouncingOnClickListener, so clicks are filtered here
 * as well as by the activity's own guard. unbind() clears both listeners and all references, and
 * may run only once.
 */
package com.meldatra.tmyl.view4.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

public class V4LoginActivity_ViewBinding
implements Unbinder {
        /**
         * Set to null by unbind, which is how a second unbind is detected.
         */
        private V4LoginActivity target;
        private View registerView;
        private View phoneView;

        public V4LoginActivity_ViewBinding(final V4LoginActivity target, View source) {
            this.target = target;
            // Throws if source has no view with this id. The text describes this binding in that
            // error.
            View view = Utils.findRequiredView(source, (int) R.id.login_register, (String) "method 'onViewClicked'");
            this.registerView = view;
            view.setOnClickListener(new DebouncingOnClickListener(){

                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
            View view2 = Utils.findRequiredView(source, (int)R.id.login_phone, (String)"method 'onViewClicked'");
            this.phoneView = view2;
            view2.setOnClickListener(new DebouncingOnClickListener(){

                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
        }

        @Override
        public void unbind() {
            // A second call throws, since target is already null.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            this.target = null;
            // The listeners are removed so the views no longer call into the activity after
            // unbinding.
            this.registerView.setOnClickListener(null);
            this.registerView = null;
            this.phoneView.setOnClickListener(null);
            this.phoneView = null;
        }
    }
