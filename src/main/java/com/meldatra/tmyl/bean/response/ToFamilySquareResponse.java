/*
 * Holds FamilyVO items; getFamilies returns the stored list, null if never assigned.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.vo.FamilyVO;
import java.util.List;

/**
 * Response of family/v1/toFamilySquare.
 */
public class ToFamilySquareResponse {
    private List<FamilyVO> families;

    public List<FamilyVO> getFamilies() {
        return families;
    }
}
