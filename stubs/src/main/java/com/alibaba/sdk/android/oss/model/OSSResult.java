// Stand-in for Aliyun OSS Android SDK (not served; a cloud storage service): base of results.
package com.alibaba.sdk.android.oss.model;

public class OSSResult {
}
