/*
 * Shows the pay screen: the original price is drawn struck through, the back image navigates up,
 * and the pay button passes the hosting activity to PayViewModel.pay. Each message the view model
 * posts is shown as a toast.
 */
package com.velrinex.player.payui.pay

import androidx.fragment.app.Fragment
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.velrinex.player.R
import com.velrinex.player.base.viewBinding
import com.velrinex.player.databinding.PayFragmentBinding
import com.velrinex.player.tools.toast
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class PayFragment : Hilt_PayFragment(R.layout.pay_fragment) {
    
    private val binding by viewBinding(PayFragmentBinding::bind)
    internal val viewModel by viewModels<PayViewModel>()
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        //原价横线
        binding.originalPrice.paintFlags = binding.originalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        //back
        binding.backImage.setOnClickListener { findNavController().navigateUp() }
        //支付
        binding.payButton.setOnClickListener { viewModel.pay(requireActivity()) }
        // launchWhenCreated runs the block once the fragment is at least created, and it already
        // is by onViewCreated. The observer follows viewLifecycleOwner, so toasts stop with the
        // view.
        lifecycleScope.launchWhenCreated {
            viewModel.message.observe(viewLifecycleOwner) { message -> toast(message) }
        }
    }
    
}
