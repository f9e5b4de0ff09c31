// Stand-in for SmartRefreshLayout 1.x: RefreshLayout, the layout that its listeners receive.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
