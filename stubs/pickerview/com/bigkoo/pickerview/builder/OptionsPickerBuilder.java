// Stand-in for Android-PickerView: OptionsPickerBuilder, collects the settings of an options picker.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {
    /**
     * Settings are held in public fields of the builder itself and build() hands the builder to
     * OptionsPickerView, whereas the library keeps them in a separate PickerOptions object and
     * passes that object on.
     */
    public final Context context;
    public final OnOptionsSelectListener listener;
    public String title;
    public int titleColor = 0xFF000000;
    public int submitColor = 0xFF057DFF;
    public int contentTextSizeSp = 18;
    public int layoutRes;
    public CustomListener customListener;
    public float lineSpacingMultiplier = 1.6f;
    public int itemsVisibleCount = 3;
    public boolean outSideCancelable = true;
    public boolean isDialog;
    public int selectOption1;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public OptionsPickerBuilder setTitleText(String title) {
        this.title = title;
        return this;
    }

    public OptionsPickerBuilder setTitleColor(int color) {
        titleColor = color;
        return this;
    }

    public OptionsPickerBuilder setSubmitColor(int color) {
        submitColor = color;
        return this;
    }

    /** in sp */
    public OptionsPickerBuilder setContentTextSize(int sizeSp) {
        contentTextSizeSp = sizeSp;
        return this;
    }

    public OptionsPickerBuilder setLayoutRes(int layoutRes, CustomListener listener) {
        this.layoutRes = layoutRes;
        this.customListener = listener;
        return this;
    }

    public OptionsPickerBuilder setLineSpacingMultiplier(float multiplier) {
        lineSpacingMultiplier = multiplier;
        return this;
    }

    public OptionsPickerBuilder setItemVisibleCount(int count) {
        itemsVisibleCount = count;
        return this;
    }

    public OptionsPickerBuilder setOutSideCancelable(boolean cancelable) {
        outSideCancelable = cancelable;
        return this;
    }

    /** shown centred instead of at the bottom */
    public OptionsPickerBuilder isDialog(boolean dialog) {
        isDialog = dialog;
        return this;
    }

    public OptionsPickerBuilder setSelectOptions(int option1) {
        selectOption1 = option1;
        return this;
    }

    public OptionsPickerView build() {
        return new OptionsPickerView(this);
    }
}
