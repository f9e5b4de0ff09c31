/*
 * Ranking pages of a group chat, each paired with a drawable resource id.
 */
package com.meldatra.tmyl.bean.emums;

import com.meldatra.tmyl.R;

/**
 * Ranking pages of a group chat, each with its entry icon.
 */
public enum GroupRank {
    /**
     * Each value is a drawable id from the app's R class, read through getResId.
     */
    FAMILY(R.drawable.ic_group_rank_family),
    OFFER_UP(R.drawable.ic_group_rank_offer_up),
    INTIMACY(R.drawable.ic_group_rank_intimacy);

    /**
     * Entry icon.
     */
    private int resId;

    GroupRank(int resId) {
        this.resId = resId;
    }

    public int getResId() {
        return resId;
    }
}
