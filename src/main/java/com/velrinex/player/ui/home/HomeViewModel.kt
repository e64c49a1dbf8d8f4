/*
 * Exposes a cold flow that fetches a video list from VideoService when collected. It pairs each
 * returned material with a cover drawable and emits one list of VideoInfo, and any failure is only
 * logged.
 */
package com.velrinex.player.ui.home

import android.util.Log
import androidx.hilt.lifecycle.ViewModelInject
import com.velrinex.player.R
import com.velrinex.player.base.BaseViewModel
import com.velrinex.player.service.UserService
import com.velrinex.player.service.VideoService
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class HomeViewModel @ViewModelInject constructor(
    private val userService: UserService,
    private val videoService: VideoService
) :
    BaseViewModel() {
    val videos = flow {
        val videoListInfo = videoService.obtainVideoList("273")
        // Each shown video gets one of the fixed cover images, so at most six are listed
        val images = arrayOf(
            R.drawable.picture_home_image1,
            R.drawable.picture_home_image2,
            R.drawable.picture_home_image3,
            R.drawable.picture_home_image4,
            R.drawable.picture_home_image5,
            R.drawable.picture_home_image6
        )
        // zip stops at the shorter side: nine materials yield six entries, two yield two. Every
        // entry gets the same fixed time string.
        emit(videoListInfo.data.materials.zip(images) { material, imageRes ->
            VideoInfo(material.name, material.url, "2020年8月9日", imageRes)
        })
    }.flowOn(handler).catch {
        Log.e("HomeViewModel", it.message.toString())
    }
}
