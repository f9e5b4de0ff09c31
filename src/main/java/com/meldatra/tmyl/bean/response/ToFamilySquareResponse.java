package com.meldatra.tmyl.bean.response;

/**
 * Response of family/v1/toFamilySquare.
 */
public class ToFamilySquareResponse {
}
