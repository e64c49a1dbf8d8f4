/*
 * Shows the login screen: a toolbar that navigates back, links to the privacy, register and
 * forgot-password screens, and a button that sends the typed phone and password to LoginViewModel.
 * Results come back through the view model's message and login LiveData, which initialSubscribe
 * observes: each message is shown as a toast, and a login event closes the screen.
 */
package com.velrinex.player.payui.login

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.velrinex.player.R
import com.velrinex.player.base.viewBinding
import com.velrinex.player.databinding.LoginFragmentBinding
import com.velrinex.player.tools.offsetState
import com.velrinex.player.tools.toast
import com.velrinex.player.ui.mine.PrivacyFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * 登录
 */
@AndroidEntryPoint(Fragment::class)
class LoginFragment : Hilt_LoginFragment(R.layout.login_fragment) {
    
    private val binding by viewBinding(LoginFragmentBinding::bind)
    private val viewModel by viewModels<LoginViewModel>()
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.apply {
            offsetState()
            setNavigationOnClickListener {
                findNavController().navigateUp()
            }
        }
        //初始化监听
        initialSubscribe()
        //协议
        binding.policyTextView.setOnClickListener {
            // The privacy screen is opened on the user agreement.
            findNavController().navigate(
                R.id.action_loginFragment_to_privacyFragment, bundleOf("type" to PrivacyFragment.USER_AGREEMENT)
            )
        }
        //注册
        binding.registerTextView.setOnClickListener {
            findNavController().navigate(R.id.action_loginFragment_to_registerFragment)
        }
        //忘记密码
        binding.forgetTextView.setOnClickListener {
            findNavController().navigate(R.id.action_loginFragment_to_forgetFragment)
        }
        //登录
        binding.loginButton.setOnClickListener {
            val phone = binding.phoneInputText.text.toString()
            val password = binding.passwordInputText.text.toString()
            // Both fields must be non-empty. If the phone or password is empty, the click only
            // shows a toast saying the parameters cannot be empty and makes no login call.
            if (phone.isNotEmpty() && password.isNotEmpty()) viewModel.login(phone, password)
            else toast("参数不能为空")
        }
    }
    
    /**
     * Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed. LiveData
     * hands its latest value to each new observer, so a view recreated after a successful login
     * navigates up again at once.
     */
    private fun initialSubscribe() {
        viewModel.message.observe(viewLifecycleOwner) { message -> toast(message) }
        viewModel.login.observe(viewLifecycleOwner) { findNavController().navigateUp() }
    }
    
}
