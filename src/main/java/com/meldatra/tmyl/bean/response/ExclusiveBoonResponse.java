package com.meldatra.tmyl.bean.response;

/**
 * Response of anchorCenter/v1/exclusiveBoon, anchorCenter/v1/exclusiveBoon/incomeList.
 */
public class ExclusiveBoonResponse {
}
