/*
 * Wraps one list of FamilyVO entries, and the list reads as null when absent.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.vo.FamilyVO;
import java.util.List;

/**
 * Response of family/v1/queryFamilyList.
 */
public class FamilyListResponse {
    private List<FamilyVO> list;

    public List<FamilyVO> getList() {
        return list;
    }
}
