/*
 * Exposes saved "collect" videos as a cold flow that decodes the stored list from Quick once each
 * time it is collected.
 */
package com.velrinex.player.ui.collect

import androidx.lifecycle.ViewModel
import com.velrinex.player.service.entites.VideoListInfo
import com.velrinex.player.tools.Quick
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CollectViewModel(private val quick: Quick): ViewModel() {
    val collect: Flow<List<VideoListInfo>> = flow {
        emit(quick.decodeList<VideoListInfo>("collect"))
    }
}
