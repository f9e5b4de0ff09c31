// Stand-in for CircleDialog: a builder for a DialogFragment with a title, a text and a positive
// button, built in code.
package com.mylhyl.circledialog;

import android.app.Dialog;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.callback.ConfigText;
import com.mylhyl.circledialog.callback.ConfigTitle;
import com.mylhyl.circledialog.params.DialogParams;
import com.mylhyl.circledialog.params.TextParams;
import com.mylhyl.circledialog.params.TitleParams;

public class CircleDialog {

    public static class Builder {
        private final CircleDialogFragment fragment = new CircleDialogFragment();

        public Builder setTitle(String title) {
            fragment.title = title;
            return this;
        }

        public Builder setText(String text) {
            fragment.text = text;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            fragment.setCancelable(cancelable);
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            fragment.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder configDialog(ConfigDialog config) {
            config.onConfig(fragment.dialogParams);
            return this;
        }

        public Builder configTitle(ConfigTitle config) {
            config.onConfig(fragment.titleParams);
            return this;
        }

        public Builder configText(ConfigText config) {
            config.onConfig(fragment.textParams);
            return this;
        }

        public Builder setPositive(String text, View.OnClickListener listener) {
            fragment.positiveText = text;
            fragment.positiveListener = listener;
            return this;
        }

        public DialogFragment show(FragmentManager manager) {
            fragment.show(manager, "circleDialog");
            return fragment;
        }
    }

    public static class CircleDialogFragment extends DialogFragment {
        final DialogParams dialogParams = new DialogParams();
        final TitleParams titleParams = new TitleParams();
        final TextParams textParams = new TextParams();
        String title;
        String text;
        String positiveText;
        View.OnClickListener positiveListener;
        boolean canceledOnTouchOutside = true;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // A plain Dialog in the platform's default window style; the real CircleDialog draws
            // its own rounded-corner body, which this stub leaves out.
            Dialog dialog = new Dialog(requireContext());
            LinearLayout root = new LinearLayout(requireContext());
            root.setOrientation(LinearLayout.VERTICAL);
            int pad = (int) (16 * getResources().getDisplayMetrics().density);
            root.setPadding(pad, pad, pad, pad);
            if (title != null) {
                root.addView(line(title, titleParams.textSize));
            }
            if (text != null) {
                root.addView(line(text, textParams.textSize));
            }
            if (positiveText != null) {
                TextView positive = line(positiveText, 0);
                positive.setOnClickListener(v -> {
                    if (positiveListener != null) {
                        positiveListener.onClick(v);
                    }
                    dismissAllowingStateLoss();
                });
                root.addView(positive);
            }
            dialog.setContentView(root);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            return dialog;
        }

        private TextView line(String value, int textSizePx) {
            TextView view = new TextView(requireContext());
            view.setText(value);
            view.setGravity(Gravity.CENTER);
            int pad = (int) (8 * getResources().getDisplayMetrics().density);
            view.setPadding(0, pad, 0, pad);
            // Only the text size is taken from TitleParams and TextParams; the colour, height and
            // background settings of the real params have no counterpart here.
            if (textSizePx > 0) {
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
            }
            return view;
        }

        @Override
        public void onStart() {
            super.onStart();
            if (getDialog() != null && getDialog().getWindow() != null) {
                // Width is the only DialogParams setting applied; the real params also set
                // gravity, animation and background, which this stub lacks.
                int width = (int) (getResources().getDisplayMetrics().widthPixels * dialogParams.width);
                getDialog().getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }
}
