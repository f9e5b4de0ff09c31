/*
 * Three states of the pay plugin app: missing, outdated, or ready to use.
 */
package com.meldatra.tmyl.bean.emums;

/**
 * State of the pay plugin app on this device.
 */
public enum PluginState {
    NOT_INSTALL,
    NEED_UPDATE,
    NORMAL;
}
