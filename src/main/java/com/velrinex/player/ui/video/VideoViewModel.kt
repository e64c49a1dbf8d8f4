package com.velrinex.player.ui.video

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velrinex.player.service.entites.VideoListInfo
import com.velrinex.player.tools.Quick
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VideoViewModel constructor(private val quick: Quick) : ViewModel() {

    /**
     * One call at a time, so a quick collect and uncollect don't both read the old list.
     */
    private val storage = Dispatchers.IO.limitedParallelism(1)

    /**
     * Runs on IO because the "collect" list is read and rewritten through storage.
     */
    fun collect(videoListInfo: VideoListInfo, isCollect: Boolean) = viewModelScope.launch(storage) {
        // Turned into a set so collecting a video twice keeps one entry. Add and remove both
        // depend on VideoListInfo equality.
        val set = quick.decodeList<VideoListInfo>("collect").toMutableSet()
        if (isCollect) {
            set.add(videoListInfo)
        } else {
            set.remove(videoListInfo)
        }
        // Writes back the whole list, replacing what was stored under "collect".
        quick.encode("collect", set.toList())
    }
}
