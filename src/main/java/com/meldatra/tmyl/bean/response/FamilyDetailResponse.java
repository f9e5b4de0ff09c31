/*
 * Adds the user's FamilyRole to all the family fields inherited from FamilyVO. The role reads null
 * when absent.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.emums.FamilyRole;
import com.meldatra.tmyl.bean.vo.FamilyVO;

/**
 * Response of family/v1/queryFamilyDetail: the family, and the user's role in it.
 */
public class FamilyDetailResponse extends FamilyVO {
    private FamilyRole role;

    public FamilyRole getRole() {
        return role;
    }
}
