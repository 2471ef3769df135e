// Stand-in for Aliyun OSS Android SDK (not served; a cloud storage service): the client; with no service here every upload ends at once in onFailure with a "not available" ClientException.
package com.alibaba.sdk.android.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

public class OSSClient {
    private final String endpoint;

    public OSSClient(Context context, String endpoint, OSSCredentialProvider credentialProvider) {
        this.endpoint = endpoint;
    }

    public OSSAsyncTask<PutObjectResult> putObjectAsync(PutObjectRequest request,
            OSSCompletedCallback<? super PutObjectRequest, ? super PutObjectResult> callback) {
        if (callback != null) {
            callback.onFailure(request, new ClientException("OSS is not available (endpoint " + endpoint + ")"), null);
        }
        return new OSSAsyncTask<>();
    }
}
