/*
 * Two ways to open a link, as plain constants with no data.
 */
package com.meldatra.tmyl.bean.emums;

/**
 * How a moment's link is opened.
 */
public enum BrowserType {
    DEFAULT,
    WEB_VIEW;
}
