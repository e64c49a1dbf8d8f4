/*
 * Loads the signed-in user's profile into userInfo, preferring the copy stored through quick and
 * otherwise fetching it from userService and storing the result for later calls. Any exception in
 * that coroutine reaches handler, which logs it and posts text to message for the UI.
 */
package com.velrinex.player.ui.mine

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velrinex.player.service.UserService
import com.velrinex.player.service.entites.UserInfoResult
import com.velrinex.player.tools.Quick
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.net.SocketTimeoutException

class MineViewModel(private val quick: Quick, private val userService: UserService) : ViewModel() {

    /**
     * Adding Dispatchers.IO means that launching with handler also runs the body on the IO
     * dispatcher. A SocketTimeoutException posts a fixed text, and any other error posts its
     * message, which becomes the string "null" when absent.
     */
    private val handler = CoroutineExceptionHandler { _, exception ->
        Log.e("CoroutineExceptionHandler", exception.toString())
        if (exception is SocketTimeoutException)
            _message.postValue("网络超时")
        else
            _message.postValue(exception.message.toString())
    } + Dispatchers.IO

    val _message = MutableLiveData<String>()
    val message: LiveData<String> = _message

    val userInfo = MutableLiveData<UserInfoResult.UserInfo>()

    /**
     * An empty token counts as signed out, so null is posted and neither the cache nor the service
     * is touched.
     */
    fun obtainUserInfo(): Job = viewModelScope.launch(handler) {
        val token = quick.decodeString("token")
        if (token.isEmpty()) {
            userInfo.postValue(null)
            return@launch
        }

        val cacheUserInfo =
            quick.decodeParcelable("user_info", UserInfoResult.UserInfo::class.java)
        // The cached profile takes priority. Only on a cache miss is the service called, and its
        // user_info is stored under "user_info" before posting, so the next call skips the
        // network.
        userInfo.postValue(cacheUserInfo ?: run {
            val result: UserInfoResult = userService.obtainUserInfo(token)
            quick.encode("user_info", result.data.user_info)
            result.data.user_info
        })
    }
}
