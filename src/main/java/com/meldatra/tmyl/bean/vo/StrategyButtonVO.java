package com.meldatra.tmyl.bean.vo;

import com.meldatra.tmyl.bean.emums.StrategyButtonType;

/**
 * A button of the interaction strategy page.
 */
public class StrategyButtonVO {
    /**
     * Type.
     */
    private StrategyButtonType type;

    public StrategyButtonType getType() {
        return type;
    }

    /**
     * Strategy text
     */
    private String title;

    public String getTitle() {
        return title;
    }

    /**
     * Button label
     */
    private String buttonText;

    public String getButtonText() {
        return buttonText;
    }
}
