/*
 * Holds the banner pictures as AdsPictureVO items; the list stays null until it is filled.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.vo.AdsPictureVO;

import java.util.List;

/**
 * Response of home/v1/home/banner.
 */
public class BannerResponse {
    /**
     * Banner pictures.
     */
    private List<AdsPictureVO> list;

    public List<AdsPictureVO> getList() {
        return list;
    }
}
