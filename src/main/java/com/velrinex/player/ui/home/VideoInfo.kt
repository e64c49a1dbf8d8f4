/*
 * Holds one home list entry: name, URL, time label and drawable id.
 */
package com.velrinex.player.ui.home

data class VideoInfo(val name: String, val url: String, val time: String, val imageRes: Int)
