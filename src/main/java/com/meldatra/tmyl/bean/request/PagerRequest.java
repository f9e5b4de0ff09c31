/*
 * Base paging state shared by the list requests: a zero-based page number, with a page size of 20
 * unless changed.
 */
package com.meldatra.tmyl.bean.request;

/**
 * 分页 request，页码从 0 开始；同一个实例在多次加载间复用
 */
public class PagerRequest {

    /**
     * 页码，从 0 开始
     */
    private int pageNumber;

    /**
     * 每页条数
     */
    private int pageSize = 20;

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * 刷新回到第一页，否则翻到下一页
     */
    public void setRefresh(boolean refresh) {
        // A refresh resets to page 0; otherwise the number advances by one. For example, after
        // pages 0 and 1 have loaded, a load-more call moves it to 2.
        this.pageNumber = refresh ? 0 : pageNumber + 1;
    }
}
