/*
 * Keeps a list of imported files stored under the "import_file" key through quick, and converts a
 * selected video to a new file. docs reads that list and save replaces it. formatList converts the
 * first selected file and reports its progress through loadState. On completion it appends the
 * result to the stored list and posts it to fileInfo.
 */
package com.velrinex.player.ui.docs

import android.content.Context
import android.text.format.DateFormat
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.velrinex.player.base.BaseViewModel
import com.velrinex.player.tools.Quick
import com.velrinex.player.tools.obtainPathBySuffix
import com.velrinex.player.tools.scanningFile
import com.velrinex.player.ui.files.FileInfo
import com.calnobex.tiny.dialog.LoadState
import com.calnobex.tiny.video.basic.VideoBasicProcess
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class DocsViewModel @ViewModelInject constructor(
    @ApplicationContext
    private val context: Context,
    private val quick: Quick
) : BaseViewModel() {
    /**
     * Set only by formatList and onFailure: Start, then Loading for each progress report, then
     * Complete or Fail.
     */
    private val _loadState = MutableLiveData<LoadState>()
    val loadState: LiveData<LoadState> = _loadState
    private val _fileInfo = MutableLiveData<FileInfo>()

    val fileInfo: LiveData<FileInfo> = _fileInfo
    /**
     * Emits the stored list once; it does not watch the key for later writes from save or
     * formatList.
     */
    val docs: LiveData<List<FileInfo>> = flow {
        val files = quick.decodeList<FileInfo>("import_file")
        emit(files)
    }.asLiveData(handler)

    override fun onFailure() {
        _loadState.postValue(LoadState.Fail())
    }

    /**
     * Overwrites the whole stored list with selected, so an empty list clears it.
     */
    fun save(selected: List<FileInfo>): Job = viewModelScope.launch(handler) {
        val files: MutableList<FileInfo> = selected.toMutableList()
        quick.encode("import_file", files)
    }

    fun formatList(selected: List<FileInfo>, suffix: String): Job =
        viewModelScope.launch(handler) {
            _loadState.postValue(LoadState.Start())
            // Only the first selection is converted; an empty list throws here before conversion
            // starts.
            val file = selected.first()
            val destPath = context.obtainPathBySuffix(suffix)
            VideoBasicProcess.formatVideo(file.path, destPath).onFailure {
                _message.postValue(it)
                onFailure()
            }.onProgress {
                _loadState.postValue(LoadState.Loading(it))
            }.onCompleted {
                _loadState.postValue(LoadState.Complete("已保存至相册"))
                context.scanningFile(destPath, "video/*")
                File(destPath).let {
                    val newFile = FileInfo(
                        it.name, destPath,
                        DateFormat.format("yyyy.MM.dd", it.lastModified()).toString(),
                        false
                    )
                    // Re-reads storage instead of using docs, so the append keeps whatever was
                    // last saved.
                    val files = quick.decodeList<FileInfo>("import_file").toMutableList()
                    files.add(newFile)
                    quick.encode("import_file", files)
                    _fileInfo.postValue(newFile)
                }
            }
        }
}
