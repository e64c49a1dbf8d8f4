/*
 * Runs the forgotten-password flow against UserService and reports back through three LiveData
 * streams: user-facing messages, the send-code button state and a one-shot success signal. Both
 * public methods launch in viewModelScope on Dispatchers.IO under a shared exception handler, so
 * values are published with postValue and a thrown error becomes a message instead of a crash.
 * changePassword chains code verification, password change and login, stops at the first step that
 * fails, and stores the new access token before signalling success.
 */
package com.velrinex.player.payui.forget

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
import org.json.JSONObject
import java.net.SocketTimeoutException

class ForgetViewModel(private val quick: Quick, private val userService: UserService) : ViewModel() {

    /**
     * Catches exceptions from any service call or from parsing the response JSON; a socket timeout
     * gets a fixed network-timeout text, anything else its own message.
     */
    private val handler = CoroutineExceptionHandler { _, throwable ->
        Log.e("CoroutineExceptionHandler", throwable.toString())
        if (throwable is SocketTimeoutException) {
            _message.postValue("网络超时")
        } else {
            _message.postValue(throwable.message.toString())
        }
    } + Dispatchers.IO


    private val _message = MutableLiveData<String>()
    val message: LiveData<String> = _message

    /**
     * first says whether the button may be pressed, second is the label to show.
     */
    private val _sendCode = MutableLiveData<Pair<Boolean, String>>()
    val sendCode: LiveData<Pair<Boolean, String>> = _sendCode

    private val _change = MutableLiveData<Unit>()
    val change: LiveData<Unit> = _change

    fun obtainCode(phone: String) = viewModelScope.launch(handler) {
        val result = userService.obtainCode(phone, 3)
        _message.postValue(result.msg)
        // Only status 1 starts the countdown; on any other result the button keeps its current
        // state.
        if (result.status == 1) {
            //倒计时60秒后可重新获取验证码
            repeat(61) { index ->
                _sendCode.postValue(Pair(false, "${60 - index}s"))
                // With index 0 to 60 the labels run 60s, 59s down to 0s, one per second, so the
                // button is re-enabled after about 61 seconds.
                delay(1000)
            }
            _sendCode.postValue(Pair(true, "获取验证码"))
        }
    }

    fun changePassword(phone: String, code: String, password: String) =
        viewModelScope.launch(handler) {
            val passwordVerificationCodeResult = userService.passwordVerificationCode(phone, code)
            // Each step posts its own msg; postValue calls made before the main thread runs may be
            // merged, so only the latest one can reach the toast.
            _message.postValue(passwordVerificationCodeResult.msg)
            // A step counts as successful if its status is 1 or its message is one of the known OK
            // texts.
            if (passwordVerificationCodeResult.status == 1 || SERVICE_RESULT_OK_MSGS.contains(
                    passwordVerificationCodeResult.msg
                )
            ) {
                // Throws if data is not a JSON object or lacks user_id, and the handler turns that
                // into a message.
                val userId =
                    JSONObject(passwordVerificationCodeResult.data.toString()).get("user_id")
                        .toString()
                val changePasswordResult = userService.changePassword(userId , password)
                _message.postValue(changePasswordResult.msg)
                if (changePasswordResult.status == 1 || SERVICE_RESULT_OK_MSGS.contains(
                        changePasswordResult.msg
                    )
                ) {
                    val loginResult = userService.login(phone, password)
                    _message.postValue(loginResult.msg)
                    if (loginResult.status == 1 || SERVICE_RESULT_OK_MSGS.contains(loginResult.msg)) {
                        // The token is saved before change fires, so it is stored by the time the
                        // fragment navigates away.
                        quick.encode("token", loginResult.data.access_token)
                        _change.postValue(Unit)
                    }
                }
            }
        }
}
