// Stand-in for Aliyun OSS Android SDK (not served; a cloud storage service): a failure on the client side (the request could not be sent).
package com.alibaba.sdk.android.oss;

public class ClientException extends Exception {
    public ClientException(String message) {
        super(message);
    }
}
