package com.meldatra.tmyl.bean.vo;

/**
 * One row of a record list (coins, points, recharges, income, credit score, gifts): what it was,
 * the amount and when.
 */
public class RecordVO {
    private String title;
    private String amount;
    private String time;

    public String getTitle() {
        return title;
    }

    public String getAmount() {
        return amount;
    }

    public String getTime() {
        return time;
    }
}
