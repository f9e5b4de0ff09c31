// Stand-in for SmartRefreshLayout 1.x: ClassicsFooter, a progress wheel and a text line shown while loading more.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

public class ClassicsFooter extends LinearLayout implements RefreshFooter {
    private final ProgressBar progress;
    private final TextView title;

    public ClassicsFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        progress = new ProgressBar(context);
        title = new TextView(context);
        addView(progress);
        addView(title);
    }

    /** The size of the progress wheel, in dp. */
    public ClassicsFooter setDrawableSize(int sizeDp) {
        int px = (int) (sizeDp * getResources().getDisplayMetrics().density);
        progress.setLayoutParams(new LinearLayout.LayoutParams(px, px));
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Unlike the library's onFinish, which takes the layout and a success flag, true here means
     * loading is still going on.
     */
    @Override
    public void onFinish(boolean loading) {
        progress.setVisibility(loading ? View.VISIBLE : View.GONE);
        title.setText(loading ? "正在加载..." : "加载完成");
    }
}
