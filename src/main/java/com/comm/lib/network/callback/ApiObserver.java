package com.comm.lib.network.callback;

import com.comm.lib.net.callback.ApiCallback;

/**
 * The envelope observer under the name some callers use; it is an ApiCallback.
 */
public abstract class ApiObserver<T> extends ApiCallback<T> {
}
