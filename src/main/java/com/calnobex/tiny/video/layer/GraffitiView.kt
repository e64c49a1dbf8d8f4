package com.calnobex.tiny.video.layer

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import ja.burhanrashid52.photoeditor.PhotoEditorView

/**
 * The drawing surface over the video. The library's PhotoEditorView is final, so it is held here
 * and fills this view.
 */
class GraffitiView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    val photoEditorView = PhotoEditorView(context).also {
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }
}
