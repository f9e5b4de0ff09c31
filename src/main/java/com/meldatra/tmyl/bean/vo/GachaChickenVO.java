package com.meldatra.tmyl.bean.vo;

/**
 * State of the gacha game.
 */
public class GachaChickenVO {
}
