package com.velrinex.player.constants

/**
 * Reply messages that mean success even when status is not 1.
 */
val SERVICE_RESULT_OK_MSGS = listOf("success", "ok", "操作成功")
