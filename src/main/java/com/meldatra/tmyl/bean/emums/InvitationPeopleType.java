package com.meldatra.tmyl.bean.emums;

/**
 * Kind of invited people.
 */
public enum InvitationPeopleType {
    FRIEND;
}
