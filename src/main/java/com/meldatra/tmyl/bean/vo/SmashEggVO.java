package com.meldatra.tmyl.bean.vo;

/**
 * Smash egg game.
 */
public class SmashEggVO {
}
