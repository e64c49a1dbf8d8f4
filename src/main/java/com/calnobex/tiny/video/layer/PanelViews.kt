package com.calnobex.tiny.video.layer

import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.SeekBar

/**
 * The colours offered by the brush sheet and the text dialog.
 */
private val colors = intArrayOf(
    Color.BLACK, Color.WHITE, Color.RED, Color.YELLOW,
    Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA
)

/**
 * Fills this row with one swatch per colour; a click hands that colour on.
 */
internal fun LinearLayout.addSwatches(onPick: (Int) -> Unit) = colors.forEach { color ->
    addView(View(context).apply {
        setBackgroundColor(color)
        setOnClickListener { onPick(color) }
    }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f).apply { marginEnd = 8 })
}

internal fun SeekBar.onProgress(onChange: (Int) -> Unit) =
    setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) = onChange(progress)
        override fun onStartTrackingTouch(seekBar: SeekBar) {}
        override fun onStopTrackingTouch(seekBar: SeekBar) {}
    })
