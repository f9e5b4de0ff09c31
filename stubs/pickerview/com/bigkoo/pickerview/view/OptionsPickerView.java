// Stand-in for Android-PickerView: OptionsPickerView, a dialog with one or two linked wheels
// (NumberPickers). Confirm hands the chosen indexes to the OnOptionsSelectListener.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> extends Dialog {
    private final OptionsPickerBuilder options;
    private final NumberPicker wheel1;
    private final NumberPicker wheel2;
    private List<List<T>> options2Items;

    public OptionsPickerView(OptionsPickerBuilder options) {
        super(options.context);
        this.options = options;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(options.context);
        root.setOrientation(LinearLayout.VERTICAL);
        if (options.layoutRes != 0) {
            // With a custom layout no confirm path is wired and there is no returnData() as in the
            // real view, so the select listener is never called.
            View custom = LayoutInflater.from(options.context).inflate(options.layoutRes, root, false);
            root.addView(custom);
            if (options.customListener != null) {
                options.customListener.customLayout(custom);
            }
        } else {
            root.addView(titleBar());
        }
        LinearLayout wheels = new LinearLayout(options.context);
        float textPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, options.contentTextSizeSp, options.context.getResources().getDisplayMetrics());
        int height = (int) (options.itemsVisibleCount * textPx * options.lineSpacingMultiplier);
        wheel1 = wheel(textPx);
        wheel2 = wheel(textPx);
        wheel2.setVisibility(View.GONE);
        wheels.addView(wheel1, new LinearLayout.LayoutParams(0, height, 1));
        wheels.addView(wheel2, new LinearLayout.LayoutParams(0, height, 1));
        root.addView(wheels);
        setContentView(root);
        setCanceledOnTouchOutside(options.outSideCancelable);
        // Always a Dialog window here; the real view sits on the activity's decor view and uses a
        // dialog only when isDialog is set.
        getWindow().setGravity(options.isDialog ? Gravity.CENTER : Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        wheel1.setOnValueChangedListener((picker, oldVal, newVal) -> fillSecond(newVal));
    }

    private View titleBar() {
        LinearLayout bar = new LinearLayout(options.context);
        TextView cancel = button("取消");
        cancel.setOnClickListener(v -> dismiss());
        TextView title = button(options.title == null ? "" : options.title);
        title.setTextColor(options.titleColor);
        TextView submit = button("确定");
        submit.setTextColor(options.submitColor);
        submit.setOnClickListener(v -> {
            if (options.listener != null) {
                // The third index is always 0 and the second is 0 without a second list; the real
                // view also drives a linked third wheel.
                options.listener.onOptionsSelect(wheel1.getValue(), wheel2.getVisibility() == View.VISIBLE ? wheel2.getValue() : 0, 0, v);
            }
            dismiss();
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return bar;
    }

    private TextView button(String text) {
        TextView view = new TextView(options.context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        int pad = (int) (12 * options.context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    private NumberPicker wheel(float textPx) {
        NumberPicker picker = new NumberPicker(options.context);
        picker.setTextSize(textPx);
        picker.setWrapSelectorWheel(false);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        return picker;
    }

    private static void fill(NumberPicker picker, List<?> items) {
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(Math.max(0, items.size() - 1));
        String[] texts = new String[Math.max(1, items.size())];
        texts[0] = "";
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        picker.setDisplayedValues(texts);
    }

    private void fillSecond(int option1) {
        if (options2Items != null && option1 < options2Items.size()) {
            fill(wheel2, options2Items.get(option1));
            wheel2.setValue(0);
        }
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        this.options2Items = options2Items;
        fill(wheel1, options1Items);
        wheel1.setValue(Math.max(0, Math.min(options.selectOption1, options1Items.size() - 1)));
        wheel2.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        fillSecond(wheel1.getValue());
    }
}
