/*
 * Starts a payment for PayFragment: pay calls Defray.pay with the given activity and the fixed
 * value 0.1f. The callback turns the outcome into the text paySuccess or payFailing on the message
 * LiveData, which the fragment shows as a toast.
 */
package com.velrinex.player.payui.pay

import android.app.Activity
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

class PayViewModel(
    private val quick: Quick,
    private val userService: UserService,
    private val rsa2: String
) : ViewModel() {
    
    /**
     * Posts a fixed network-timeout text for a SocketTimeoutException and the throwable's message,
     * or "null", otherwise. It is combined with Dispatchers.IO into one context.
     */
    private val handler = CoroutineExceptionHandler { _, throwable ->
        Log.e("CoroutineExceptionHandler", throwable.toString())
        if (throwable is SocketTimeoutException) _message.postValue("网络超时")
        else _message.postValue(throwable.message.toString())
    }.plus(Dispatchers.IO)
    
    private val _message = MutableLiveData<String>()
    val message: LiveData<String> = _message
    
    fun pay(activity: Activity) {
        Defray.pay(activity, 0.1f, callback = object : Callback.Pay {
            override fun paySuccess() {
                _message.postValue("paySuccess")
            }
            
            override fun payFailing() {
                _message.postValue("payFailing")
            }
        })
    }
    
}
