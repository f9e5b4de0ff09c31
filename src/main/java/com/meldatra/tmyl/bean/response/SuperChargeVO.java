/*
 * Holds a charge offer's coin products; it is Serializable, which works only if each CoinProductVO
 * is serializable too.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.vo.CoinProductVO;

import java.io.Serializable;
import java.util.List;

public class SuperChargeVO implements Serializable {
    /**
     * The coin products of the offer
     */
    private List<CoinProductVO> products;

    public List<CoinProductVO> getProducts() {
        return products;
    }
}
