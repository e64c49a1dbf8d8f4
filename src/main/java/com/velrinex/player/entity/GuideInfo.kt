package com.velrinex.player.entity

/**
 * One guide page: a drawable resource id and its two lines of text.
 */
data class GuideInfo(val imageRes: Int, val title: String, val subTitle: String)
