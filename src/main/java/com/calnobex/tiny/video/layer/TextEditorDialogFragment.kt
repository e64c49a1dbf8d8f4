/*
 * Stores the colour picked from the shared swatch row in colorCode, and reads the EditText only
 * when Done is pressed.
 */
package com.calnobex.tiny.video.layer

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.velrinex.player.R

/**
 * Text input with a colour row; Done hands on the text and colour (white unless one is picked).
 */
class TextEditorDialogFragment : DialogFragment(R.layout.tiny_text_editor) {
    private var listener: TextEditor? = null
    private var colorCode = Color.WHITE

    interface TextEditor {
        fun onDone(inputText: String, colorCode: Int)
    }

    fun setOnTextEditorListener(listener: TextEditor) {
        this.listener = listener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val input = view.findViewById<EditText>(R.id.tiny_text_input)
        view.findViewById<LinearLayout>(R.id.tiny_text_colors).addSwatches {
            // Kept for onDone and applied to the input at once, so the typed text previews the
            // chosen colour.
            colorCode = it
            input.setTextColor(it)
        }
        view.findViewById<View>(R.id.tiny_text_done).setOnClickListener {
            val text = input.text.toString()
            // Empty input reports nothing, yet the dialog still closes.
            if (text.isNotEmpty()) listener?.onDone(text, colorCode)
            dismiss()
        }
    }

    companion object {
        /**
         * Shown through the given fragment's childFragmentManager under the tag "text_editor", so
         * the dialog belongs to that fragment.
         */
        fun show(fragment: Fragment) = TextEditorDialogFragment().also {
            it.show(fragment.childFragmentManager, "text_editor")
        }
    }
}
