/*
 * Shows a fixed grid of emoji strings in a bottom sheet and passes the tapped one to the callback
 * set through setEmojiListener.
 */
package com.calnobex.tiny.video.layer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.GridView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.velrinex.player.R

/**
 * Emoji sheet: a tap hands the emoji on and closes the sheet.
 */
class EmojiBSFragment : BottomSheetDialogFragment() {
    /**
     * Held only in this field, so it is null until setEmojiListener is called; a tap then just
     * closes the sheet.
     */
    private var listener: ((String) -> Unit)? = null
    private val emojis = listOf(
        "😀", "😂", "😍", "😎", "😭", "😡", "👍", "👏", "🙏", "🎉", "❤", "🔥",
        "⭐", "🌹", "🐶", "🍉", "🎂", "🚀"
    )

    fun setEmojiListener(listener: (String) -> Unit) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.tiny_emoji_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<GridView>(R.id.tiny_emoji_grid).run {
            adapter = ArrayAdapter(context, R.layout.tiny_emoji_item, emojis)
            // position indexes emojis directly because the adapter was built on that same list, in
            // the same order.
            setOnItemClickListener { _, _, position, _ ->
                listener?.invoke(emojis[position])
                dismiss()
            }
        }
    }
}
