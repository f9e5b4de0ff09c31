/*
 * Lists where an invite dialog opens; the anchor center is the only scene.
 */
package com.meldatra.tmyl.bean.emums;

/**
 * Where an invite dialog is opened.
 */
public enum InviteScenes {
    ANCHOR_CENTER;
}
