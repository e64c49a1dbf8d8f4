/*
 * Bottom sheet that forwards brush changes to one Properties listener: the swatch row reports
 * colours, and two seek bars report opacity and size.
 */
package com.calnobex.tiny.video.layer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.SeekBar
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.velrinex.player.R

/**
 * Brush sheet: colour, opacity (0-100) and size (0-100).
 */
class PropertiesBSFragment : BottomSheetDialogFragment() {
    /**
     * Null until setPropertiesChangeListener is called; until then the ?. calls drop every change.
     */
    private var listener: Properties? = null

    interface Properties {
        fun onColorChanged(colorCode: Int)
        fun onOpacityChanged(opacity: Int)
        fun onBrushSizeChanged(brushSize: Int)
    }

    fun setPropertiesChangeListener(listener: Properties) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.tiny_properties_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<LinearLayout>(R.id.tiny_properties_colors).addSwatches { listener?.onColorChanged(it) }
        // onProgress forwards every progress change, whether the user dragged the bar or code set
        // it, because it ignores fromUser.
        view.findViewById<SeekBar>(R.id.tiny_properties_opacity).onProgress { listener?.onOpacityChanged(it) }
        view.findViewById<SeekBar>(R.id.tiny_properties_size).onProgress { listener?.onBrushSizeChanged(it) }
    }
}
