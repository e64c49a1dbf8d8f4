/*
 * Lays a saved editor overlay over a video in the background and reports progress through
 * loadState. graffitiVideo posts Start and clears the editor's helper box on Main. It then saves
 * the overlay for the video, creates an mp4 path and passes the source, output and overlay paths
 * to VideoBasicProcess.mask. The callbacks on mask post Fail, Cancel, Loading or Complete.
 */
package com.velrinex.player.ui.edit

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velrinex.player.base.BaseViewModel
import com.velrinex.player.tools.createWithSuffix
import com.velrinex.player.tools.scanningFile
import com.calnobex.tiny.dialog.LoadState
import com.calnobex.tiny.video.basic.VideoBasicProcess
import com.calnobex.tiny.video.layer.PhotoEditor
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EditViewModel(@ApplicationContext private val context: Context) : BaseViewModel() {


    /**
     * Updated only with postValue because graffitiVideo runs on Dispatchers.IO; setValue would
     * have to run on the main thread.
     */
    private val _loadState = MutableLiveData<LoadState>()
    val loadState: LiveData<LoadState> = _loadState
    fun graffitiVideo(video: String, editor: PhotoEditor) = viewModelScope.launch(Dispatchers.IO) {
        _loadState.postValue(LoadState.Start())
        // Runs on the main thread and finishes before saveAsFile, so the helper box is cleared
        // before the overlay is saved.
        withContext(Dispatchers.Main) { editor.clearHelperBox() }
        val watermarkPath = editor.saveAsFile(video)
        val file = context.createWithSuffix("mp4")
        VideoBasicProcess.mask(video, file.absolutePath, watermarkPath)
            .onFailure { _loadState.postValue(LoadState.Fail()) }
            .onCancel { _loadState.postValue(LoadState.Cancel()) }
            .onProgress { progress -> _loadState.postValue(LoadState.Loading(progress, "Processing...")) }
            .onCompleted {
                // Runs before Complete is posted, so the output path and video/mp4 type are passed
                // to scanningFile before observers see success.
                context.scanningFile(
                    file.absolutePath,
                    "video/mp4"
                )
                _loadState.postValue(LoadState.Complete("已保存至相册"))
            }
    }
}
