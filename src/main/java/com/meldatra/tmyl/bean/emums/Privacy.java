/*
 * Picks which agreement page is shown: the registration terms or the privacy policy.
 */
package com.meldatra.tmyl.bean.emums;

/**
 * Agreement pages.
 */
public enum Privacy {
    Register,
    Privacy;
}
