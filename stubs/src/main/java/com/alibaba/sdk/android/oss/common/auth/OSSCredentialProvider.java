// Stand-in for Aliyun OSS Android SDK (not served; a cloud storage service): supplies the credentials of requests.
package com.alibaba.sdk.android.oss.common.auth;

/**
 * This interface declares no methods, unlike the OSS SDK interface, which asks its implementations
 * for a federation token.
 */
public interface OSSCredentialProvider {
}
