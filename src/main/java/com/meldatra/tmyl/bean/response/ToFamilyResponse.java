package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.vo.FamilyVO;

/**
 * The family recommended to the user: the same fields as FamilyVO.
 */
public class ToFamilyResponse extends FamilyVO {
}
