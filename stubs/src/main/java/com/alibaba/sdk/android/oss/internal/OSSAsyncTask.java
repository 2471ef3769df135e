// Stand-in for Aliyun OSS Android SDK (not served; a cloud storage service): a request in flight (here always already finished).
package com.alibaba.sdk.android.oss.internal;

public class OSSAsyncTask<T> {
    public void waitForCompletion() {
    }

    public boolean isCompleted() {
        return true;
    }

    public void cancel() {
    }
}
