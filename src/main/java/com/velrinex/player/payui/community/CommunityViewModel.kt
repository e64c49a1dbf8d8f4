/*
 * Holds the comment screen's state: a paged comment stream and a send action that reports outcomes
 * through LiveData. commitComment reads the stored token and posts a login prompt if it is empty;
 * otherwise it sends the comment through UserService, posts the server message, and emits commit
 * on success. Exceptions thrown in that coroutine reach handler, which turns them into message
 * text.
 */
package com.velrinex.player.payui.community

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.velrinex.player.constants.SERVICE_RESULT_OK_MSGS
import com.velrinex.player.service.UserService
import com.velrinex.player.service.entites.CommunityResult
import com.velrinex.player.tools.Quick
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import java.net.SocketTimeoutException

class CommunityViewModel(
    private val quick: Quick,
    private val userService: UserService,
    private val commentPageDataSource: CommentPageDataSource
) : ViewModel() {

    /**
     * Combined with Dispatchers.IO, so commitComment runs off the main thread; that is why
     * postValue is used everywhere instead of setValue.
     */
    private val handler = CoroutineExceptionHandler { _, throwable ->
        Log.e("CoroutineExceptionHandler", throwable.toString())
        when (throwable) {
            is SocketTimeoutException -> {
                _message.postValue("网络超时")
            }
            else -> _message.postValue(throwable.message.toString())
        }
    } + Dispatchers.IO

    private val _message = MutableLiveData<String>()
    val message: LiveData<String> = _message

    private val _commit = MutableLiveData<Unit>()
    val commit: LiveData<Unit> = _commit

    /**
     * Each refresh asks for a new paging source: an invalidated one can't load again.
     */
    val pageList: Flow<PagingData<CommunityResult.Comment>> = Pager(PagingConfig(pageSize = 10)) {
        CommentPageDataSource(userService)
    }.flow

    /**
     * Returns the launched Job; the fragment ignores it.
     */
    fun commitComment(content: String) = viewModelScope.launch(handler) {
        // 获取用户token
        quick.decodeString("token", "").let { token ->
            if (token.isEmpty()) {
                _message.postValue("未登录，请先登录...")
                return@launch
            }
            userService.commitComment("161", token, content).let { ret ->
                _message.postValue(ret.msg)
                // Success is status 1, or a message listed in SERVICE_RESULT_OK_MSGS even when the
                // status differs.
                if (ret.status == 1 || SERVICE_RESULT_OK_MSGS.contains(ret.msg)) {
                    _commit.postValue(Unit)
                }
            }
        }
    }
}
