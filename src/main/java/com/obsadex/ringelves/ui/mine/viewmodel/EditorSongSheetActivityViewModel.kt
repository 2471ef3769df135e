/*
 * Backs a screen that edits one ring sheet: once setSheetId fixes which sheet is meant, it checks
 * names for clashes, deletes the sheet, and edits its name, description or cover through
 * ApiRepository. Each successful edit pushes the new value into the matching LiveData, so the
 * screen observes results instead of reading return values. A cover change runs in two stages:
 * uploadAvatar fetches temporary STS credentials, puts the image file into object storage, and on
 * success passes the resulting address to updateSheetNameAndCover. Repository failures are handled
 * by defaultFailedAndError.
 */
package com.obsadex.ringelves.ui.mine.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obsadex.ringelves.repository.ApiRepository
import com.obsadex.ringelves.repository.bean.RingBillBean
import com.obsadex.ringelves.repository.bean.RingBillTypeEnum
import com.obsadex.ringelves.repository.defaultFailedAndError
import com.obsadex.ringelves.repository.success
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.util.LogUtil
import com.jallenia.base.util.ToastUtil
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.OssClient
import unnamed.OssClientException
import unnamed.OssRequest
import unnamed.OssResult
import unnamed.OssServiceException
import unnamed.PutObjectRequest
import unnamed.PutObjectResult
import unnamed.StsCredentialProvider
import unnamed.UploadCallback
import unnamed.UserStore

/**
 * 编辑资料 viewModel
 */
class EditorSongSheetActivityViewModel : BaseViewModel<ApiRepository>() {

    /**
     * Each holds the last value the server accepted; they change only inside a success block.
     */
    val coverLiveData = MutableLiveData<String>()
    val nameLiveData = MutableLiveData<String>()
    val descLiveData = MutableLiveData<String>()

    /**
     * Set to true once delRingSheet succeeds; nothing here resets it to false.
     */
    val deletedLiveData = MutableLiveData<Boolean>()

    /**
     * Sent as "id" in every delete and edit request, so call setSheetId first or the requests
     * carry this initial value.
     */
    private var sheetId = ""

    fun setSheetId(id: String) {
        sheetId = id
    }

    // onFailed runs when another sheet already uses the name, onSuccess otherwise
    fun checkSheetName(name: String, onSuccess: () -> Unit, onFailed: () -> Unit) {
        // A blank name returns without calling either callback, so a caller waiting on one of them
        // never hears back.
        if (name.isBlank())
            return
        // Both callbacks are called from this coroutine on Dispatchers.IO, so any UI work in them
        // has to move to the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            // Fetches all of the user's sheets with no filter; the later compare is exact and
            // case-sensitive, so "Work" and "work" count as different names.
            val result = repository.getRingBell(hashMapOf())
            result.success {
                val ringBillList = mutableListOf<RingBillBean>()
                it.forEach { item ->
                    ringBillList.add(RingBillBean(
                        RingBillTypeEnum.RING_BILL,
                        item.id,
                        item.sheet_name,
                        item.ring_sheet_items_count,
                        item.cover_img,
                        item.desc
                    ))
                }

                ringBillList.add(RingBillBean(RingBillTypeEnum.CREATE, "", "", "", null, null))

                // The sheet being edited is in this list too, so saving its current name again
                // reports the name as used.
                val hasUsedName: Boolean = ringBillList.any { it.title == name }
                if (hasUsedName)
                    onFailed()
                else
                    onSuccess()
            }.defaultFailedAndError()
        }
    }

    fun deleteSheet(onSuccess: () -> Unit = {}) {
        // Runs on viewModelScope's main dispatcher, which lets the success block set
        // LiveData.value directly.
        viewModelScope.launch {

            val params = HashMap<String, Any>()

            params["id"] = sheetId

            val result = repository.delRingSheet(params)

            result.success {
                deletedLiveData.value = true
                onSuccess()
            }.defaultFailedAndError()

        }
    }

    /**
     * Both name and cover are sent, but on success only coverLiveData is updated.
     */
    fun updateSheetNameAndCover(name: String, coverImg: String) {
        viewModelScope.launch {
            val params = HashMap<String, Any>()
            params["id"] = sheetId
            params["name"] = name
            params["coverImg"] = coverImg
            val result = repository.editRingSheet(params)
            result.success {
                coverLiveData.value = coverImg

            }.defaultFailedAndError()
        }
    }
    
    fun updateSheetNameAndDesc(name: String, desc: String) {
        viewModelScope.launch {
            val params = HashMap<String, Any>()
            params["id"] = sheetId
            params["name"] = name
            params["desc"] = desc
            val result = repository.editRingSheet(params)
            result.success {
                descLiveData.value = desc

            }.defaultFailedAndError()
        }
    }

    /**
     * onSuccess runs after nameLiveData is set, so observers already see the new name when the
     * caller continues.
     */
    fun updateSheetName(name: String, onSuccess: () -> Unit = {}) {
        viewModelScope.launch {

            val params = HashMap<String, Any>()
            params["id"] = sheetId
            params["name"] = name
            val result = repository.editRingSheet(params)
            result.success {
                nameLiveData.value = name
                onSuccess()
            }.defaultFailedAndError()
        }
    }

    fun uploadAvatar(application: Application, name: String, path: String) {
        viewModelScope.launch {
            // Credentials are requested fresh for every upload; if this call fails, no upload is
            // started.
            val result = repository.doCommonGetPutObjectSts(hashMapOf())
            result.success { data ->
                //Token(安全令牌，暂时每次都需要重新获取)
                val accessKeyId = data.accessKeyId ?: ""

                val accessKeySecret = data.accessKeySecret ?: ""

                val securityToken = data.securityToken ?: ""

                val endpoint = data.endpoint ?: ""

                val credentialProvider = StsCredentialProvider(accessKeyId, accessKeySecret, securityToken)

                val oss = OssClient(application, endpoint, credentialProvider)

                //文件保存在bucket下面的目录结构
                val objectKey = "ddjz/" + UserStore.getUserId() + "_avatar_" + Calendar.getInstance().timeInMillis + ".jpg"

                // The key built above joins the user id and the current milliseconds, e.g. user 42
                // at 1000 ms gives "ddjz/42_avatar_1000.jpg", so repeated uploads don't overwrite
                // each other.
                val request = PutObjectRequest("upload-bucket", objectKey, path)

                val task = object : UploadCallback {

                    override fun onSuccess(request: OssRequest?, result: OssResult?) {

                        val putObjectRequest = request as PutObjectRequest
                        val putObjectResult = result as PutObjectResult
                        //上传成功结果
                        reportUploadSuccess(putObjectRequest, putObjectResult)
                    }

                    override fun onFailure(request: OssRequest?, clientException: OssClientException?, serviceException: OssServiceException?) {
                        reportUploadFailure(request as PutObjectRequest, clientException, serviceException)
                    }

                    fun reportUploadSuccess(request: PutObjectRequest, p1: PutObjectResult?) {

                         // The stored cover is the returned cname, or an empty string when it is
                         // null, joined to the object key with "/"; e.g. cname "cdn" gives
                         // "cdn/ddjz/42_avatar_1000.jpg".
                         val part = "${data.cname ?: ""}/$objectKey"

                        LogUtil.d("上传成功", part)

                        // updateSheetNameAndCover launches its own coroutine in viewModelScope, so
                        // the edit request runs on the main dispatcher whatever thread delivers
                        // this callback.
                        updateSheetNameAndCover(name, part)
                    }

                    fun reportUploadFailure(request: PutObjectRequest?, clientException: OssClientException?, serviceException: OssServiceException?) {
                        // 请求异常
                        clientException?.printStackTrace()
                        serviceException?.let {
                            // 服务异常
                            LogUtil.e("上传失败: ErrorCode", it.errorCode)
                            LogUtil.e("上传失败: RequestId", it.requestId)
                            LogUtil.e("上传失败: HostId", it.hostId)
                            LogUtil.e("上传失败: RawMessage", it.rawMessage)
                        }
                        // The toast is launched through viewModelScope so it is shown on the main
                        // dispatcher instead of the callback's thread.
                        viewModelScope.launch {
                            ToastUtil.showShort("上传异常")
                        }
                    }
                }
                // putObjectAsync returns at once; the outcome arrives only through the callback
                // object above.
                val task2 = oss.putObjectAsync(request, task)
                // Waits for the async put on the IO dispatcher, so the main thread is not blocked
                // while the upload runs.
                viewModelScope.launch(Dispatchers.IO) {
                    task2.waitForCompletion()
                }
            }.defaultFailedAndError()


        }
    }

}
