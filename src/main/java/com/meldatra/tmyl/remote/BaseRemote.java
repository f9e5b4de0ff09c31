package com.meldatra.tmyl.remote;

import com.comm.lib.mvp.RemoteModel;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.comm.helper.SapiProvider;

/**
 * Base class for the remote models, holding the shared SAPI instance.
 */
public class BaseRemote implements RemoteModel {
    /**
     * Each subclass instance gets the SAPI from SapiProvider once, when it is constructed.
     */
    protected SAPI api = SapiProvider.getSapi();

}
