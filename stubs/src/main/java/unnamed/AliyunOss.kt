// Replacement for library Aliyun OSS Android SDK: the client members the ring-sheet cover upload calls; an object put is an HTTP PUT of the file to endpoint/bucket/key.
package unnamed

import android.content.Context
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors
import java.util.concurrent.Future

/** Temporary (STS) credentials: key id, secret and security token. */
class StsCredentialProvider(val accessKeyId: String, val accessKeySecret: String, val securityToken: String)

open class OssRequest

open class OssResult(val statusCode: Int = 0)

class PutObjectRequest(val bucketName: String, val objectKey: String, val uploadFilePath: String) : OssRequest()

class PutObjectResult(statusCode: Int, val eTag: String?) : OssResult(statusCode)

/** A failure on the client side (no connection, unreadable file). */
class OssClientException(message: String?, cause: Throwable? = null) : Exception(message, cause)

/** The storage service answered with an error. */
class OssServiceException(
    val statusCode: Int,
    val errorCode: String,
    val requestId: String,
    val hostId: String,
    val rawMessage: String
) : Exception(rawMessage)

interface UploadCallback {
    fun onSuccess(request: OssRequest?, result: OssResult?)
    fun onFailure(request: OssRequest?, clientException: OssClientException?, serviceException: OssServiceException?)
}

/** A put running in the background. */
class OssAsyncTask(private val future: Future<*>) {
    fun waitForCompletion() {
        future.get()
    }
}

class OssClient(context: Context, private val endpoint: String, private val credentials: StsCredentialProvider) {

    fun putObjectAsync(request: PutObjectRequest, callback: UploadCallback): OssAsyncTask =
        OssAsyncTask(worker.submit {
            try {
                val base = if (endpoint.endsWith("/")) endpoint else "$endpoint/"
                val connection = URL(base + request.bucketName + "/" + request.objectKey).openConnection() as HttpURLConnection
                connection.requestMethod = "PUT"
                connection.doOutput = true
                connection.setRequestProperty("x-oss-security-token", credentials.securityToken)
                connection.outputStream.use { out -> File(request.uploadFilePath).inputStream().use { it.copyTo(out) } }
                val code = connection.responseCode
                if (code in 200..299) {
                    callback.onSuccess(request, PutObjectResult(code, connection.getHeaderField("ETag")))
                } else {
                    val body = connection.errorStream?.bufferedReader()?.readText().orEmpty()
                    callback.onFailure(request, null, OssServiceException(code, code.toString(), "", connection.url.host, body))
                }
                connection.disconnect()
            } catch (e: Exception) {
                callback.onFailure(request, OssClientException(e.message, e), null)
            }
        })

    private companion object {
        val worker = Executors.newCachedThreadPool()
    }
}
