/*
 * Typealiases that give short names to Aliyun OSS SDK classes. They create no new types, so an
 * OssClient is an OSSClient and values pass freely between the two names.
 */
package unnamed

import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.OSSRequest
import com.alibaba.sdk.android.oss.model.OSSResult

/** Aliyun OSS under the short names the ring-sheet editor uses (the SDK's stand-in is in stubs/). */
typealias OssClient = OSSClient
typealias StsCredentialProvider = OSSStsTokenCredentialProvider
typealias PutObjectRequest = com.alibaba.sdk.android.oss.model.PutObjectRequest
typealias PutObjectResult = com.alibaba.sdk.android.oss.model.PutObjectResult
typealias OssRequest = OSSRequest
typealias OssResult = OSSResult
typealias OssClientException = ClientException
typealias OssServiceException = ServiceException
/**
 * Fixes the callback's type parameters to the base OSSRequest and OSSResult types.
 */
typealias UploadCallback = OSSCompletedCallback<OSSRequest, OSSResult>
