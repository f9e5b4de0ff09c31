/*
 * One choosable label with a key, display text and a checked flag. The constructor fixes the key
 * and text; checked is the only mutable field, flipped through setChecked as the user picks
 * labels.
 */
package com.meldatra.tmyl.bean.other;

/**
 * One label the user may choose.
 */
public class LabelEntity {
    /**
     * Whether the user chose it.
     */
    private boolean checked;

    /**
     * Label key (or name).
     */
    private String key;

    /**
     * Label text.
     */
    private String desc;

    public LabelEntity(boolean checked, String key, String desc) {
        this.checked = checked;
        this.key = key;
        this.desc = desc;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isChecked() {
        return checked;
    }

    public String getKey() {
        return key;
    }

    public String getDesc() {
        return desc;
    }
}
