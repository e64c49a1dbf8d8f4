/*
 * Holds login state for LoginFragment: login passes the phone and password to Defray.login, and
 * the callback reports back through two LiveData streams. On success the token is saved under the
 * key "token" in quick, and the message and a login event are posted. On failure only the message
 * is posted.
 */
package com.velrinex.player.payui.login

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.velrinex.player.service.UserService
import com.velrinex.player.tools.Quick
import com.calnobex.defray.Callback
import com.calnobex.defray.Defray
import java.net.SocketTimeoutException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers

class LoginViewModel(
    private val quick: Quick,
    private val userService: UserService
) : ViewModel() {
    
    /**
     * Turns a SocketTimeoutException into a fixed network-timeout text and any other throwable
     * into its message, which becomes the text "null" when there is none, and posts it to message.
     * It is joined with Dispatchers.IO into one coroutine context.
     */
    private val handler = CoroutineExceptionHandler { _, throwable ->
        Log.e("CoroutineExceptionHandler", throwable.toString())
        if (throwable is SocketTimeoutException) _message.postValue("网络超时")
        else _message.postValue(throwable.message.toString())
    }.plus(Dispatchers.IO)
    
    private val _message = MutableLiveData<String>()
    val message: LiveData<String> = _message
    private val _login = MutableLiveData<Unit>()
    val login: LiveData<Unit> = _login
    
    fun login(phone: String, password: String) {
        Defray.login(phone, password, object : Callback.Login {
            override fun onLoginSuccess(message: String, token: String) {
                // Stored before the login event, so the screen closes with the user logged in.
                quick.encode("token", token)
                _message.postValue(message)
                _login.postValue(Unit)
            }
            
            override fun onFailing(message: String) {
                _message.postValue(message)
            }
        })
    }
    
    
}
