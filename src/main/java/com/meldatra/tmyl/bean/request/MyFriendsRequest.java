/*
 * Paged friend list with an int tab that stays 0 until set.
 */
package com.meldatra.tmyl.bean.request;

/**
 * 我的好友列表 request
 */
public class MyFriendsRequest extends PagerRequest {

    /**
     * 列表页签
     */
    private int tab;

    public void setTab(int tab) {
        this.tab = tab;
    }
}
