/*
 * Stand-in for NetEase's live player NEPlayerConfig, the player's private settings (the app sets
 * none).
 */
package com.netease.neliveplayer.proxy.config;

public class NEPlayerConfig {
}
