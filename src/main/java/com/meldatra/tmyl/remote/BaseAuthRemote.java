package com.meldatra.tmyl.remote;

/**
 * Base of the remotes that upload to object storage: `api` and getOssToken come from
 * OssTokenRepository.
 */
public class BaseAuthRemote extends OssTokenRepository {
}
