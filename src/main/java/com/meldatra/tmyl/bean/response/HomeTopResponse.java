/*
 * Data for the top of the home screen: the games of the top menu and how the guide button is
 * shown. When showGuideStyleTwo is absent it reads false, and btnSubtitleText stays null when not
 * sent.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.vo.HomeTopGameVO;

import java.util.List;

/**
 * Response of home/v3/home/top.
 */
public class HomeTopResponse {
    /**
     * Games of the top menu
     */
    private List<HomeTopGameVO> topGames;

    /**
     * Show the second guide style
     */
    private boolean showGuideStyleTwo;

    /**
     * Subtitle of the guide button
     */
    private String btnSubtitleText;

    public List<HomeTopGameVO> getTopGames() {
        return topGames;
    }

    public boolean isShowGuideStyleTwo() {
        return showGuideStyleTwo;
    }

    public String getBtnSubtitleText() {
        return btnSubtitleText;
    }
}
