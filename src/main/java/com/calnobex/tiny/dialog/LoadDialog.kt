package com.calnobex.tiny.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.velrinex.player.R

/**
 * Progress dialog driven by LoadState; each Start shows a new dialog under tag in fragmentManager.
 */
class LoadDialog(private val fragmentManager: FragmentManager, private val tag: String) {
    private var fragment: LoadFragment? = null

    fun updateState(state: LoadState) {
        when (state) {
            is LoadState.Start -> {
                close()
                fragment = LoadFragment().also { it.show(fragmentManager, tag) }
            }
            is LoadState.Loading -> fragment?.update(state.progress, state.text)
            is LoadState.Complete -> {
                fragment?.appContext?.let { Toast.makeText(it, state.text, Toast.LENGTH_SHORT).show() }
                close()
            }
            is LoadState.Fail, is LoadState.Cancel -> close()
        }
    }

    private fun close() {
        fragment?.dismiss()
        fragment = null
    }
}

class LoadFragment : DialogFragment(R.layout.tiny_load_dialog) {
    // Kept after the dialog is gone, for the completion toast.
    var appContext: Context? = null
    private var progress = 0
    private var text: String? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        appContext = context.applicationContext
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A dialog restored without its LoadDialog would never be closed.
        if (savedInstanceState != null) dismiss() else update(progress, text)
    }

    /**
     * Remembered until the view exists, since show() commits later.
     */
    fun update(progress: Int, text: String?) {
        this.progress = progress
        this.text = text
        view?.run {
            findViewById<ProgressBar>(R.id.tiny_load_progress).progress = progress
            findViewById<TextView>(R.id.tiny_load_text).text =
                listOfNotNull(text, "$progress%").joinToString(" ")
        }
    }
}
