/*
 * Applies a filter to an EPlayerView: a blank path gives a pass-through GlFilter, otherwise a tone
 * curve from an app asset, throwing IOException if it cannot open.
 */
package com.calnobex.tiny.video.filter

import android.content.Context
import com.daasuu.epf.EPlayerView
import com.daasuu.epf.filter.GlFilter
import com.daasuu.epf.filter.GlToneCurveFilter
import java.io.IOException
import java.io.InputStream

@Throws(IOException::class)
fun EPlayerView.setFilter(context: Context, filterPath: String) {
    if (filterPath.isBlank()) {
        setGlFilter(GlFilter())
    } else {
        val stream: InputStream = context.assets.open(filterPath)
        setGlFilter(GlToneCurveFilter(stream))
    }
}
