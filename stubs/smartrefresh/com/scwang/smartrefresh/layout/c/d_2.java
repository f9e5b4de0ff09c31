// Stand-in for SmartRefreshLayout 1.x: OnRefreshListener under its shrunk name c.d_2.
package com.scwang.smartrefresh.layout.c;

import com.scwang.smartrefresh.layout.a.j;

public interface d_2 {
    void onRefresh(j refreshLayout);
}
