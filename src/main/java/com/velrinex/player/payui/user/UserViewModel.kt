/*
 * Loads the signed-in user's profile and submits profile edits, reporting outcomes through
 * LiveData. The handler combines an exception handler with Dispatchers.IO, so both the userInfo
 * builder and changeUserInfo run on the IO dispatcher and turn any thrown exception into a text
 * posted to message. userInfo reads the stored token, fetches the profile, caches it under
 * "user_info" and emits it as a Flow. changeUserInfo sends the edit as multipart parts, posts the
 * server's msg, and signals edit on success.
 */
package com.velrinex.player.payui.user

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.velrinex.player.constants.SERVICE_RESULT_OK_MSGS
import com.velrinex.player.service.UserService
import com.velrinex.player.service.entites.UserInfoResult
import com.velrinex.player.tools.Quick
import java.io.File
import java.net.SocketTimeoutException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class UserViewModel(private val quick: Quick, private val userService: UserService) : ViewModel() {

    /**
     * Callbacks run off the main thread, so results must go out through postValue rather than
     * setValue.
     */
    private val handler = (object : CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Log.e("CoroutineExceptionHandler", exception.toString())
            // A timeout gets a fixed message; any other exception posts its message, and a null
            // message posts the text "null".
            if (exception is SocketTimeoutException) {
                _message.postValue("网络超时")
            } else {
                _message.postValue(exception.message.toString())
            }
        }
    }) + Dispatchers.IO

    private val _message = MutableLiveData<String>()
    val message: LiveData<String> = _message

    private val _edit = MutableLiveData<Unit>()
    val edit: LiveData<Unit> = _edit

    /**
     * The block starts only when the Flow is collected, because asFlow observes the LiveData.
     */
    val userInfo: Flow<UserInfoResult.UserInfo> =liveData(handler) {
        val token = quick.decodeString("token")

        // With no stored token, the block returns without emitting, so collectors receive no
        // value.
        if (token.isEmpty()) {
            return@liveData
        }

        val result = userService.obtainUserInfo(token)
        // The profile is cached before it is emitted, so readers of "user_info" see it by the time
        // the UI does.
        quick.encode("user_info", result.data.user_info)

        emit(result.data.user_info)
    }.asFlow()

    fun changeUserInfo(head: String, name: String, introduction: String): Job = viewModelScope.launch(handler) {

        val token = quick.decodeString("token")

        if (token.isEmpty()) {
            // Posts a fixed message and skips the request entirely.
            _message.postValue( "未登录")
            return@launch
        }

        // An empty head path sends no avatar part, and null is passed for it; otherwise the file
        // at that path is uploaded as "avatar".
        val part = if (head.isEmpty()) {
            null
        } else {
            val avatar = File(head)
            // The content type is image/jpg whatever the file's extension.
            val photo = RequestBody.create(MediaType.parse("image/jpg"), avatar)
            MultipartBody.Part.createFormData("avatar", avatar.name, photo)
        }

        // Text fields go as parts with no media type.
        val result = userService.editUserInfo(
            MultipartBody.create(null, token),
            MultipartBody.create(null, name),
            MultipartBody.create(null, introduction),
            part
        )

        _message.postValue(result.msg)
        // The message is posted in every case, but edit fires only when status is 1 or msg is one
        // of SERVICE_RESULT_OK_MSGS.
        if (result.status == 1 || result.msg in SERVICE_RESULT_OK_MSGS) {
            _edit.postValue(Unit)
        }
    }
}
