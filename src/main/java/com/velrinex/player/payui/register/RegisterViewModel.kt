/*
 * Backs the registration screen by requesting a verification code with a resend countdown, and by
 * registering and then logging in, storing the returned access token. Both operations launch in
 * viewModelScope on a context that combines an exception handler with Dispatchers.IO, so results
 * go out through postValue and thrown failures become toast messages. Three LiveData streams carry
 * the message text, the send-code button state and a Unit signal of successful registration.
 */
package com.velrinex.player.payui.register

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velrinex.player.constants.SERVICE_RESULT_OK_MSGS
import com.velrinex.player.service.UserService
import com.velrinex.player.tools.Quick
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.net.SocketTimeoutException

class RegisterViewModel(
    private val quick: Quick,
    private val userService: UserService
) : ViewModel() {

    /**
     * A timeout maps to a fixed network-timeout text; any other failure posts its message string,
     * which reads "null" when the throwable has none.
     */
    private val handler = CoroutineExceptionHandler { _, throwable ->
        Log.e("CoroutineExceptionHandler", throwable.toString())
        if (throwable is SocketTimeoutException){
            _message.postValue("网络超时")
        }else{
            _message.postValue(throwable.message.toString())
        }
    }  + Dispatchers.IO

    private val _message = MutableLiveData<String>()
    val message: LiveData<String> = _message

    private val _sendCode = MutableLiveData<Pair<Boolean, String>>()
    val sendCode: LiveData<Pair<Boolean, String>> = _sendCode

    private val _register = MutableLiveData<Unit>()
    val register: LiveData<Unit> = _register

    fun obtainCode(phone: String): Job {
        return viewModelScope.launch(handler) {
            userService.obtainCode(phone, 1).also {
                _message.postValue(it.msg)
                if (it.status == 1){
                    // resend countdown, one tick per second
                    for (x in 0..60){
                        // x runs from 0 to 60 inclusive, so the label counts from 60s down to 0s
                        // over 61 posts about one second apart, with the button disabled
                        // throughout.
                        _sendCode.postValue(false to "${60 - x}s")
                        delay(1000)
                    }
                }else return@launch
                // Reached only after the full countdown; a status other than 1 returns early,
                // leaving the button unchanged.
                _sendCode.postValue(true to "获取验证码")
            }
        }
    }

    fun register(phone: String, code: String, password: String): Job {
        return viewModelScope.launch(handler) {
            userService.register(phone, code, password).also {
                // postValue keeps only the latest pending value, so if the login message is posted
                // before the main thread delivers this one, only the login text may appear.
                _message.postValue(it.msg)
                if (it.status == 1){
                    userService.login(phone, password).also{ res ->
                        _message.postValue(res.msg)
                        // Login counts as successful on status 1 or on a message listed in
                        // SERVICE_RESULT_OK_MSGS; the token is stored under the key "token" before
                        // the register signal is posted.
                        if (res.status == 1 || res.msg in SERVICE_RESULT_OK_MSGS){
                            quick.encode("token", res.data.access_token)
                            _register.postValue(Unit)
                        }else return@launch
                    }
                }else return@launch
            }
        }
    }
}
