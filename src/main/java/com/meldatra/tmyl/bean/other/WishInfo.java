package com.meldatra.tmyl.bean.other;

import java.io.Serializable;

/**
 * A room wish.
 */
public class WishInfo implements Serializable {
}
