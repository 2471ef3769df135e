// Stand-in for Aliyun OSS Android SDK (not served; a cloud storage service): the client; puts a file with an HTTP PUT to endpoint/bucket/objectKey on a worker thread and tells the callback from there.
package com.alibaba.sdk.android.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;

public class OSSClient {
    private final String endpoint;

    /**
     * Context and credentialProvider are dropped here, so the PUT goes out unsigned, unlike the
     * OSS SDK client, which signs each request with the provider's keys.
     */
    public OSSClient(Context context, String endpoint, OSSCredentialProvider credentialProvider) {
        this.endpoint = endpoint;
    }

    public OSSAsyncTask<PutObjectResult> putObjectAsync(PutObjectRequest request,
            OSSCompletedCallback<? super PutObjectRequest, ? super PutObjectResult> callback) {
        Thread worker = new Thread(() -> put(request, callback), "oss-put");
        worker.start();
        return new OSSAsyncTask<>(worker);
    }

    private void put(PutObjectRequest request, OSSCompletedCallback<? super PutObjectRequest, ? super PutObjectResult> callback) {
        try {
            File file = new File(request.getUploadFilePath());
            URL url = new URL(endpoint.replaceFirst("/+$", "") + "/" + request.getBucketName() + "/" + request.getObjectKey());
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("PUT");
            connection.setDoOutput(true);
            connection.setFixedLengthStreamingMode(file.length());
            try (OutputStream out = connection.getOutputStream()) {
                Files.copy(file.toPath(), out);
            }
            int status = connection.getResponseCode();
            String message = connection.getResponseMessage();
            connection.disconnect();
            if (callback == null) {
                return;
            }
            if (status / 100 == 2) {
                callback.onSuccess(request, new PutObjectResult());
            } else {
                // The error code is the HTTP status as text and the request id is empty here,
                // unlike the OSS SDK, which reads both from the service's answer.
                callback.onFailure(request, null, new ServiceException(String.valueOf(status), "", url.getHost(), message));
            }
        } catch (IOException e) {
            if (callback != null) {
                callback.onFailure(request, new ClientException(e.toString()), null);
            }
        }
    }
}
