/*
 * Holds a login reply: status, message, and the access token nested under data.
 */
package com.velrinex.player.service.entites

data class LoginResult(val status: Int, val msg: String, val data: Data) {
    data class Data(val access_token: String)
}
