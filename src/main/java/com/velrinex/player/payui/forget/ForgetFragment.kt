/*
 * Screen for resetting a forgotten password: it reads the phone number, verification code and new
 * password from the inputs and hands them to ForgetViewModel, which does all the network work.
 * Empty inputs are rejected locally with a toast before any call is made. The fragment only
 * renders what the view model publishes: messages become toasts, the send-code state drives that
 * view's label, enabled flag and color, and a completed change pops the screen off the navigation
 * stack.
 */
package com.velrinex.player.payui.forget

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.velrinex.player.R
import com.velrinex.player.base.viewBinding
import com.velrinex.player.databinding.ForgetFragmentBinding
import com.velrinex.player.tools.offsetState
import com.velrinex.player.tools.toast
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class ForgetFragment : Hilt_ForgetFragment(R.layout.forget_fragment) {
    private val binding: ForgetFragmentBinding by viewBinding(ForgetFragmentBinding::bind)
    private val viewModel: ForgetViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.let { toolbar ->
            toolbar.offsetState()
            toolbar.setNavigationOnClickListener {
                findNavController().navigateUp()
            }
        }
        // Observers are tied to viewLifecycleOwner, so they stop with the view and are registered
        // again each time the view is created.
        initialSubscribe()

        binding.sendCodeTextView.setOnClickListener {
            val phone = binding.phoneInputText.text.toString()
            // Only emptiness is checked here; the format of the number is left to the server.
            if (phone.isNotEmpty()) {
                viewModel.obtainCode(phone)
            } else {
                toast("手机号为空...")
            }
        }

        binding.changeButton.setOnClickListener {
            val phone = binding.phoneInputText.text.toString()
            val code = binding.codeInputText.text.toString()
            val password = binding.passwordInputText.text.toString()
            // All three fields must be non-empty, and one tap then runs the whole verify, change
            // and login chain in the view model.
            if (phone.isNotEmpty() && code.isNotEmpty() && password.isNotEmpty()) {
                viewModel.changePassword(phone, code, password)
            } else {
                toast("缺少必须参数")
            }
        }
    }

    private fun initialSubscribe() {
        //显示消息
        viewModel.message.observe(viewLifecycleOwner) {
            toast(it)
        }

        //短信发送速率控制状态
        viewModel.sendCode.observe(viewLifecycleOwner) {
            binding.sendCodeTextView.let { sendCodeTextView ->
                sendCodeTextView.text = it.second
                // it.first is both the enabled flag and the color choice, so the view is gray
                // exactly while a countdown blocks it.
                sendCodeTextView.isEnabled = it.first
                sendCodeTextView.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        if (it.first) R.color.collectColor else R.color.grayColor
                    )
                )
            }
        }

        //密码修改成功
        viewModel.change.observe(viewLifecycleOwner) {
            // Fires only after the login that follows the password change has succeeded.
            findNavController().navigateUp()
        }
    }
}
