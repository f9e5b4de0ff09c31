package com.meldatra.tmyl.glide;

import io.rong.imkit.KitImageEngine;

/**
 * The image loader handed to the RongCloud kit (RongConfigCenter.featureConfig()).
 */
public class GlideKitImageEngine implements KitImageEngine {
}
