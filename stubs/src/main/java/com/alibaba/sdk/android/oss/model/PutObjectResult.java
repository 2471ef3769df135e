// Stand-in for Aliyun OSS Android SDK (not served; a cloud storage service): result of an upload.
package com.alibaba.sdk.android.oss.model;

public class PutObjectResult extends OSSResult {
}
