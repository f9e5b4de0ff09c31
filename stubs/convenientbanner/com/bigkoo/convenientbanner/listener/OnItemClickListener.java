// Stand-in for ConvenientBanner: OnItemClickListener, given the index of the tapped page.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
