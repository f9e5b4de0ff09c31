// Stand-in for SmartRefreshLayout 1.x: RefreshLayout, the layout that its listeners receive.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.a.j;

public interface RefreshLayout extends j {
}
