/*
 * A SimpleDateFormat whose output is the month-day hour-minute time placed into a caller's
 * template through String.format, so any code that formats a Date gets the full label.
 */
package com.comm.lib.utils;

import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The refresh header's "last updated" time: the time (MM-dd HH:mm) put into a template such as
 * "更新于 %s".
 */
public class RefreshTimeFormat extends SimpleDateFormat {

    private final String template;

    public RefreshTimeFormat(String template) {
        super("MM-dd HH:mm", Locale.getDefault());
        this.template = template;
    }

    @Override
    public StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition pos) {
        // The time is formatted into a fresh buffer so only the time, not what toAppendTo already
        // holds, fills the placeholder.
        StringBuffer time = super.format(date, new StringBuffer(), pos);
        return toAppendTo.append(String.format(template, time));
    }
}
