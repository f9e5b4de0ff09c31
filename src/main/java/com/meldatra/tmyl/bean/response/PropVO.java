package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.vo.ProductVO;

/**
 * Response of prop/v1/getProps, prop/v1/myProp: a prop, by its pid, name and price.
 */
public class PropVO extends ProductVO {
}
