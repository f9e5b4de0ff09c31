/*
 * Builds a new OSS client for each upload from the token the server issued and sends one file as
 * an asynchronous put. No client or token is kept between calls, so each call needs a token that
 * is still valid.
 */
package com.meldatra.tmyl.comm;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.meldatra.tmyl.bean.response.OssToken;

import java.io.File;

/**
 * Uploads a file to Alibaba OSS with the temporary (STS) credentials of an OssToken from the
 * server. The callback is called from the SDK's worker thread.
 */
public class OssUploader {

    public static void upload(Context context, OssToken ossToken, File file, String objectKey,
                              OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        // The STS provider signs requests with the key id, secret and security token together, so
        // all three are taken from the same OssToken.
        OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(
                ossToken.getAccessKeyId(), ossToken.getAccessKeySecret(), ossToken.getSecurityToken());
        OSS oss = new OSSClient(context.getApplicationContext(), ossToken.getEndpoint(), credentialProvider, new ClientConfiguration());
        // objectKey names the object inside the token's bucket, and the file is read from its
        // absolute path.
        PutObjectRequest request = new PutObjectRequest(ossToken.getBucket(), objectKey, file.getAbsolutePath());
        oss.asyncPutObject(request, callback);
    }
}
