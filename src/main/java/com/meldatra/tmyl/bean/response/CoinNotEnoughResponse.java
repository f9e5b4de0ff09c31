/*
 * Carries the paid popup offered when coins run out, with its coin product list nested in
 * UserPaidPopup. Both classes implement Serializable. Reading the products goes through
 * getUserPaidPopup first, which returns null when no popup came.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.vo.CoinProductVO;

import java.io.Serializable;
import java.util.List;

public class CoinNotEnoughResponse implements Serializable {
    /**
     * Paid popup offered when coins run out
     */
    private UserPaidPopup userPaidPopup;

    public UserPaidPopup getUserPaidPopup() {
        return userPaidPopup;
    }

    public static class UserPaidPopup implements Serializable {
        /**
         * Coin products of the popup
         */
        private List<CoinProductVO> products;

        public List<CoinProductVO> getProducts() {
            return products;
        }
    }
}
