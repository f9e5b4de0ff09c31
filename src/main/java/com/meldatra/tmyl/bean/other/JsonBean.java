package com.meldatra.tmyl.bean.other;

/**
 * A parsed JSON item.
 */
public class JsonBean {
}
