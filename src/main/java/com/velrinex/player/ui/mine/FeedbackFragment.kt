package com.velrinex.player.ui.mine

import android.app.ProgressDialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.velrinex.player.R
import com.velrinex.player.base.viewBinding
import com.velrinex.player.databinding.FragmentFeedbackBinding
import com.velrinex.player.tools.offsetState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FeedbackFragment : Fragment(R.layout.fragment_feedback) {
    private val binding by viewBinding { FragmentFeedbackBinding.bind(it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.run {
            offsetState()
            setNavigationOnClickListener { findNavController().navigateUp() }
        }

        binding.commitBtn.setOnClickListener {
            commitFeedback()
        }
    }

    // Simulated submission: shows progress for two seconds, nothing is sent.
    private fun commitFeedback() = lifecycleScope.launch {
        // This dialog cannot be cancelled, so it blocks further taps on the button until it is
        // dismissed.
        val dialog = ProgressDialog.show(context, "", "提交中...")
        // This suspends without blocking the main thread, and lifecycleScope cancels it if the
        // fragment is destroyed, so no success dialog appears then; the progress dialog is
        // dismissed either way.
        try {
            delay(2000L)
        } finally {
            dialog.dismiss()
        }
        AlertDialog.Builder(requireContext())
            .setMessage("提交成功")
            .setPositiveButton("确认", null).show()
    }
}
