/*
 * Delivers a list of lucky draw tip objects, or an error message instead.
 */
package com.meldatra.tmyl.callback;

import com.meldatra.tmyl.bean.vo.LuckyDrawTipVO;

import java.util.List;

public interface LuckyDrawCallback {
    void onLuckyDrawTips(List<LuckyDrawTipVO> luckyDrawTipVOS);

    void onLuckyDrawError(String errorMsg);
}
