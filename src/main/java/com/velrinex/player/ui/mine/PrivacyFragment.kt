/*
 * Shows one of two agreement texts under a toolbar, chosen by the "type" argument, and the
 * toolbar's navigation button goes back up.
 */
package com.velrinex.player.ui.mine

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.velrinex.player.R
import com.velrinex.player.base.viewBinding
import com.velrinex.player.databinding.FragmentPrivacyBinding
import com.velrinex.player.tools.offsetState

class PrivacyFragment : Fragment(R.layout.fragment_privacy) {

    /**
     * Lazy, so it is read on first use in onViewCreated. requireArguments throws without a bundle,
     * and a missing "type" falls back to the privacy agreement.
     */
    private val type by lazy { requireArguments().getInt("type", PRIVACY_AGREEMENT) }
    private val binding: FragmentPrivacyBinding by viewBinding(FragmentPrivacyBinding::bind)

    companion object {
        const val PRIVACY_AGREEMENT = 0
        const val USER_AGREEMENT = 1
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.offsetState()
        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        // Any value other than PRIVACY_AGREEMENT shows the user agreement, not only
        // USER_AGREEMENT.
        if (type == PRIVACY_AGREEMENT) {
            binding.toolbar.title = "隐私协议"
            binding.messageTextView.text = getString(R.string.privacy_text)
        } else {
            binding.toolbar.title = "用户协议"
            binding.messageTextView.text = getString(R.string.user_agreement_text)
        }
    }
}
