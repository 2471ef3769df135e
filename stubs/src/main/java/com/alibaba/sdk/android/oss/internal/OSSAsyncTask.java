// Stand-in for Aliyun OSS Android SDK (not served; a cloud storage service): a request in flight on its worker thread.
package com.alibaba.sdk.android.oss.internal;

public class OSSAsyncTask<T> {
    private final Thread worker;

    public OSSAsyncTask(Thread worker) {
        this.worker = worker;
    }

    public void waitForCompletion() {
        try {
            worker.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public boolean isCompleted() {
        return !worker.isAlive();
    }

    public void cancel() {
        worker.interrupt();
    }
}
