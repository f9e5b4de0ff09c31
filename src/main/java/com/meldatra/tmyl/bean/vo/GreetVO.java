package com.meldatra.tmyl.bean.vo;

/**
 * Greeting settings.
 */
public class GreetVO {
}
