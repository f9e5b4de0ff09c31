/*
 * Reports a face score check: the checked image path, the integer score and the rank, all three
 * fixed at construction.
 */
package com.meldatra.tmyl.bean.request;

/**
 * 颜值检测结果上报 request
 */
public class FaceRateReportRequest {

    /**
     * 检测的图片
     */
    private String imgPath;

    /**
     * 颜值分
     */
    private int score;

    /**
     * 排名
     */
    private int rank;

    public FaceRateReportRequest(String imgPath, int score, int rank) {
        this.imgPath = imgPath;
        this.score = score;
        this.rank = rank;
    }
}
