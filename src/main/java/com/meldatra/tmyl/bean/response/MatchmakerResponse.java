package com.meldatra.tmyl.bean.response;

/**
 * Response of home/v3/home/matchmaker.
 */
public class MatchmakerResponse {
}
