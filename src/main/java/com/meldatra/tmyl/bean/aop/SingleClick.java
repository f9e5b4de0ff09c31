package com.meldatra.tmyl.bean.aop;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a click handler that SingleClickAspect throttles: a click within value() ms of the last
 * accepted one is dropped, except on the views listed by id or by id name.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SingleClick {
    /**
     * Minimum gap between two accepted clicks, in ms.
     */
    int value() default SingleClickAspect.MIN_CLICK_DELAY_TIME;

    /**
     * View ids that are never throttled.
     */
    int[] except() default {};

    /**
     * Id names (R.id names) of views that are never throttled.
     */
    String[] exceptIdName() default {};
}
