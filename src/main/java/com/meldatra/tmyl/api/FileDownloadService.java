/*
 * Retrofit download call whose @Url argument is the request URL; the caller reads the streamed
 * ResponseBody and must close it.
 */
package com.meldatra.tmyl.api;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Plain file download: the body is streamed, not held in memory, so large files can be written
 * as they arrive.
 */
public interface FileDownloadService {

    @Streaming
    @GET
    Call<ResponseBody> download(@Url String url);
}
