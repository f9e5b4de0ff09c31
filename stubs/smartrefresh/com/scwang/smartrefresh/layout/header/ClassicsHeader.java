// Stand-in for SmartRefreshLayout 1.x: ClassicsHeader, a text line that says it is refreshing and when it last did.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

import java.text.DateFormat;
import java.util.Date;

public class ClassicsHeader extends TextView implements RefreshHeader {
    private DateFormat timeFormat;
    private Date lastUpdate;

    public ClassicsHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
    }

    /** The format of the "last updated" line. */
    public ClassicsHeader setTimeFormat(DateFormat format) {
        timeFormat = format;
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onFinish(boolean refreshing) {
        if (!refreshing) {
            lastUpdate = new Date();
        }
        String title = refreshing ? "正在刷新..." : "刷新完成";
        // The time line shows only once setTimeFormat was called and a refresh finished; the real
        // ClassicsHeader has a default time format.
        setText(timeFormat == null || lastUpdate == null ? title : title + "\n" + timeFormat.format(lastUpdate));
    }
}
