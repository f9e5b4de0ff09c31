package com.meldatra.tmyl.bean.vo;

/**
 * Qualified worker.
 */
public class QualifiedWorkerVO {
}
