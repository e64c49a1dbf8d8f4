/*
 * Holds a reply that carries only a status code and a message.
 */
package com.velrinex.player.service.entites

data class ServiceResult(val status: Int, val msg: String)
