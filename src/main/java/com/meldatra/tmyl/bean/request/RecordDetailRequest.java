/*
 * Paged income and expense detail, filtered by a RecordDetailType and an IncomeGroup; either
 * filter stays null when its setter is not called, and paging comes from PagerRequest.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.IncomeGroup;
import com.meldatra.tmyl.bean.emums.RecordDetailType;

/**
 * 收支明细 request
 */
public class RecordDetailRequest extends PagerRequest {

    /**
     * 类型
     */
    private RecordDetailType type;

    /**
     * 收入分组
     */
    private IncomeGroup incomeGroup;

    public void setType(RecordDetailType type) {
        this.type = type;
    }

    public void setIncomeGroup(IncomeGroup incomeGroup) {
        this.incomeGroup = incomeGroup;
    }
}
