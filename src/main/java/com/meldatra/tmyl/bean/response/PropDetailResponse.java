package com.meldatra.tmyl.bean.response;

import java.io.Serializable;

/**
 * Response of prop/v1/getDetail.
 */
public class PropDetailResponse implements Serializable {
}
