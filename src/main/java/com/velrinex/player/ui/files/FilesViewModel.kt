/*
 * Recursively scans external storage for files with video extensions, turning each into a FileInfo
 * with a dotted year.month.day modification date. Each FileInfo goes out through the videos
 * LiveData and is also kept in found. When the scan ends, isLoad fires. importVideos merges chosen
 * files into the list stored under "import_file" and holds put true around that write.
 */
package com.velrinex.player.ui.files

import android.content.Context
import android.icu.text.SimpleDateFormat
import android.os.Environment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.velrinex.player.base.BaseViewModel
import com.velrinex.player.tools.Quick
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

class FilesViewModel(@ApplicationContext private val context: Context,
                     private val quick: Quick) : BaseViewModel() {
    private val format = SimpleDateFormat("yyyy.MM.dd")
    
    private val _isLoad = MutableLiveData<Unit>()
    val isLoad: LiveData<Unit> = _isLoad
    
    private val _put = MutableLiveData<Boolean>()
    val put: LiveData<Boolean> = _put
    
    /**
     * Every file emitted so far, in order, for a view created after the scan has started.
     */
    val found = mutableListOf<FileInfo>()
    
    /**
     * The liveData builder starts scanning only once observed; each item waits 300 ms, so ten
     * videos take at least three seconds to arrive.
     */
    val videos: LiveData<FileInfo> = liveData {
        flow {
            scanningDir(Environment.getExternalStorageDirectory(), this)
        }.flowOn(handler).onCompletion {
            // onCompletion runs whether the scan finished, failed or was cancelled.
            _isLoad.value = Unit
        }.collect {
            delay(300)
            val fileInfo = FileInfo(
                name = it.name,
                path = it.absolutePath,
                time = format.format(it.lastModified()))
            found.add(fileInfo)
            emit(fileInfo)
        }
    }
    
    @Suppress("BlockingMethodInNonBlockingContext")
    private suspend fun scanningDir(dir: File, flowCollector: FlowCollector<File>) {
        // listFiles yields null for unreadable folders, which are then skipped silently.
        dir.listFiles()?.let {
            for (item in it) {
                // Extension matching is case-sensitive, so "clip.MP4" is not emitted.
                if (item.isFile && item.extension in arrayOf(
                        "mp4", "3gp", "mpg", "webm", "mov", "mts", "mkv", "mpeg" ))
                {
                    flowCollector.emit(item)
                } else if (item.isDirectory) {
                    // Depth-first recursion: a folder's contents are emitted before its later
                    // siblings.
                    scanningDir(item, flowCollector)
                }
            }
        }
    }
    
    fun importVideos(files: List<FileInfo>) = viewModelScope.launch(handler) {
        _put.postValue(true)
        quick.decodeList<FileInfo>("import_file").apply {
            toMutableSet().run {
                addAll(files.map {
                    // This mutates the caller's objects, clearing their selection before they are
                    // stored.
                    it.selected = false
                    it
                })
                quick.encode("import_file", toList())
            }
        }
        // Keeps put true for at least one second after saving.
        delay(1000)
        _put.postValue(false)
    }
}
