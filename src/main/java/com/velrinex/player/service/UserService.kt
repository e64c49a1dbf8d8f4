/*
 * Declares the Retrofit endpoints for account, comment and payment-parameter calls. Each method is
 * a suspend function, so Retrofit performs the request when a coroutine calls it and decodes the
 * body into the declared result type; an HTTP error or network failure is thrown as an exception
 * rather than returned. Paths are relative and resolve against the base URL of the Retrofit
 * instance that creates this service. The interface keeps no state, so calls that need a token
 * take it as an argument every time. Password recovery runs in order: find_password_step1 checks
 * the mobile and code, then find_password_step2 posts a user_id with the new password.
 */
package com.velrinex.player.service

import com.velrinex.player.service.entites.CommunityResult
import com.velrinex.player.service.entites.LoginResult
import com.velrinex.player.service.entites.PasswordCodeResult
import com.velrinex.player.service.entites.ServiceResult
import com.velrinex.player.service.entites.UserInfoResult
import com.google.gson.JsonObject
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * Most methods fill app_id with a fixed default so callers can leave it out; setVip and
 * editUserInfo send no app_id at all. FormUrlEncoded methods put each Field in the request body,
 * and GET methods put token and app_id in the URL query. editUserInfo sends multipart parts, and
 * Retrofit skips a null avatar, so the text fields can change without a new image.
 */
interface UserService {
    /**
     *  发送验证码
     */
    @FormUrlEncoded
    @POST("send_sms_code")
    suspend fun obtainCode(
        @Field("mobile") phone: String,
        @Field("type") type: Int,
        @Field("app_id") appId: String = "20200818"
    ): ServiceResult

    /**
     *  注册并登录
     */
    @FormUrlEncoded
    @POST("register")
    suspend fun register(
        @Field("mobile") phone: String,
        @Field("code") code: String,
        @Field("password") password: String,
        @Field("app_id") appId: String = "20200818"
    ): ServiceResult

    /**
     *  密码登录
     */
    @FormUrlEncoded
    @POST("login_by_password")
    suspend fun login(
        @Field("mobile") phone: String,
        @Field("password") password: String,
        @Field("app_id") appId: String = "20200818"
    ): LoginResult

    /**
     *  修改头像昵称等信息
     */
    @Multipart
    @POST("edit_user_info")
    suspend fun editUserInfo(
        @Part("token") token: RequestBody,
        @Part("nickname") nickname: RequestBody,
        @Part("introduction") introduction: RequestBody,
        @Part avatar: MultipartBody.Part?
    ): ServiceResult

    /**
     *  获取用户信息
     */
    @GET("get_user_info")
    suspend fun obtainUserInfo(
        @Query("token") token: String,
        @Query("app_id") appId: String = "20200818"
    ): UserInfoResult

    /**
     *  获取支付参数
     */
    @GET("get_param_value")
    suspend fun obtainPayParameter(
        @Query("app_id") appId: String = "20200818"
    ): JsonObject

    /**
     *  视频评论列表
     */
    @FormUrlEncoded
    @POST("comment_list")
    suspend fun obtainCommentList(
        @Field("broatcast_id") broatcastId: String,
        @Field("page") page: Int,
        @Field("app_id") appId: String = "20200818"
    ): CommunityResult

    /**
     *  找回密码第一步
     */
    @FormUrlEncoded
    @POST("find_password_step1")
    suspend fun passwordVerificationCode(
        @Field("mobile") phone: String,
        @Field("code") code: String,
        @Field("app_id") appId: String = "20200818",
    ): PasswordCodeResult

    /**
     *  修改密码
     */
    @FormUrlEncoded
    @POST("find_password_step2")
    suspend fun changePassword(
        @Field("user_id") userId: String,
        @Field("password") password: String,
        @Field("app_id") appId: String = "20200818",
    ): PasswordCodeResult

    /**
     *  提交评论
     */
    @FormUrlEncoded
    @POST("comments")
    suspend fun commitComment(
        @Field("broatcast_id") broatcastId: String,
        @Field("token") token: String,
        @Field("content") content: String,
        @Field("app_id") appId: String = "20200818"
    ): ServiceResult

    /**
     *  开通vip接口
     */
    @FormUrlEncoded
    @POST("set_vip")
    suspend fun setVip(
        @Field("token") token: String,
        @Field("is_vip") isVip: Int
    ): ServiceResult

}
