// Stand-in for ConvenientBanner: CBViewHolderCreator under its shrunk name c.a_2; makes the page holders.
package com.bigkoo.convenientbanner.c;

import android.view.View;

public interface a_2 {
    /** createHolder */
    b_2 cB(View itemView);

    int getLayoutId();
}
