/*
 * Retrofit service with one form-encoded POST that sends a broatcast_id and decodes the reply into
 * VideoListInfo.
 */
package com.velrinex.player.service

import com.velrinex.player.service.entites.VideoListInfo
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface VideoService {

    /**
     *  获取视频列表
     */
    @FormUrlEncoded
    @POST("broatcast_info")
    suspend fun obtainVideoList(
        @Field("broatcast_id") id: String
    ): VideoListInfo
}
