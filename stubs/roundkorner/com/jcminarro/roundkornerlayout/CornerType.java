// Stand-in for RoundKornerLayout: CornerType, the corner a radius applies to.
package com.jcminarro.roundkornerlayout;

/**
 * This stub has only TOP_LEFT and TOP_RIGHT, while the library's CornerType also has ALL,
 * BOTTOM_RIGHT and BOTTOM_LEFT.
 */
public enum CornerType {
    TOP_LEFT,
    TOP_RIGHT
}
