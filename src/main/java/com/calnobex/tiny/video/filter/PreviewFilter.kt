/*
 * One filter choice: label, preview image and curve asset path, blank meaning none.
 */
package com.calnobex.tiny.video.filter

data class PreviewFilter(
    val name: String,
    val imageRes: Int,
    val filterPath: String
)
