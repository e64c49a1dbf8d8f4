package com.velrinex.player.service.entites

import com.google.gson.JsonObject

/**
 * data is kept as JSON; the first step's reply holds user_id there.
 */
data class PasswordCodeResult(val status: Int, val msg: String, val data: JsonObject)
