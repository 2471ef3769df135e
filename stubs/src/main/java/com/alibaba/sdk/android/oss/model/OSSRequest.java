// Stand-in for Aliyun OSS Android SDK (not served; a cloud storage service): base of requests.
package com.alibaba.sdk.android.oss.model;

public class OSSRequest {
}
