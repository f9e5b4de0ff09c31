package com.meldatra.tmyl.bean.response;

/**
 * Response of other/v1/competePkg/info.
 */
public class CompetePkgInfo {
}
