package com.meldatra.tmyl.bean.vo;

import java.io.Serializable;

/**
 * A family member.
 */
public class FamilyMemberVO implements Serializable {
}
