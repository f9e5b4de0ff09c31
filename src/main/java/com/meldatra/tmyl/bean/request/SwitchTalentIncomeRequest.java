package com.meldatra.tmyl.bean.request;

/**
 * userCenter/v1/switchTalentIncome 的请求体
 */
public class SwitchTalentIncomeRequest {
}
