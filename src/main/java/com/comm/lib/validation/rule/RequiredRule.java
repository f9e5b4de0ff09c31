/*
 * Holds an EditText and a trim flag; check reads the current text, trims it when asked, and throws
 * a ValidationException with a resource message when isValid rejects it, so subclasses override
 * only isValid.
 */
package com.comm.lib.validation.rule;

import android.text.TextUtils;
import android.widget.EditText;

import com.comm.lib.validation.core.ValidationException;

/**
 * An input that must not be empty (after trimming, when asked to trim).
 */
public class RequiredRule {

    protected final EditText editText;
    private final boolean trim;

    protected RequiredRule(EditText editText, boolean trim) {
        this.editText = editText;
        this.trim = trim;
    }

    public static RequiredRule of(EditText editText, boolean trim) {
        return new RequiredRule(editText, trim);
    }

    protected boolean isValid(String text) {
        return !TextUtils.isEmpty(text);
    }

    /** Throws with the message of messageRes when the input breaks the rule. */
    public void check(int messageRes) throws ValidationException {
        // The text is read at check time, not at construction, so the rule follows later edits.
        String text = editText.getText().toString();
        // With trim, a text of spaces becomes empty and fails; without it, the same spaces pass.
        if (!isValid(trim ? text.trim() : text)) {
            throw new ValidationException(editText.getContext().getString(messageRes));
        }
    }
}
