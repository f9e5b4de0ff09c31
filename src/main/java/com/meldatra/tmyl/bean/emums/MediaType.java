/*
 * Tells whether an uploaded media file is an image or a video.
 */
package com.meldatra.tmyl.bean.emums;

/**
 * Kind of an uploaded media file.
 */
public enum MediaType {
    IMAGE,
    VIDEO;
}
