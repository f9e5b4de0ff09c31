/*
 * Holds the text of a retention offer. It is Serializable, so it can be serialized as part of the
 * Serializable ListCoinsResponse.
 */
package com.meldatra.tmyl.bean.response;

import java.io.Serializable;

public class PaymentRetentionVO implements Serializable {
    /**
     * What is offered to stay and pay
     */
    private String content;

    public String getContent() {
        return content;
    }
}
