/*
 * Shows the about screen: a toolbar whose navigation button returns up the nav graph, the launcher
 * icon, and the app name followed by the installed version.
 */
package com.velrinex.player.ui.mine

import androidx.fragment.app.Fragment
import android.content.pm.PackageInfo
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.velrinex.player.R
import com.velrinex.player.base.viewBinding
import com.velrinex.player.databinding.FragmentAboutBinding
import com.velrinex.player.tools.offsetState
import dagger.hilt.android.AndroidEntryPoint

/**
 * Passing Fragment to the annotation means the class must extend the Hilt-generated base, which
 * receives the layout id.
 */
@AndroidEntryPoint(Fragment::class)
class AboutFragment : Hilt_AboutFragment(R.layout.fragment_about) {
    private val binding by viewBinding { FragmentAboutBinding.bind(it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.run {
            offsetState()
            setNavigationOnClickListener { findNavController().navigateUp() }
        }

        val packageManager = requireContext().packageManager
        // Flags 0 fetch only basic info for this app's own package.
        val packageInfo: PackageInfo = packageManager.getPackageInfo(requireContext().packageName, 0)
        binding.iconImage.setImageResource(R.drawable.ic_launcher)
        // A versionName of "1.2" yields the app name followed by " V1.2".
        binding.nameTextView.text = "${getString(R.string.app_name)} V${packageInfo.versionName}"
    }
}
