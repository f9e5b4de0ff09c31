/*
 * Checks how ApiCallback splits a response envelope. onNext with the success status passes the
 * data to onSuccess, and any other status becomes an ApiException carrying the envelope's status
 * and message. A thrown error becomes an ApiException with CODE_LOCAL unless it already is one.
 * Recorder only keeps what reaches each callback.
 */
package com.comm.lib.net.callback;

import com.comm.lib.bean.ApiResult;

import org.junit.Test;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * The envelope's split: a success status hands the data to onSuccess, anything else arrives at
 * onError as an ApiException.
 */
public class ApiCallbackTest {

    private static class Recorder extends ApiCallback<String> {
        String data;
        ApiException error;

        @Override
        public void onSuccess(String data) {
            this.data = data;
        }

        @Override
        public void onError(ApiException e) {
            this.error = e;
        }
    }

    @Test
    public void successStatusDeliversTheData() {
        Recorder callback = new Recorder();
        callback.onNext(new ApiResult<>(ApiResult.STATUS_SUCCESS, "", "payload"));
        assertEquals("payload", callback.data);
        assertNull(callback.error);
    }

    @Test
    public void otherStatusArrivesAsApiExceptionWithStatusAndMessage() {
        Recorder callback = new Recorder();
        // Status 104 is not the success status, so the data "ignored" must not reach onSuccess.
        callback.onNext(new ApiResult<>(104, "not verified", "ignored"));
        assertNull(callback.data);
        assertEquals(104, callback.error.getCode());
        assertEquals("not verified", callback.error.getErrorMessage());
    }

    @Test
    public void failedRequestArrivesAsLocalApiException() {
        Recorder callback = new Recorder();
        callback.onError(new IOException("timeout"));
        assertEquals(ApiException.CODE_LOCAL, callback.error.getCode());
        assertEquals("timeout", callback.error.getErrorMessage());

        ApiException serverError = new ApiException(17, "limit");
        // The cast selects onError(Throwable); without it Java would call Recorder's
        // onError(ApiException) directly and the pass-through would go untested. The same instance
        // must arrive, not a wrapped copy.
        callback.onError((Throwable) serverError);
        assertEquals(serverError, callback.error);
    }
}
