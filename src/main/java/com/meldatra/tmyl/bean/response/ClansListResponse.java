/*
 * Wraps one list of ClansVo entries, and the list reads as null when absent.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.vo.ClansVo;
import java.util.List;

/**
 * Response of clans/v1/clansList.
 */
public class ClansListResponse {
    private List<ClansVo> list;

    public List<ClansVo> getList() {
        return list;
    }
}
