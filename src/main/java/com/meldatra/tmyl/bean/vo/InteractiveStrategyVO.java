/*
 * Holds the interaction strategy page's list of strategy buttons and returns it through one
 * getter.
 */
package com.meldatra.tmyl.bean.vo;

import java.util.List;

/**
 * Interaction strategy page.
 */
public class InteractiveStrategyVO {
    /**
     * Strategies.
     */
    private List<StrategyButtonVO> strategies;

    public List<StrategyButtonVO> getStrategies() {
        return strategies;
    }
}
