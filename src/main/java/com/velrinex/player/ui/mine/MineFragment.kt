/*
 * Runs the user's profile screen: menu entries that navigate elsewhere, a simulated cache clear,
 * and a header that switches between logged-in and logged-out states. On view creation it sets the
 * click listeners, asks MineViewModel for the user info once the fragment is resumed, and observes
 * its userInfo and message LiveData with the view's lifecycle. A null user info draws the
 * logged-out header and a value draws the logged-in one. Each of the two replaces the avatar's
 * click target and sets whether the logout button is shown.
 */
package com.velrinex.player.ui.mine

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import coil.load
import coil.transform.CircleCropTransformation
import com.velrinex.player.R
import com.velrinex.player.base.viewBinding
import com.velrinex.player.databinding.MineFragmentBinding
import com.velrinex.player.service.entites.UserInfoResult
import com.velrinex.player.tools.Quick
import com.velrinex.player.tools.toast
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class MineFragment : Hilt_MineFragment(R.layout.mine_fragment) {
    private val binding by viewBinding(MineFragmentBinding::bind)
    internal val viewModel: MineViewModel by viewModels()

    @Inject
    lateinit var quick: Quick

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.collect.setOnClickListener {
            findNavController().navigate(R.id.action_mainFragment_to_collectFragment)
        }
        binding.clearCache.setOnClickListener {
            clearCache()
        }
        binding.about.setOnClickListener {
            findNavController().navigate(R.id.action_mainFragment_to_aboutFragment)
        }
        binding.feedback.setOnClickListener {
            findNavController().navigate(R.id.action_mainFragment_to_feedbackFragment)
        }
        binding.privacy.setOnClickListener {
            findNavController().navigate(R.id.action_mainFragment_to_privacyFragment, bundleOf("type" to PrivacyFragment.PRIVACY_AGREEMENT))
        }
        // Suspends until the fragment is resumed, so the fetch runs after the view is on screen.
        // Because it is launched from onViewCreated, each newly created view starts one fetch.
        lifecycleScope.launchWhenResumed {
            viewModel.obtainUserInfo()
        }
        initialViews()
    }

    // Only waits briefly and then reports completion.
    private fun clearCache() {
        lifecycleScope.launch {
            // The job belongs to lifecycleScope, so if the fragment is destroyed during this
            // second, the dialog is never shown.
            delay(1000)
            AlertDialog.Builder(requireContext())
                .setMessage("清理缓存完成")
                .setPositiveButton("确认", null)
                .show()
        }
    }

    private fun initialViews() {
        lifecycleScope.launchWhenCreated {
            // A null value means no user is logged in. Observing with viewLifecycleOwner drops the
            // observer when the view is destroyed.
            viewModel.userInfo.observe(viewLifecycleOwner) {
                if (it == null) {
                    noLogged()
                } else {
                    logged(it)
                }
            }
        }

        lifecycleScope.launchWhenCreated {
            viewModel.message.observe(viewLifecycleOwner) {
                toast(it)
            }
        }
    }

    internal fun noLogged() {
        binding.userName.text = "未登录"
        binding.headImageView.setImageResource(R.drawable.ic_baseline_account_circle)
        // Overwrites any listener set by logged, so the avatar's tap target always follows the
        // last state drawn.
        binding.headImageView.setOnClickListener {
            findNavController().navigate(R.id.action_global_loginFragment)
        }
        binding.loginOutButton.isVisible = false
    }

    internal fun logged(userInfo: UserInfoResult.UserInfo) {
        // An empty or whitespace-only nickname is replaced by a fixed fallback name.
        binding.userName.text = if (userInfo.nickname.isBlank()) "用户036" else userInfo.nickname
        // The avatar path is appended to a fixed base address. The same drawable is shown while
        // loading and on failure, and the result is cropped to a circle.
        binding.headImageView.load("https://www.player-backend.example/${userInfo.avatar}") {
            placeholder(R.drawable.ic_baseline_account_circle)
            error(R.drawable.ic_baseline_account_circle)
            transformations(CircleCropTransformation())
        }
        binding.headImageView.setOnClickListener {
            findNavController().navigate(R.id.action_mainFragment_to_userFragment)
        }
        binding.loginOutButton.isVisible = true
        binding.loginOutButton.setOnClickListener {
            // Deletes the stored "token" and "user_info" entries and redraws the header directly.
            // viewModel.userInfo is not updated here.
            quick.remove("token", "user_info")
            noLogged()
        }
    }
}
