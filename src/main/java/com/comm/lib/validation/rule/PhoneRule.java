/*
 * Narrows RequiredRule's test to a whole-text match of 1 followed by exactly ten digits; check and
 * its message handling are inherited.
 */
package com.comm.lib.validation.rule;

import android.widget.EditText;

/**
 * An input that must be a mainland mobile number: 11 digits starting with 1.
 */
public class PhoneRule extends RequiredRule {

    protected PhoneRule(EditText editText, boolean trim) {
        super(editText, trim);
    }

    public static PhoneRule of(EditText editText, boolean trim) {
        return new PhoneRule(editText, trim);
    }

    @Override
    protected boolean isValid(String text) {
        // matches needs the whole text, so 12 digits fail.
        return text.matches("1\\d{10}");
    }
}
