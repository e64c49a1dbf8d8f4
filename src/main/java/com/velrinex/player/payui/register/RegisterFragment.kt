/*
 * Drives the registration screen by reading the phone, code and password fields, passing them to
 * RegisterViewModel and reacting to that model's LiveData. onViewCreated first subscribes to the
 * model's streams through initialSubscribe, then wires the toolbar, the agreement link and both
 * buttons. The send-code stream sets the code button's label, enabled state and colour during the
 * countdown, and any register emission pops this screen off the navigation stack.
 */
package com.velrinex.player.payui.register

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.velrinex.player.R
import com.velrinex.player.base.viewBinding
import com.velrinex.player.databinding.RegisterFragmentBinding
import com.velrinex.player.tools.offsetState
import com.velrinex.player.tools.toast
import com.velrinex.player.ui.mine.PrivacyFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class RegisterFragment : Hilt_RegisterFragment(R.layout.register_fragment) {

    private val binding by viewBinding(RegisterFragmentBinding::bind)
    /**
     * Scoped to this fragment, so the model and any running countdown survive configuration
     * changes.
     */
    private val viewModel: RegisterViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.also {
            it.offsetState()
            it.setNavigationOnClickListener { findNavController().navigateUp() }
        }
        // Observers are tied to the view lifecycle, so they are dropped with each view and added
        // again when it is recreated; LiveData then replays the latest countdown state to the new
        // view.
        initialSubscribe()
        binding.apply {
            policyTextView.setOnClickListener {
                findNavController().also {
                    // The privacy screen is opened on the user agreement.
                    it.navigate(R.id.action_registerFragment_to_privacyFragment,
                        bundleOf("type" to PrivacyFragment.USER_AGREEMENT))
                }
            }
            // Only emptiness is checked; an empty phone never reaches the model and shows a toast
            // instead.
            sendCodeTextView.setOnClickListener {
                val phone = phoneInputText.text.toString()
                if (phone.isNotEmpty()){
                    viewModel.obtainCode(phone)
                }else{
                    toast("手机号为空...")
                }
            }
            registerButton.setOnClickListener {
                val phone = phoneInputText.text.toString()
                val code = codeInputText.text.toString()
                val password = passwordInputText.text.toString()
                // All three fields must be non-empty; if any is blank, a toast is shown and no
                // request is sent.
                if (phone.isNotEmpty() && code.isNotEmpty() && password.isNotEmpty()){
                    viewModel.register(phone, code, password)
                }else{
                    toast("缺少必须参数")
                }
            }
        }
    }

    private fun initialSubscribe(){
        viewModel.also {
            it.message.observe(viewLifecycleOwner) { toast(it) }
            // Each pair is (enabled, label): for example, (false, "42s") disables the button and
            // greys it mid-countdown, while (true, …) enables it again with collectColor.
            it.sendCode.observe(viewLifecycleOwner){
                binding.sendCodeTextView.also { button ->
                    button.text = it.second
                    button.isEnabled = it.first
                    button.setTextColor(ContextCompat.getColor(requireContext(),
                        if (it.first) R.color.collectColor else R.color.grayColor))
                }
            }
            // The Unit value is ignored; any emission means that registration and login both
            // succeeded, so the screen closes.
            it.register.observe(viewLifecycleOwner) {
                findNavController().navigateUp()
            }
        }
    }
}
