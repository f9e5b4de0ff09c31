// Stand-in for RongCloud IMKit's FeatureConfig: the app's image engine for the kit.
package io.rong.imkit.config;

import io.rong.imkit.KitImageEngine;

public class FeatureConfig {
    /**
     * Kept but never read in this stub, whereas the kit loads its images through the engine set
     * here.
     */
    private KitImageEngine kitImageEngine;

    public void setKitImageEngine(KitImageEngine engine) {
        this.kitImageEngine = engine;
    }
}
