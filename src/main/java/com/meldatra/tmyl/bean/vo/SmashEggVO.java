package com.meldatra.tmyl.bean.vo;

/**
 * Smash egg game: a draw's price, its gifts and the latest winners, as the turntable has them.
 */
public class SmashEggVO extends TurntableVO {
}
