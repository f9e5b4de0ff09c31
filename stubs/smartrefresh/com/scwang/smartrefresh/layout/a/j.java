// Stand-in for SmartRefreshLayout 1.x: the refresh layout interface under its shrunk name a.j.
package com.scwang.smartrefresh.layout.a;

public interface j {
}
