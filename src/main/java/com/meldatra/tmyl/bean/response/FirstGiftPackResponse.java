/*
 * Serializable type with no fields, so it carries no data.
 */
package com.meldatra.tmyl.bean.response;

import java.io.Serializable;

public class FirstGiftPackResponse implements Serializable {
}
