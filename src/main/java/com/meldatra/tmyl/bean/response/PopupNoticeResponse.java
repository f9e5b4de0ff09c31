/*
 * Wraps the notices to pop up as PopupNoticeVO rows; getList returns the held list, which is null
 * when absent.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.vo.PopupNoticeVO;

import java.util.List;

/**
 * Response of other/v1/popupNotice.
 */
public class PopupNoticeResponse {
    /**
     * Notices to pop up, in order.
     */
    private List<PopupNoticeVO> list;

    public List<PopupNoticeVO> getList() {
        return list;
    }
}
