/*
 * Bottom sheet whose layout's direct children are the stickers. onViewCreated gives each one a
 * click handler that converts its image to a Bitmap for the StickerListener.
 */
package com.calnobex.tiny.video.layer

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.children
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.velrinex.player.R

/**
 * Sticker sheet: a tap hands the sticker on as a bitmap and closes the sheet.
 */
class StickerBSFragment : BottomSheetDialogFragment() {
    /**
     * Null until setStickerListener is called; a tap then only dismisses the sheet.
     */
    private var listener: StickerListener? = null

    interface StickerListener {
        fun onStickerClick(bitmap: Bitmap)
    }

    fun setStickerListener(listener: StickerListener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.tiny_sticker_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (view as ViewGroup).children.forEach { sticker ->
            sticker.setOnClickListener {
                // Every direct child of the root must be an ImageView with a drawable, because any
                // other view fails this cast when tapped.
                listener?.onStickerClick((sticker as ImageView).drawable.toBitmap())
                dismiss()
            }
        }
    }
}
