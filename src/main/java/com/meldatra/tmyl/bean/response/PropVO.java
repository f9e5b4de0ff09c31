package com.meldatra.tmyl.bean.response;

import java.io.Serializable;

/**
 * Response of prop/v1/getProps, prop/v1/myProp.
 */
public class PropVO implements Serializable {
}
