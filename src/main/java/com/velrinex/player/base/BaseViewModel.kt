/*
 * Base view model whose handler context joins an exception handler with the IO dispatcher, so
 * coroutines started with it turn failures into a message on LiveData and then call onFailure.
 */
package com.velrinex.player.base

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.net.SocketTimeoutException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers

open class BaseViewModel : ViewModel(){

    // Handle exceptions in Coroutines.
    val handler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Log.e("CoroutineExceptionHandler", exception.toString())
            // Timeouts get a fixed network-timeout text; any other exception shows its own
            // message.
            if (exception is SocketTimeoutException) {
                // postValue is used because the handler can run on an IO thread.
                _message.postValue("网络超时")
            } else {
                // A null message is shown as the text "null".
                _message.postValue(exception.message.toString())
            }
            onFailure()
        }
    } + Dispatchers.IO

    /**
     * Subclasses override this to react after the message has been posted.
     */
    open fun onFailure(){
    }

    val _message = MutableLiveData<String>()
    val message : LiveData<String>
        get() = _message
}
