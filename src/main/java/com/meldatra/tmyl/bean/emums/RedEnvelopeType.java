/*
 * Where a red envelope goes: a family chat, a family recruitment, or a voice party.
 */
package com.meldatra.tmyl.bean.emums;

/**
 * Where a red envelope is sent.
 */
public enum RedEnvelopeType {
    FAMILY_CHAT,
    FAMILY_RECRUITMENT,
    VOICE_PARTY;
}
